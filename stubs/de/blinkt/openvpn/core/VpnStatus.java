// Stand-in for the OpenVPN engine's status and log buffer: an in-memory log, kept in a file of
// the cache directory once initLogCache has named it.
package de.blinkt.openvpn.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.logs.LogLine;

/**
 * Keeps log lines in memory and appends each message as one line to vpnlog.txt in the cache
 * directory, which initLogCache reloads and clearLog deletes.
 */
public final class VpnStatus {
    public static final ArrayList<LogLine> logBuffer = new ArrayList<>();
    public static File logFile;

    public static synchronized void initLogCache(File cacheDir) {
        logFile = new File(cacheDir, "vpnlog.txt");
        logBuffer.clear();
        try {
            if (logFile.exists()) {
                for (String line : Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8)) {
                    logBuffer.add(new LogLine(line));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void logInfo(String message) {
        logBuffer.add(new LogLine(message));
        if (logFile != null) {
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(message + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized LogLine[] getlogbuffer() {
        return logBuffer.toArray(new LogLine[0]);
    }

    public static synchronized void clearLog() {
        logBuffer.clear();
        if (logFile != null) {
            logFile.delete();
        }
    }
}
