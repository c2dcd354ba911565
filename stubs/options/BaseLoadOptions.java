// Stand-in for Glide's BaseRequestOptions (the code uses its internals or obfuscated names, which no served package offers): the flags, cache and transform settings of a request.
package options;

import cache.CacheStrategy;
import transform.ImageTransform;
import transform.ScaleStrategy;

public class BaseLoadOptions implements Cloneable {
    public int flags;
    public boolean transformationAllowed = true;
    public boolean scaleOnlyTransform;
    public CacheStrategy cacheStrategy;
    public ScaleStrategy scaleStrategy;
    public ImageTransform transform;

    public static boolean isFlagSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Chooses a transform that is applied where the resource allows it. */
    public BaseLoadOptions optionalTransform(ScaleStrategy strategy, ImageTransform transform) {
        this.scaleStrategy = strategy;
        this.transform = transform;
        flags |= 2048; // a transform was chosen
        return this;
    }

    @Override
    public BaseLoadOptions clone() {
        try {
            return (BaseLoadOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
