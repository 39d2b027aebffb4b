package au.com.dortelio.ui.childdetail;

import android.view.View;
import android.os.Bundle;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** A child's details; the avatar offers a new photo from camera or gallery. */
public final class ChildDetailFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_child_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.child_detail_imv_avatar).setOnClickListener(new MultiClickListener(this));
    }
}
