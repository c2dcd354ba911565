// Stand-in for androidx ContextCompat as the app calls it: hands on to ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class Colors {
        public static int get(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
