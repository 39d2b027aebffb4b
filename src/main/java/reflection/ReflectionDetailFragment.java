package reflection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.TaskRunnable;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;
import member.MemberAdapter;

/** A reflection's details: the members it names. */
public final class ReflectionDetailFragment extends BaseFragment {
    public MemberAdapter mMemberAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reflection_detail;
    }

    @Override
    public void setupRecyclerView() {
        ((RecyclerView) findCachedView(R.id.reflection_detail_rv_member)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** Lists the members; may be called from any thread (TaskRunnable kind 4 runs on the main one). */
    public void showMembers(ArrayList members) {
        requireActivity().runOnUiThread(new TaskRunnable(this, members));
    }
}
