package model;

/**
 * One VPN server of the list. Saved as JSON and passed between screens the same way.
 */
public final class PhotoItem {
    public String label, type, config, remoteHost, remotePort, country, countryCode, serverId, infoText, extraText;
    /**
     * -1 for the random-server entry, otherwise the position among the other servers.
     */
    public int index;

    public PhotoItem(String type, String config, String countryCode, String country) {
        this.type = type;
        this.config = config;
        this.countryCode = countryCode;
        this.serverId = countryCode;
        this.country = country;
    }
}
