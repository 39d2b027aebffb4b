// Stand-in for the ads player's data source exception (an ExoPlayer DataSourceException copy).
package app.ads;

import java.io.IOException;

public final class DataSourceError extends IOException {
    public final int reason;

    public DataSourceError(int reason) {
        super("Data source error " + reason);
        this.reason = reason;
    }
}
