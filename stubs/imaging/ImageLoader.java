// Stand-in for the image loader behind imaging.ImageLoader (not served here): fetches a URL off the main thread and sets the bitmap on the main thread.
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private static ImageLoader instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    public Request load(String url) {
        return new Request(url);
    }

    /** One pending load of {@link #url}. */
    public final class Request {
        public final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * Fetches and decodes the image on a worker thread, then sets it on the main thread and runs
         * onLoaded (when not null). On any failure the view is left as it is.
         */
        public void into(ImageView view, Runnable onLoaded) {
            executor.execute(() -> {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) return;
                mainHandler.post(() -> {
                    view.setImageBitmap(bitmap);
                    if (onLoaded != null) onLoaded.run();
                });
            });
        }
    }
}
