/*
 * Fragment with a pick button wired to a ClickHandler. onActivityResult turns what comes back into
 * MediaEntity items holding each picked file's URI string, sets them as the host activity's OK
 * result, and closes that activity.
 */
package filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.listeners.BaseFragment;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Picks documents, audio, video or images to attach (request 2001); the host screen hands them back. */
public final class FilePickerFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_file_picker;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.file_picker_btn_pick).setOnClickListener(new ClickHandler(this));
    }

    /** The picked files, as media under intent_injury_media, go to the host's caller. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving the host open with no result set.
        if (resultCode != Activity.RESULT_OK) return;
        ArrayList<MediaEntity> files = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A multi-selection arrives as ClipData with one item per file; a single pick has no
        // ClipData and its URI is in getData, so the loop runs once. Three files chosen give three
        // entries; one file gives one.
        for (int i = 0; i < (clip == null ? 1 : clip.getItemCount()); i++) {
            MediaEntity file = new MediaEntity();
            file.setData((clip == null ? data.getData() : clip.getItemAt(i).getUri()).toString());
            files.add(file);
        }
        // The result is set before finish so the caller receives the list under
        // "intent_injury_media".
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", files));
        requireActivity().finish();
    }
}
