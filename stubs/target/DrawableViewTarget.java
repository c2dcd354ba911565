// Stand-in for Glide's DrawableImageViewTarget (the code uses its internals or obfuscated names, which no served package offers): sets the loaded Drawable on the ImageView.
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableViewTarget extends ViewTarget {
    public DrawableViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        view.setImageDrawable((Drawable) resource);
    }
}
