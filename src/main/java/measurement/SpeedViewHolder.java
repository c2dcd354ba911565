package measurement;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Random;

/**
 * Upload test: repeated POSTs of random bytes to {server}upload for {@code duration} ms. sample
 * counts the bytes the server reports as read; the speed is computeSpeed(sample).
 */
public class SpeedViewHolder extends TimerViewHolder {
    /** Bytes sent per request. */
    public static int uploadBytes = 256 * 1024;
    private final Random random = new Random();

    public SpeedViewHolder(String url, long duration) {
        super(url, duration);
    }

    @Override
    void transfer() throws IOException {
        byte[] body = new byte[uploadBytes];
        random.nextBytes(body);
        HttpURLConnection connection = StatsViewHolder.open(url + "upload");
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            String reply = StatsViewHolder.read(connection.getInputStream());
            sample += Long.parseLong(reply.substring(reply.indexOf('=') + 1).trim());
        } finally {
            connection.disconnect();
        }
    }
}
