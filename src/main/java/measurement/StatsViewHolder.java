package measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Ping test: {@code total} timed GETs of {server}latency. currentSpeed is the last round trip and
 * finalSpeed the mean, both in ms.
 */
public class StatsViewHolder extends Thread {
    public final String url;
    public final int total;
    public volatile double currentSpeed, finalSpeed;
    public volatile int count;
    public volatile boolean finished, failed;

    public StatsViewHolder(String url, int total) {
        this.url = url;
        this.total = total;
    }

    @Override
    public void run() {
        double sum = 0;
        try {
            for (int i = 0; i < total; i++) {
                long start = System.nanoTime();
                HttpURLConnection connection = open(url + "latency");
                read(connection.getInputStream());
                currentSpeed = (System.nanoTime() - start) / 1e6;
                sum += currentSpeed;
                count = i + 1;
            }
            finalSpeed = sum / count;
        } catch (IOException e) {
            failed = true;
        }
        finished = true;
    }

    /** A connection to url with timeouts and no caching. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        return connection;
    }

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
