// Stand-in for the OpenVPN engine's launch helper: starts and stops the engine's service.
package vpn;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.free.vpn.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import profile.ServerProfile;

/**
 * Checks the profile, then starts the service and creates fresh VpnManager objects; replaceRunning
 * and userRequested are ignored, and the service intent carries no profile.
 */
public final class VpnLauncher {
    public static ServerProfile currentProfile;

    /**
     * A profile that fails its check is not started; its error is shown and logged.
     */
    public static void start(Context context, ServerProfile profile, boolean replaceRunning, boolean userRequested) {
        int error = profile.check(context);
        if (error != R.string.no_error_found) {
            VpnStatus.logInfo(context.getString(error));
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            return;
        }
        OpenVPNService.stoppedByUser = false;
        VpnStatus.logInfo("Connecting to " + profile.server + ":" + profile.port + " (" + profile.proto + ")"
                + (profile.appFilterEnabled ? (profile.appsDisallowed ? ", except " : ", only ") + profile.allowedApps : ""));
        context.startService(new Intent(context, OpenVPNService.class));
        VpnManager.instance = new VpnManager(context, "management");
        VpnManager.service = new VpnManager(context, "service");
    }

    public static void stop(Context context) {
        VpnStatus.logInfo("Stop requested");
        context.stopService(new Intent(context, OpenVPNService.class));
    }
}
