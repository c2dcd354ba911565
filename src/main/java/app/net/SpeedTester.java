package app.net;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import measurement.StatsViewHolder;

/**
 * Fetches the list of speed-test servers and the client's position from {@link #baseUrl}.
 * SpeedDisplay waits for {@link #finished} and then picks a server with {@link #nearest(Set)}.
 */
public class SpeedTester extends Thread {
    /** The setting: where the server list is served, on this machine (speedserver.SpeedTestServer). */
    public static String baseUrl = "http://127.0.0.1:8765/speedtest/";

    public final List<Server> servers = new ArrayList<>();
    public double clientLat, clientLon;
    public volatile boolean finished;

    /** One test server: its base URL (ending in '/'), name, country and position. */
    public static class Server {
        public String url, name, country;
        public double lat, lon;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(StatsViewHolder.read(
                    StatsViewHolder.open(baseUrl + "servers").getInputStream()));
            JSONObject client = json.getJSONObject("client");
            clientLat = client.getDouble("lat");
            clientLon = client.getDouble("lon");
            JSONArray list = json.getJSONArray("servers");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Server server = new Server();
                server.url = item.getString("url");
                server.name = item.optString("name");
                server.country = item.optString("country");
                server.lat = item.getDouble("lat");
                server.lon = item.getDouble("lon");
                servers.add(server);
            }
        } catch (Exception e) {
            Log.w("SpeedTester", "no server list from " + baseUrl, e);
        }
        finished = true;
    }

    /** The server nearest to the client whose URL is not in {@code failed}, or null if none is left. */
    public Server nearest(Set<String> failed) {
        Server best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Server server : servers) {
            double distance = distanceKm(clientLat, clientLon, server.lat, server.lon);
            if (!failed.contains(server.url) && distance < bestDistance) {
                best = server;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
