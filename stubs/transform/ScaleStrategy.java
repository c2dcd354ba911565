// Stand-in for Glide's DownsampleStrategy (the code uses its internals or obfuscated names, which no served package offers): how an image is scaled to its view.
package transform;

public enum ScaleStrategy {
    CENTER_OUTSIDE, CENTER_INSIDE, FIT_CENTER
}
