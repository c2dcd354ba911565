// Stand-in for the OpenVPN engine's log item: one line of the VPN log.
package app.logs;

public final class LogLine {
    public final String message;

    public LogLine(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
