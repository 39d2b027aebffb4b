// Stand-in: ExoPlayer 2.x ExtractorsFactory's default createExtractors(Uri, Map) (shrunk name): the plain extractors.
package ub;

import android.net.Uri;

import java.util.Map;

public final class m_2 {
    public static i_2[] a(n_2 factory, Uri uri, Map responseHeaders) {
        return factory.d();
    }
}
