// Stand-in: ExoPlayer 2.x Bundleable (shrunk name) with its Creator a_2 (f = fromBundle).
package pb;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T f(Bundle bundle);
    }
}
