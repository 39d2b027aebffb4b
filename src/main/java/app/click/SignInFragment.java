/*
 * Shows a parent's children as check-box rows and reads a child's sign-in and sign-out signatures
 * to tell whether the next signature signs the child out or the child is done. Each showChildren
 * call replaces the list and clears selected, and every row's tap goes through a ClickDispatcher2
 * built with the fragment and the row's holder.
 */
package app.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A parent's children to sign in or out: children are ticked, all signing in or all signing out. */
public final class SignInFragment extends Fragment {
    public List items = new ArrayList<ReportEntity>();
    /**
     * The list object lives across calls but is emptied by showChildren, so no tick outlives a new
     * list.
     */
    public final List selected = new ArrayList<ReportEntity>();
    public String parentId;

    public SignInFragment() {
        // The Fragment constructor that takes a layout id inflates fragment_sign_in itself, so no
        // onCreateView override is needed.
        super(R.layout.fragment_sign_in);
    }

    /** Shows the parent's children for today, none of them ticked. */
    public void showChildren(String parentId, List<ReportEntity> children) {
        this.parentId = parentId;
        items = children;
        selected.clear();
        // requireView throws IllegalStateException before the view exists, so showChildren must
        // run after the fragment's view is created.
        RecyclerView list = requireView().findViewById(R.id.sign_in_rv_children);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is set on each call, so rows are rebuilt from the new children instead of
        // being updated in place.
        list.setAdapter(new RecyclerView.Adapter<SignInHolder>() {
            @NonNull
            @Override
            public SignInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                SignInHolder holder = new SignInHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false));
                holder.itemView.setOnClickListener(new ClickDispatcher2(SignInFragment.this, holder));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull SignInHolder holder, int position) {
                ReportEntity child = (ReportEntity) items.get(position);
                holder.checkBox.setText(child.getChild());
                holder.checkBox.setChecked(child.isChecked());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** A child signed in and out today is done. */
    public boolean isLocked(ReportEntity child) {
        return !isEmpty(child.getSignatureOut());
    }

    /** True when the child is signed in, so the next signature signs them out. */
    public boolean signOutStatus(ReportEntity child) {
        // A child with a sign-in signature and no sign-out signature gives signOutStatus true and
        // isLocked false; once both signatures are set, the child is locked.
        return !isEmpty(child.getSignatureIn());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static final class SignInHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public SignInHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }
}
