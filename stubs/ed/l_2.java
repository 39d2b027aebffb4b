// Stand-in: ExoPlayer 2.x TrackSelectionOverrides (shrunk name): a map of track group to override;
// b_2 is one override, made from a Bundle whose key "0" is its track group.
package ed;

import java.util.Collections;
import java.util.Map;

import pb.g_2;

public final class l_2 implements g_2 {
    public static final l_2 v = new l_2(Collections.emptyMap());
    public final Map overrides;

    public l_2(Map overrides) {
        this.overrides = overrides;
    }

    public static final class b_2 implements g_2 {
        public static final g_2.a_2<b_2> w = bundle -> new b_2(bundle.get("0"));
        public final Object u;

        public b_2(Object u) {
            this.u = u;
        }
    }
}
