// Stand-in for Glide's BitmapImageViewTarget (the code uses its internals or obfuscated names, which no served package offers): sets a loaded Bitmap on the ImageView.
package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapViewTarget extends ViewTarget {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        view.setImageBitmap((Bitmap) resource);
    }
}
