package app.click;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseListAdapter;
import listeners.ItemClickListener;

/** Test helpers: an adapter's bound rows, entities from JSON, a listener that records its call. */
final class Rows {
    static RecyclerView.ViewHolder row(Activity activity, RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void click(Activity activity, RecyclerView.Adapter<?> adapter, int position) {
        row(activity, adapter, position).itemView.performClick();
    }

    /** The body of the first request to call, waiting for it while the main looper runs. */
    static com.google.gson.JsonObject awaitCall(String call) {
        awaitUi(() -> server.ApiServer.last(call) != null);
        return server.ApiServer.last(call);
    }

    /** Runs the main looper until check holds (an answer came back), at most about 4 s. */
    static void awaitUi(java.util.function.BooleanSupplier check) {
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T> List<T> list(Class<T> type, String... json) {
        List<T> items = new ArrayList<>();
        for (String each : json) items.add(new Gson().fromJson(each, type));
        return items;
    }

    static final class Recorder implements ItemClickListener {
        Object item = "none";
        View view;
        int position = -9;

        @Override
        public void onItemClick(Object item, View view, int position) {
            this.item = item;
            this.view = view;
            this.position = position;
        }

        /** Gives adapter its items and this recorder as its listener. */
        <A extends BaseListAdapter> A adapter(A adapter, List<?> items) {
            adapter.items = items;
            adapter.listener = this;
            return adapter;
        }
    }
}
