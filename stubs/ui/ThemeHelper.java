// Stand-in for the library helper ui.ThemeHelper (not served here): hands drawable lookups on to ContextCompat.
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeHelper {

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
