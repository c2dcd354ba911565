// Stand-in for Glide's Util thread assertions (the code uses its internals or obfuscated names, which no served package offers).
package checks;

import android.os.Looper;

public final class ThreadChecks {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("Must be called on the main thread");
        }
    }
}
