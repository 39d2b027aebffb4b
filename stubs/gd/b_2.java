// Stand-in: ExoPlayer 2.x BundleableUtil (shrunk name); b = fromBundleNullableList.
package gd;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import pb.g_2;

/**
 * Returns a mutable ArrayList, where ExoPlayer's BundleableUtil returns an ImmutableList.
 */
public final class b_2 {
    public static List b(g_2.a_2 creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) return defaultValue;
        List list = new ArrayList();
        for (Bundle bundle : bundles) list.add(creator.f(bundle));
        return list;
    }
}
