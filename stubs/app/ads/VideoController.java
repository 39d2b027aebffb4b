// Stand-in for the ads SDK's video controller: its registry of views by name.
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class VideoController {
    public final Map<String, Object> viewRegistry = new HashMap<>();
}
