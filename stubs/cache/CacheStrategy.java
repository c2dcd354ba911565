// Stand-in for Glide's DiskCacheStrategy (the code uses its internals or obfuscated names, which no served package offers); it has no effect on an in-memory Drawable.
package cache;

public enum CacheStrategy {
    FOR_ICONS
}
