package app.common;

import android.app.AlertDialog;
import android.view.View;

/** A dialog's own button; mode 3 (the only one used) closes the dialog. */
public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DialogActionListener(AlertDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
