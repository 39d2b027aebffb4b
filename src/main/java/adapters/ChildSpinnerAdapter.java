/*
 * Feeds a spinner through one row builder shared by the closed view and the drop-down, which
 * differ only in the platform layout they inflate; each row is a single TextView filled either
 * from the prompt or from a child's first name and surname.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import au.com.dortelio.entity.UserEntity;

/** Children for a spinner: row 0 is the prompt (no child chosen), rows from 1 are the children. */
public final class ChildSpinnerAdapter<T extends UserEntity> extends BaseAdapter {
    private final String prompt;
    private final List<T> children;

    public ChildSpinnerAdapter(String prompt, List<T> children) {
        this.prompt = prompt;
        this.children = children;
    }

    @Override
    public int getCount() {
        // One row is added for the prompt, so an empty child list still gives one row.
        return children.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 3, for example, returns children.get(2), while position 0 returns the prompt
        // String, so callers must check the item's type before casting.
        return position == 0 ? prompt : children.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever the child list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled view is reused as it is; the cast needs a TextView as the root of both
        // layouts.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        if (position == 0) {
            row.setText(prompt);
        } else {
            T child = children.get(position - 1);
            row.setText(child.getFirstName() + " " + child.getSurname());
        }
        return row;
    }
}
