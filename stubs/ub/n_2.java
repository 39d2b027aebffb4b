// Stand-in: ExoPlayer 2.x ExtractorsFactory (shrunk name); d = createExtractors, g = createExtractors(Uri, Map).
package ub;

import android.net.Uri;

import java.util.Map;

public interface n_2 {
    i_2[] d();

    i_2[] g(Uri uri, Map responseHeaders);
}
