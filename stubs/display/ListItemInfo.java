// Stand-in for ExoPlayer's MediaSource (the code uses its internals or obfuscated names, which no served package offers): its media period id.
package display;

public final class ListItemInfo {
    public static class Item {
    }
}
