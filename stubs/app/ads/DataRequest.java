// Stand-in for the ads player's data spec (an ExoPlayer DataSpec copy); length -1 is unset.
package app.ads;

import android.net.Uri;

public final class DataRequest {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataRequest(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
