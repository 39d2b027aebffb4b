package app.progress;

import android.content.DialogInterface;
import app.injury.ui.InjuryDetailFragment;

/** Cancelling the progress dialog stops the acknowledgment waiting on its signature upload. */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    public final InjuryDetailFragment fragment;

    public ProgressCancelListener(InjuryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.isSubmitting = true;
    }
}
