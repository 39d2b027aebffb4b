// Stand-in for an ads SDK native video view listener.
package app.ads;

public interface VideoViewListener {
    void clearVideoView();
}
