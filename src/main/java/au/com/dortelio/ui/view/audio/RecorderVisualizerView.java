/*
 * Draws one vertical bar per amplitude. It walks from the newest value leftwards, 4 px apart, and
 * stops at the left edge.
 */
package au.com.dortelio.ui.view.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws the recording's amplitudes (0..1) as bars, newest on the right. */
public final class RecorderVisualizerView extends View {
    /**
     * Read on each draw only, so a change to it shows after the next invalidate.
     */
    public List<Float> amplitudes = new ArrayList<>();
    /**
     * A default Paint, which draws in black.
     */
    private final Paint paint = new Paint();

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth();
        // For example, a 400 px wide view starts at x 400 and stops after x 4, so it shows at most
        // the last 100 values.
        for (int i = amplitudes.size() - 1; i >= 0 && x > 0; i--, x -= 4) {
            float h = amplitudes.get(i) * getHeight();
            // Bars are centred vertically: amplitude 0.5 in a 100 px tall view runs from y 25 to y
            // 75.
            canvas.drawLine(x, (getHeight() - h) / 2, x, (getHeight() + h) / 2, paint);
        }
    }
}
