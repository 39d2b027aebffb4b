/*
 * Click listener that dismisses the dialog and then has the fragment start the device camera for a
 * result, so the fragment's onActivityResult receives the capture under request code 1.
 */
package imagepicker;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;

/** The camera option of the avatar dialog: closes it and takes a photo. */
public final class CameraOptionClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ChildDetailFragment fragment;

    public CameraOptionClickListener(AlertDialog dialog, ChildDetailFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // No EXTRA_OUTPUT is set, so the camera writes no full-size file and returns only a small
        // bitmap in the result's extras.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }
}
