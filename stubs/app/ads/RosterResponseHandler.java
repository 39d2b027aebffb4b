// Stand-in for the ads player's format builder (an ExoPlayer Format.Builder copy under this name;
// unrelated to app.roster.RosterResponseHandler).
package app.ads;

import java.util.List;

public final class RosterResponseHandler {
    public String mimeType;
    public String language;
    public int channel;
    public List initData;
}
