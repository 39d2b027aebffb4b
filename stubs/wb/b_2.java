// Stand-in: an ExoPlayer 2.x Extractor with a flags constructor (shrunk name).
package wb;

import ub.i_2;

public final class b_2 implements i_2 {
    public final int flags;

    public b_2(int flags) {
        this.flags = flags;
    }
}
