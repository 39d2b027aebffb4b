/*
 * Lists ReportEntity rows from item_check_row2, each a checkbox labelled with the report's child.
 * Each holder gets two listeners when it is created: ClickDispatcher2 on the whole row and
 * ClickDispatcher3 on its icon, both given the holder and then this adapter. mealName is fixed at
 * construction, and the context is exposed through requireContext.
 */
package app.incident;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Children's reports for one meal (or sunscreen, repellent): a tick records it, the icon opens the report. */
public final class IncidentAdapter extends BaseListAdapter {
    /** The meal ticked in this list, as its string (R.string.lunch_1, ...). */
    public final String mealName;

    public IncidentAdapter(Context context, String mealName) {
        this.context = context;
        this.mealName = mealName;
    }

    /**
     * Returns the context passed to the constructor. Unlike Fragment.requireContext, it does not
     * check for null.
     */
    public Context requireContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncidentViewHolder h = new IncidentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(h, this));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(h, this));
        return h;
    }

    /**
     * Casts the holder to IncidentViewHolder and the item to ReportEntity. Only the checkbox's
     * label, the child, is written.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IncidentViewHolder) holder).checkBox.setText(((ReportEntity) items.get(position)).getChild());
    }

    public static final class IncidentViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;
        public final CheckBox checkBox;

        public IncidentViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does not search the view tree again. If
            // item_check_row2 lacks item_check_row_cb, checkBox is null.
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }
}
