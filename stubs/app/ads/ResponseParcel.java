// Stand-in for the ads SDK's response parcel: its config (field 2) and string (field 3).
package app.ads;

public final class ResponseParcel {
    public final client.ConfigParcel config;
    public final String value;

    public ResponseParcel(client.ConfigParcel config, String value) {
        this.config = config;
        this.value = value;
    }
}
