/*
 * Wraps a ProgressDialog that show creates anew each time, so isShowing and dismiss act on the
 * latest one.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A modal progress dialog; cancelling it (back key) calls cancelListener. */
public final class LoadingDialog {

    public DialogInterface.OnCancelListener cancelListener;
    public ProgressDialog dialog;

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Outside touches don't close it; back still cancels it, which reaches cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        // cancelListener is read at show time, so it must be set before show to take effect.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        // dialog stays null until show has run, so dismiss needs show to have been called first.
        dialog.dismiss();
    }
}
