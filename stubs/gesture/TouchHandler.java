// Stand-in for an ads SDK touch handler.
package gesture;

public interface TouchHandler {
    void onTouch(android.view.MotionEvent event);
}
