// Stand-in for Glide's FitCenter transformation (the code uses its internals or obfuscated names, which no served package offers): passes a Drawable through.
package transform;

public final class FitCenterTransform extends ImageTransform {
}
