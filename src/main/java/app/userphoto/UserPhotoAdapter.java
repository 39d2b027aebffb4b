/*
 * Shows each entry of the items list inherited from BaseListAdapter as a user's name, through
 * showText, in item_click_row rows. A tap on a row goes to ClickDispatcher3 with this adapter and
 * the holder. The constructor sets the inherited context field.
 */
package app.userphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users by name; a tap on a row previews the user's photo (ClickDispatcher3). */
public final class UserPhotoAdapter extends BaseListAdapter {
    public UserPhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserPhotoViewHolder h = new UserPhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // Set once per created holder, not on each bind.
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a UserEntity; any other type throws ClassCastException here.
        showText(holder, ((UserEntity) items.get(position)).getName());
    }

    public static final class UserPhotoViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public UserPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
