/*
 * Lists users by name, one TextView row each. Holders are built in code and cast to UserEntity on
 * bind. editable decides whether every row is enabled. The members list is a raw ArrayList, so an
 * element of any other type fails with ClassCastException when its row is bound.
 */
package member;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

/** Members (users) by name, a row each; editable lets rows be picked. */
public final class MemberAdapter extends BaseListAdapter {
    public final boolean editable;

    public MemberAdapter(BaseActivity activity, boolean editable, ArrayList members) {
        this.context = activity;
        this.editable = editable;
        this.items = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((UserEntity) items.get(position)).getName());
        // This is set on every bind because holders are reused, so a recycled row never keeps an
        // older enabled state.
        holder.itemView.setEnabled(editable);
    }
}
