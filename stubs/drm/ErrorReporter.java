// Stand-in for ExoPlayer's DrmSessionEventListener (the code uses its internals or obfuscated names, which no served package offers): a listener told of DRM errors, and the dispatcher that tells its listeners.
package drm;

import app.speedtest.UiUpdateRunnable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ErrorReporter {
    void reportError(int token, Object payload, Exception error);

    /** Which window (token) and period (payload) the events are for. */
    class ReportCallback {
        public final int token;
        public final Object payload;

        public ReportCallback(int token, Object payload) {
            this.token = token;
            this.payload = payload;
        }
    }

    /** Delivers each error to every listener added, through the app's UiUpdateRunnable. */
    class Dispatcher extends ReportCallback {
        public final List<ErrorReporter> listeners = new CopyOnWriteArrayList<>();

        public Dispatcher(int token, Object payload) {
            super(token, payload);
        }

        public void dispatchError(Exception error) {
            for (ErrorReporter listener : listeners) {
                new UiUpdateRunnable(this, listener, error, 3).run();
            }
        }
    }
}
