/*
 * Shows the ReportEntity passed under "intent_note". Its media URL is loaded into note_imv_media,
 * and a tap on the image goes to a ClickDispatcher2 holding the note. The add-media button opens a
 * dialog built from dialog_media, and its gallery row gets a ClickDispatcher2 holding the dialog
 * and this fragment.
 */
package note;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ClickDispatcher2;
import app.listeners.BaseFragment;
import app.utils.DialogHelper;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A child's note (intent_note): its photo shows, and opens in the preview; a photo can be added from the device. */
public final class NoteFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment has no arguments. A missing key gives null,
        // which fails at getMediaUrl, and any other Serializable fails the cast.
        ReportEntity note = (ReportEntity) requireArguments().getSerializable("intent_note");
        ImageView media = view.findViewById(R.id.note_imv_media);
        DialogHelper.loadImage(requireContext(), media, note.getMediaUrl(), 0, 0);
        media.setOnClickListener(new ClickDispatcher2(this, note));
        view.findViewById(R.id.note_btn_add_media).setOnClickListener(v -> showMediaDialog());
    }

    private void showMediaDialog() {
        // Each tap builds a new Dialog, so repeated taps can stack several dialogs.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_media);
        ((TextView) dialog.findViewById(R.id.dialog_media_tv_gallery)).setOnClickListener(new ClickDispatcher2(dialog, this));
        dialog.show();
    }
}
