// Stand-in for ExoPlayer's Player (the code uses its internals or obfuscated names, which no served package offers): the player listener interface.
package b0;

public interface yyyyyyy_2 {
    interface aaaaaa_2 {
        void onSeekProcessed();

        void onPlayerError(bbbbbbb_2 error);
    }
}
