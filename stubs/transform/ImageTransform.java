// Stand-in for Glide's BitmapTransformation (the code uses its internals or obfuscated names, which no served package offers): a transform that leaves a Drawable as it is; the ImageView's scaleType scales it.
package transform;

public abstract class ImageTransform {
}
