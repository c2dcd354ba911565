// Stand-in for androidx.webkit's internal force-dark call: hands on to the platform WebSettings.setForceDark.
package webcompat;

import android.os.Build;
import android.webkit.WebSettings;

public final class ForceDarkApi {

    /** Sets the force-dark mode (0 off, 1 auto, 2 on) on API 29 and above. */
    public static void setForceDark(WebSettings settings, int mode) {
        if (Build.VERSION.SDK_INT >= 29) {
            settings.setForceDark(mode);
        }
    }
}
