package app.tasks;

import android.os.Handler;

import java.util.ArrayList;

import app.speedtest.AppLoader;
import model.AppItem;

/**
 * Runs an AppLoader's background load on the executor's thread and posts its result to the
 * handler's thread.
 *
 * @param <T> the caller's result type (the call site uses the diamond)
 */
public final class LoaderRunnable<T> implements Runnable {
    public final Handler handler;
    public final AppLoader loader;

    public LoaderRunnable(Handler handler, AppLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void run() {
        ArrayList<AppItem> result = loader.doInBackground();
        handler.post(() -> loader.onPostExecute(result));
    }
}
