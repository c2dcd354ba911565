// Stand-in for the OpenVPN engine's config parser: reads the client config text into a profile.
package vpn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import profile.ServerProfile;

/**
 * Reads a client config line by line into one profile, taking only remote, proto and the ca and
 * auth-user-pass blocks and skipping all other lines, where the engine's parser reads many more
 * options; build returns that profile unchecked.
 */
public final class ProfileParser {
    public final ServerProfile profile = new ServerProfile();

    public void parse(Reader reader) throws IOException, ParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("<") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String inner;
                while (!("</" + tag + ">").equals(inner = lines.readLine())) {
                    if (inner == null) {
                        throw new ParseError("Unterminated <" + tag + ">");
                    }
                    body.append(inner).append('\n');
                }
                if (tag.equals("ca")) {
                    profile.caCert = body.toString();
                } else if (tag.equals("auth-user-pass")) {
                    String[] credentials = body.toString().split("\n");
                    profile.userName = credentials[0];
                    profile.password = credentials.length > 1 ? credentials[1] : "";
                }
                continue;
            }
            String[] words = line.split("\\s+");
            if (words[0].equals("remote")) {
                if (words.length < 2) {
                    throw new ParseError("remote needs a host");
                }
                profile.server = words[1];
                profile.port = words.length > 2 ? words[2] : "1194";
            } else if (words[0].equals("proto")) {
                profile.proto = words.length > 1 ? words[1] : "udp";
            }
        }
    }

    public ServerProfile build() throws ParseError {
        return profile;
    }

    public static class ParseError extends Exception {
        public ParseError(String message) {
            super(message);
        }
    }
}
