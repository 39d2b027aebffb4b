/*
 * Stacks two full-size children in a FrameLayout: a drawing Pad and a centred hint TextView above
 * it. The Pad records every touch stroke into one Path, draws it live and can export it onto a
 * white bitmap. The first touch-down hides the hint and marks the pad as no longer empty. isEmpty
 * and getSignaturePad let callers check for a signature and read it.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A box to sign in with a finger: a drawing pad under a hint that hides once signing starts. */
public class SignatureView extends FrameLayout {
    private final Pad pad;
    private final TextView hint;

    public SignatureView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, where all
        // the setup happens.
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pad = new Pad(context);
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        // Added in this order so the hint is drawn over the pad.
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHint(int stringRes) {
        hint.setText(stringRes);
    }

    /** True while nothing has been drawn. */
    public boolean isEmpty() {
        return pad.isEmpty();
    }

    public Pad getSignaturePad() {
        return pad;
    }

    /** The drawing surface: strokes follow the finger. */
    public final class Pad extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Turns false on the first touch-down; no method in this class clears the path or sets it
         * back to true.
         */
        private boolean empty = true;

        Pad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is 4 dp wide, so on a density-2 screen it is 8 pixels.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        public boolean isEmpty() {
            return empty;
        }

        /** The signature drawn on white, at the pad's size. */
        public Bitmap getSignatureBitmap() {
            // createBitmap rejects a zero width or height, so a pad not yet laid out (0 by 0)
            // yields a 1 by 1 white bitmap instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White is painted first so the exported image has an opaque background, unlike the
            // pad on screen.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getActionMasked strips the pointer index, so the cases match even when more than one
            // finger is down.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A scrolling screen leaves the stroke to the pad.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Each touch-down starts a new sub-path, so separate strokes are not joined by
                    // a connecting line.
                    path.moveTo(event.getX(), event.getY());
                    empty = false;
                    hint.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_MOVE:
                // UP adds the final point as well, so the stroke ends where the finger lifted.
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    // Other actions, such as CANCEL, are reported as unhandled and leave the
                    // drawing unchanged.
                    return false;
            }
            // invalidate schedules onDraw, which shows the newly added segment.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
