// Stand-in for the drawer toggle's arrow drawable: appcompat's DrawerArrowDrawable with its paint in view.
package drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class ArrowDrawable extends DrawerArrowDrawable {
    public final Paint paint;

    public ArrowDrawable(Context context) {
        super(context);
        paint = getPaint();
    }
}
