// Stand-in for ExoPlayer's MediaLoadData (the code uses its internals or obfuscated names, which no served package offers).
package host;

public class ChartLoader {
}
