// Stand-in for the ads player's base data source (an ExoPlayer BaseDataSource copy): it keeps the
// open request and the bytes transferred in place of notifying transfer listeners.
package app.ads;

import android.net.Uri;

public abstract class BaseDataSource {
    public final boolean isNetwork;
    public DataRequest request;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract int read(byte[] buffer, int offset, int readLength);

    public abstract Uri getUri();

    public abstract void close();

    public abstract long open(DataRequest request) throws DataSourceError;

    public final void onOpening(DataRequest request) {
    }

    public final void onOpened(DataRequest request) {
        this.request = request;
    }

    public final void onBytesRead(int bytes) {
        bytesTransferred += bytes;
    }

    public final void onClosed() {
        request = null;
    }
}
