// Stand-in: ExoPlayer 2.x ThumbRating (shrunk name): unrated, or rated thumbs up/down; a(field) is
// the bundle key of a field.
package pb;

public final class q1_2 extends e1_2 {
    public static int x;
    public final boolean rated;
    public final boolean thumbsUp;

    public q1_2() {
        rated = false;
        thumbsUp = false;
    }

    public q1_2(boolean thumbsUp) {
        rated = true;
        this.thumbsUp = thumbsUp;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
