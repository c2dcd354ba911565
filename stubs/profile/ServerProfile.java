// Stand-in for the OpenVPN engine's VPN profile: what the config said, and the per-app filter.
package profile;

import android.content.Context;

import com.free.vpn.R;

import java.util.ArrayList;
import java.util.Collection;

public final class ServerProfile {
    public String creatorPackage, name, server, port, proto, caCert, userName, password, keyPassword;
    public boolean usePassword, appsDisallowed, appFilterEnabled;
    public Collection<String> allowedApps = new ArrayList<>();

    /**
     * R.string.no_error_found, or the string id of what is missing.
     */
    public int check(Context context) {
        if (server == null || server.isEmpty()) {
            return R.string.error_no_remote;
        }
        if (caCert == null || caCert.trim().isEmpty()) {
            return R.string.error_no_ca;
        }
        return R.string.no_error_found;
    }
}
