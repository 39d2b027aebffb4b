package timeline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.view.postview.PostView;

/** The main screen's timeline, a PostView a post; a tap on a row goes to ClickDispatcher2. */
public final class TimelineAdapter extends BaseListAdapter {
    public TimelineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostView post = new PostView(parent.getContext(), null);
        // A post is as wide as the timeline, so its text is not cut to its options button's width.
        post.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TimelineViewHolder h = new TimelineViewHolder(post);
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainActivity main = (MainActivity) context;
        ((PostView) holder.itemView).bind(main, (MediaEntity) items.get(position), position, main.postPresenter, main);
    }

    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public TimelineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
