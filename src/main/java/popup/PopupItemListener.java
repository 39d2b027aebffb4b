/*
 * Wires a child row's popup menu. Building the listener expands the row and makes any dismissal
 * collapse it. Picking an option passes the listener the row's child, the option view and the
 * option's index, then closes the popup, which collapses the row.
 */
package popup;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import child.ChildAdapter;

/** A picked option of a child's popup: hands the child and the option to the list's listener, then closes. */
public final class PopupItemListener implements AdapterView.OnItemClickListener {
    private final ChildAdapter adapter;
    private final ChildAdapter.ChildViewHolder holder;
    private final ListPopupWindow popup;

    public PopupItemListener(ChildAdapter adapter, ChildAdapter.ChildViewHolder holder, ListPopupWindow popup) {
        this.adapter = adapter;
        this.holder = holder;
        this.popup = popup;
        // The constructor has side effects: the row expands here, and the dismiss listener
        // collapses it whether the popup closes by a pick or by an outside tap.
        holder.expand();
        popup.setOnDismissListener(holder::collapse);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.listener != null) {
            // The item comes from the row's current adapter position, while the position passed is
            // the option's index. For example, option 2 on row 5 sends items.get(5) with 2.
            adapter.listener.onItemClick(adapter.items.get(holder.getAdapterPosition()), view, position);
        }
        popup.dismiss();
    }
}
