// Stand-in: Guava's RegularImmutableList as copied into ExoPlayer (shrunk name); y = the empty list.
package vg;

import java.util.Collections;
import java.util.List;

public final class f0_2 {
    public static final List y = Collections.emptyList();
}
