/*
 * Fragment with the child profile layout and a ChildProfilePresenter; populateView attaches itself
 * as the view, reads the child passed in its arguments, and wires the attendance button to a
 * MultiClickListener.
 */
package childprofile;

import app.base.BaseView;
import app.listeners.BaseMvpFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A child's profile (argument intent_child); the attendance button marks the child attending. */
public final class ChildProfileFragment extends BaseMvpFragment<BaseView, ChildProfilePresenter> {

    public UserEntity mChild;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_child_profile;
    }

    @Override
    public Class<ChildProfilePresenter> getPresenterClass() {
        return ChildProfilePresenter.class;
    }

    @Override
    public void populateView() {
        attachView(this);
        // requireArguments throws if the fragment has no arguments; a missing "intent_child" entry
        // leaves mChild null.
        mChild = (UserEntity) requireArguments().getSerializable("intent_child");
        findCachedView(R.id.child_profile_btn_attendance).setOnClickListener(new MultiClickListener(this));
    }
}
