package au.com.dortelio.ui.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.function.Supplier;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import filepicker.FilePickerFragment;
import recorder.AudioRecordFragment;
import recorder.CameraFragment;

/**
 * Takes a photo or video, records audio or picks files (intent_camera_show_mp3, intent_camera_show_pdf
 * offer the last two), and hands the media picked in the preview or the picker back to its caller.
 */
public final class CameraActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        offer(R.id.camera_btn_photo, true, CameraFragment::new);
        offer(R.id.camera_btn_audio, getIntent().getBooleanExtra("intent_camera_show_mp3", true), AudioRecordFragment::new);
        offer(R.id.camera_btn_file, getIntent().getBooleanExtra("intent_camera_show_pdf", true), FilePickerFragment::new);
        if (savedInstanceState == null) replaceFragment(new CameraFragment(), false);
    }

    private void offer(int button, boolean shown, Supplier<Fragment> page) {
        findCachedView(button).setVisibility(shown ? View.VISIBLE : View.GONE);
        findCachedView(button).setOnClickListener(v -> replaceFragment(page.get(), false));
    }

    /** The preview's pick (request 108) returns the media under intent_injury_media. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == RESULT_OK && getIntent().getBooleanExtra("intent_camera_return_result", true)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
