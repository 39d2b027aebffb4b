/*
 * Clips the view's drawing to the largest circle centred in its bounds, then lets the normal image
 * drawing run inside that clip.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image clipped to a circle (avatars). */
public class CircularImageView extends ImageView {
    /**
     * Reused on every draw and reset first, so no Path is allocated while drawing.
     */
    private final Path clip = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the shorter side. A 200 by 100 view gets radius 50 at (100, 50),
        // which cuts off the left and right ends.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must come before super.onDraw, which paints the image into the clipped canvas.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
