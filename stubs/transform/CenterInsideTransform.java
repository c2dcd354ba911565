// Stand-in for Glide's CenterInside transformation (the code uses its internals or obfuscated names, which no served package offers): passes a Drawable through.
package transform;

public final class CenterInsideTransform extends ImageTransform {
}
