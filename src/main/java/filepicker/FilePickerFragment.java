package filepicker;

import android.os.Bundle;
import android.view.View;

import app.listeners.BaseFragment;
import app.listeners.ClickHandler;
import au.com.dortelio.steppingstoneselc.R;

/** Picks documents, audio, video or images to attach (request 2001). */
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
}
