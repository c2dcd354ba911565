// Stand-in for the OpenVPN engine's profile manager: remembers the profile of the running VPN.
package vpn;

import android.content.Context;

import profile.ServerProfile;

public final class ProfileBinder {
    public static ServerProfile connectedProfile;

    public static void bind(ServerProfile profile, Context context) {
        connectedProfile = profile;
    }
}
