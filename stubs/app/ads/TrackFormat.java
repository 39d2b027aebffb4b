// Stand-in for the ads player's track format (an ExoPlayer Format copy), built from its builder.
package app.ads;

import java.util.List;

public final class TrackFormat {
    public final String mimeType;
    public final String language;
    public final int channel;
    public final List initData;

    public TrackFormat(RosterResponseHandler builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.channel = builder.channel;
        this.initData = builder.initData;
    }
}
