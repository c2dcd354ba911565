package measurement;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Download test: repeated GETs of {server}download?bytes=N for {@code duration} ms. sample counts
 * the bytes as they arrive, currentSpeed is the speed over the last 100 ms in Mbps.
 */
public class TimerViewHolder extends Thread {
    /** Bytes asked for per request. */
    public static int chunkBytes = 1 << 20;

    public final String url;
    public final long duration;
    public volatile double currentSpeed;
    public volatile long sample;
    public volatile long startTime, endTime;
    public volatile boolean finished, failed;
    private long markTime, markBytes;

    public TimerViewHolder(String url, long duration) {
        this.url = url;
        this.duration = duration;
    }

    /** Mbps for {@code bytes} over the time from start to now, or to the end once finished. */
    public double computeSpeed(long bytes) {
        double seconds = ((finished ? endTime : System.nanoTime()) - startTime) / 1e9;
        return seconds > 0 ? bytes * 8 / 1e6 / seconds : 0;
    }

    @Override
    public void run() {
        startTime = markTime = System.nanoTime();
        try {
            while (!timeUp()) {
                transfer();
            }
        } catch (IOException e) {
            failed = true;
        }
        endTime = System.nanoTime();
        finished = true;
    }

    boolean timeUp() {
        return System.nanoTime() - startTime >= duration * 1_000_000L;
    }

    /** One request: chunkBytes bytes, counted as they arrive; cut off when the time is up. */
    void transfer() throws IOException {
        HttpURLConnection connection = StatsViewHolder.open(url + "download?bytes=" + chunkBytes);
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[16384];
            for (int n; !timeUp() && (n = in.read(buffer)) > 0; ) {
                sample += n;
                long now = System.nanoTime();
                if (now - markTime >= 100_000_000L) {
                    currentSpeed = (sample - markBytes) * 8 / 1e6 / ((now - markTime) / 1e9);
                    markTime = now;
                    markBytes = sample;
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
