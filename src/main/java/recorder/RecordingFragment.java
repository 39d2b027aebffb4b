package recorder;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import app.listeners.BaseFragment;
import au.com.dortelio.ui.view.CustomTextView;

/** A fragment that records while its button is selected; the timer view shows the time since the start. */
public abstract class RecordingFragment extends BaseFragment {
    public boolean isRecording;
    public long recordStartTime;
    public long timerStartTime;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - timerStartTime) / 1000;
            ((CustomTextView) findCachedView(getTimerViewId())).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            timerHandler.postDelayed(this, 1000L);
        }
    };

    /** The id of the view that shows the timer. */
    public abstract int getTimerViewId();
}
