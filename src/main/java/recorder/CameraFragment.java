/*
 * Runs the camera screen: the camera opens when the view is created, and an intent extra picks
 * photo or video mode. In video mode each onResume builds a fresh MediaRecorder over the camera
 * that writes MPEG-4 with H.264 and AAC to a fixed cache file, and leaves mRecorder null when
 * prepare fails. A taken picture arrives in onPictureTaken, which saves the JPEG to the cache and
 * opens PreviewActivity for a result.
 */
package recorder;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.preview.PreviewActivity;

/** Takes a photo, or in video mode records while its button is selected. */
public final class CameraFragment extends RecordingFragment implements Camera.PictureCallback {
    public boolean isVideoMode;
    public Camera mCamera;
    public MediaRecorder mRecorder;
    public String videoPath;

    @Override
    public int getTimerViewId() {
        return R.id.camera_tv_timer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoPath = new File(requireContext().getCacheDir(), "video.mp4").getPath();
        // Camera.open gives the first back-facing camera, or null on a device without one.
        mCamera = Camera.open();
        isVideoMode = requireActivity().getIntent().getBooleanExtra("intent_camera_show_video", false);
        findCachedView(R.id.camera_btn_take).setOnClickListener(new ClickHandler(this));
    }

    /** In video mode the recorder is made ready each time the fragment shows (a stop resets it). */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVideoMode) return;
        mRecorder = new MediaRecorder();
        // Unlocking lets the media process use the camera, so it has to come before setCamera.
        mCamera.unlock();
        mRecorder.setCamera(mCamera);
        // MediaRecorder needs the sources before the output format, the encoders and output file
        // after it, and prepare last; any other order throws IllegalStateException.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setOutputFile(videoPath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            mRecorder = null;
        }
    }

    /** The photo is saved and shown in the preview, as a recording is. */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File photo = new File(requireContext().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data);
        } catch (IOException e) {
            // A failed write ends here, so no preview opens for a partial photo.
            return;
        }
        MediaEntity media = new MediaEntity();
        media.setMediaType("image");
        media.setData(photo.getPath());
        media.setThumbnail(photo.getPath());
        // This is started from the base activity, so the result with code 108 comes back to that
        // activity's onActivityResult and not to this fragment.
        requireBaseActivity().startActivityForResult(new Intent(requireBaseActivity(), PreviewActivity.class)
                .putExtra("intent_preview_media", media).putExtra("intent_preview_is_local", true)
                .putExtra("intent_preview_has_button", true), 108);
    }
}
