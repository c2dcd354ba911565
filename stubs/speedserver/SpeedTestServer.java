// Stand-in for the internet speed-test servers (not reachable here): an HTTP server on 127.0.0.1 with the server list, latency, download and upload.
package speedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET {base}servers gives the test servers with their positions and the client's position;
 * GET {url}latency answers "ok"; GET {url}download?bytes=N sends N random bytes; POST {url}upload
 * reads the body and answers "size=<bytes read>". Transfers are throttled to the rates below, so
 * the measured speeds fall inside the gauge's 1-100 Mbps. Run it with
 * {@code java -cp target/classes speedserver.SpeedTestServer [port]} (default port 8765).
 */
public final class SpeedTestServer {
    /** Throttles in bytes per second: 40 Mbps down, 20 Mbps up. */
    public static long downloadRate = 5_000_000, uploadRate = 2_500_000;
    private static HttpServer server;
    private static ExecutorService executor;
    private static String base;

    public static void main(String[] args) throws IOException {
        System.out.println("Speed-test server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/speedtest/", SpeedTestServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/speedtest/";
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            if (path.endsWith("/servers")) {
                reply(exchange, "{\"client\":{\"lat\":48.86,\"lon\":2.35},\"servers\":["
                        + entry("lon/", "London", "GB", 51.51, -0.13) + ","
                        + entry("ams/", "Amsterdam", "NL", 52.37, 4.90) + ","
                        + entry("fra/", "Frankfurt", "DE", 50.11, 8.68) + "]}");
            } else if (path.endsWith("/latency")) {
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
                reply(exchange, "ok");
            } else if (path.endsWith("/download") && query != null && query.startsWith("bytes=")) {
                long size = Long.parseLong(query.substring(6));
                exchange.sendResponseHeaders(200, size);
                Random random = new Random();
                byte[] chunk = new byte[16384];
                long start = System.nanoTime();
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long sent = 0; sent < size; ) {
                        random.nextBytes(chunk);
                        int n = (int) Math.min(chunk.length, size - sent);
                        out.write(chunk, 0, n);
                        sent += n;
                        pace(sent, start, downloadRate);
                    }
                }
            } else if (path.endsWith("/upload") && "POST".equals(exchange.getRequestMethod())) {
                byte[] chunk = new byte[16384];
                long read = 0, start = System.nanoTime();
                InputStream in = exchange.getRequestBody();
                for (int n; (n = in.read(chunk)) > 0; ) {
                    read += n;
                    pace(read, start, uploadRate);
                }
                reply(exchange, "size=" + read);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static String entry(String path, String name, String country, double lat, double lon) {
        return "{\"url\":\"" + base + path + "\",\"name\":\"" + name + "\",\"country\":\"" + country
                + "\",\"lat\":" + lat + ",\"lon\":" + lon + "}";
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    /** Sleeps until {@code bytes} are due at {@code rate} bytes per second since {@code start}. */
    private static void pace(long bytes, long start, long rate) throws IOException {
        long wait = start + bytes * 1_000_000_000L / rate - System.nanoTime();
        try {
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
