// Stand-in for the ads player's sequenceable loader (an ExoPlayer SequenceableLoader copy).
package app.ads;

public interface PositionedLoader {
    boolean advance(long positionUs);

    long nextPosition();
}
