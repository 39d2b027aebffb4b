// Stand-in: ExoPlayer 2.x Extractor (shrunk name), used only as a type.
package ub;

public interface i_2 {
}
