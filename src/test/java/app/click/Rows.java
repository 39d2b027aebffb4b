package app.click;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: an adapter's bound rows, entities from JSON, waits for the stand-in's answers. */
final class Rows {
    static RecyclerView.ViewHolder row(Activity activity, RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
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
}
