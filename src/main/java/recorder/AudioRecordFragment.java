/*
 * Sets up the audio recording screen: once the view exists it builds a WaveRecorder that writes to
 * a fixed WAV file in the app's cache, sets its suppressNoise flag, and sends the record button's
 * taps to a ClickHandler given this fragment.
 */
package recorder;

import android.os.Bundle;
import android.view.View;

import java.io.File;

import app.listeners.ClickHandler;
import au.com.dortelio.steppingstoneselc.R;

/** Records audio while its button is selected; the timer shows the time since the start. */
public final class AudioRecordFragment extends RecordingFragment {
    public String audioPath;
    public WaveRecorder mWaveRecorder;

    @Override
    public int getTimerViewId() {
        return R.id.audio_tv_timer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_audio_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The path is the same on every view creation, and WaveRecorder opens it with a plain
        // FileOutputStream, so a new recording replaces the previous file.
        audioPath = new File(requireContext().getCacheDir(), "recording.wav").getPath();
        mWaveRecorder = new WaveRecorder(audioPath);
        mWaveRecorder.suppressNoise = true;
        findCachedView(R.id.audio_btn_take).setOnClickListener(new ClickHandler(this));
    }
}
