// Stand-in for Glide's CenterCrop transformation (the code uses its internals or obfuscated names, which no served package offers): passes a Drawable through.
package transform;

public final class CenterCropTransform extends ImageTransform {
}
