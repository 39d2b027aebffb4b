package recorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.Locale;

import app.listeners.BaseFragment;
import app.listeners.ClickHandler;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomTextView;

/** Records audio while its button is selected; the timer shows the time since the start. */
public final class AudioRecordFragment extends BaseFragment {
    public String audioPath;
    public WaveRecorder mWaveRecorder;
    public boolean isRecording;
    public long recordStartTime;
    public long timerStartTime;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - timerStartTime) / 1000;
            ((CustomTextView) findCachedView(R.id.audio_tv_timer)).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            timerHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audio_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        audioPath = new File(requireContext().getCacheDir(), "recording.wav").getPath();
        mWaveRecorder = new WaveRecorder(audioPath);
        mWaveRecorder.suppressNoise = true;
        findCachedView(R.id.audio_btn_take).setOnClickListener(new ClickHandler(this));
    }
}
