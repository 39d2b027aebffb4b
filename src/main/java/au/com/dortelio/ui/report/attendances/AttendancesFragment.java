/*
 * Lists the centre's children and turns a tapped child option into an action. populateView
 * attaches this fragment as the DialogPresenter's view, then starts two loads: ChildPresenter
 * hands the children back to showChildren, and the presenter's loadItems answer arrives at
 * showItems, which keeps the rooms for getRoomList. Sign-in and sign-out each use a fresh
 * presenter that reports to this fragment, while details and profile replace this fragment through
 * the base activity.
 */
package au.com.dortelio.ui.report.attendances;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseMvpFragment;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import child.ChildAdapter;
import child.ChildPresenter;
import childprofile.ChildProfileFragment;
import dialog.DialogPresenter;
import dialog.DialogView;
import listeners.ItemClickListener;
import sign.SignPresenter;
import sign.SignView;
import signout.SignOutPresenter;
import signout.SignOutView;

/** The children of the centre, each with the room it attends; a child's options sign it in or out or open its details or profile. */
public final class AttendancesFragment extends BaseMvpFragment<DialogView, DialogPresenter>
        implements DialogView, SignView, SignOutView, ItemClickListener {
    public List<UserEntity> mChildren = new ArrayList<>();
    private List<RoomEntity> rooms = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attendances;
    }

    @Override
    public Class<DialogPresenter> getPresenterClass() {
        return DialogPresenter.class;
    }

    @Override
    public void populateView() {
        // attachView comes first so the loadItems answer has a view to reach.
        attachView(this);
        loadChildren();
        getPresenter().loadItems();
    }

    public void loadChildren() {
        new ChildPresenter().loadChildren(this::showChildren);
    }

    public List<RoomEntity> getRoomList() {
        return rooms;
    }

    public void showChildren(List<UserEntity> children) {
        mChildren = children;
        // A new adapter is built on each delivery, with the child_options strings as the menu of
        // every row, and this fragment receives its clicks.
        ChildAdapter adapter = new ChildAdapter(requireContext(), getResources().getStringArray(R.array.child_options));
        adapter.listener = this;
        adapter.setItems(children);
        ((RecyclerView) findCachedView(R.id.attendances_rv_children)).setAdapter(adapter);
    }

    /** The rooms that the change-room dialog offers. */
    @Override
    public void showItems(List rooms, String selected) {
        // The raw list is kept as given; getRoomList hands out this same list.
        this.rooms = rooms;
    }

    @Override
    public void onItemClick(Object item, View view, int option) {
        UserEntity child = (UserEntity) item;
        // option chooses the action: 0 signs in, 1 signs out, 2 opens the details, and any other
        // value opens the profile.
        if (option == 0) {
            SignPresenter sign = new SignPresenter();
            // The view is set before the call so the result comes back to this fragment.
            sign.view = this;
            sign.signIn(child.getId());
        } else if (option == 1) {
            SignOutPresenter signOut = new SignOutPresenter();
            signOut.view = this;
            signOut.signOut(child.getId());
        } else if (option == 2) {
            ChildDetailFragment detail = new ChildDetailFragment();
            // The details screen gets the child through its field, while the profile below gets it
            // as a serialized argument under intent_child.
            detail.mChild = child;
            getBaseActivity().replaceFragment(detail, true);
        } else {
            ChildProfileFragment profile = new ChildProfileFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("intent_child", child);
            profile.setArguments(arguments);
            getBaseActivity().replaceFragment(profile, true);
        }
    }
}
