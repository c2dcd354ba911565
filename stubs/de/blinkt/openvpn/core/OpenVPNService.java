// Stand-in for the OpenVPN engine's VpnService. A tunnel needs the device, so none is built: the
// service records in the VPN log what it was asked to do.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;

import vpn.VpnLauncher;

public class OpenVPNService extends VpnService {
    /**
     * Set when the user stopped the VPN, so the service does not reconnect.
     */
    public static boolean stoppedByUser;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStatus.logInfo("Service started for " + VpnLauncher.currentProfile.server);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        VpnStatus.logInfo("Service stopped");
        super.onDestroy();
    }
}
