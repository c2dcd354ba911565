// Stand-in for Glide's ImageViewTarget (the code uses its internals or obfuscated names, which no served package offers): the ImageView a request delivers into.
package target;

import android.widget.ImageView;

public abstract class ViewTarget {
    public final ImageView view;

    protected ViewTarget(ImageView view) {
        this.view = view;
    }

    /** Puts the loaded resource into the view. */
    public abstract void setResource(Object resource);
}
