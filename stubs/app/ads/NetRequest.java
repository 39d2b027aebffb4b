// Stand-in for the ads SDK's network request (a Volley Request copy): its markers, lock and
// delivered flag.
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class NetRequest {
    public final Object lock = new Object();
    public boolean delivered;
    public final List<String> markers = new ArrayList<>();

    public void mark(String marker) {
        markers.add(marker);
    }
}
