/*
 * Dismisses the dialog before launching a system content picker limited to image MIME types. The
 * dialog and the fragment are final public fields, fixed when the listener is built.
 */
package utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;

/** The gallery option of the avatar dialog: closes it and picks an image. */
public final class GalleryOptionClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ChildDetailFragment fragment;

    public GalleryOptionClickListener(AlertDialog dialog, ChildDetailFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Starting through the fragment, not its activity, sends the picked image back to that
        // fragment's onActivityResult under request code 2.
        fragment.startActivityForResult(intent, 2);
    }
}
