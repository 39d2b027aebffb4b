/*
 * Shows report rows, each labelled with the report's child, in the item_click_row layout.
 * onCreateViewHolder inflates a row and attaches one ClickDispatcher built from this adapter and
 * the holder. onBindViewHolder takes the entity from the inherited items list and passes it, with
 * the text to show, to the inherited showText.
 */
package app.reportcheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class ReportCheckAdapter extends BaseListAdapter {
    public ReportCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves the attaching to RecyclerView, while the parent
        // still supplies the layout params.
        ReportCheckHolder h = new ReportCheckHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is attached once per holder, at creation, so rebinding a recycled holder
        // never adds another one.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every item is a ReportEntity. Any other type throws ClassCastException
        // while binding.
        ReportEntity report = (ReportEntity) items.get(position);
        showText(holder, report, report.getChild());
    }

    public static final class ReportCheckHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ReportCheckHolder(View itemView) {
            super(itemView);
        }
    }
}
