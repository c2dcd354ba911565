// Stand-in for the OpenVPN engine's management connection and running service.
package vpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * disconnect only logs and sends nothing to a running VPN, unlike the engine's management
 * connection.
 */
public final class VpnManager {
    public static VpnManager instance;
    public static VpnManager service;
    public final Context context;
    public final String role;

    public VpnManager(Context context, String role) {
        this.context = context;
        this.role = role;
    }

    public void disconnect() {
        VpnStatus.logInfo("Disconnected (" + role + ")");
    }

    public void destroy() {
        context.stopService(new Intent(context, OpenVPNService.class));
        VpnStatus.logInfo("Destroyed (" + role + ")");
    }
}
