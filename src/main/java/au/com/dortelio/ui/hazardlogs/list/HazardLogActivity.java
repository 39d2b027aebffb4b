/*
 * Lists the hazard logs that the session request returns, and opens the details screen for a
 * tapped one, passing the whole log in the intent. The add button starts HazardLogAddActivity, and
 * the logout button's clicks go to a ClickHandler.
 */
package au.com.dortelio.ui.hazardlogs.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import api.BaseCallback;
import app.centre.CentreItemAdapter;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.HazardLogEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.hazardlogs.add.HazardLogAddActivity;
import au.com.dortelio.ui.hazardlogs.details.HazardLogDetailsActivity;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;

/** The centre's hazard logs: a tap opens one, add writes one; its log-out button asks before logging out. */
public final class HazardLogActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazard_log);
        findCachedView(R.id.hazard_log_btn_logout).setOnClickListener(new ClickHandler(this));
        findCachedView(R.id.hazard_log_btn_add).setOnClickListener(v -> startActivity(new Intent(this, HazardLogAddActivity.class)));
        // The adapter is created and attached before the call is sent, so the list exists while
        // the call is pending.
        CentreItemAdapter logs = new CentreItemAdapter(this);
        logs.listener = this;
        ((RecyclerView) findCachedView(R.id.hazard_log_rv)).setAdapter(logs);
        // On Android, Retrofit's enqueue runs the call in the background and delivers the callback
        // on the main thread, so the adapter can be updated there.
        new ApiClient().service.getHazardLogs(JsonRequests.session("log")).enqueue(new BaseCallback<List<HazardLogEntity>>() {
            @Override
            public void onResponse(Call<List<HazardLogEntity>> call, Response<List<HazardLogEntity>> response) {
                // The list shown is exactly the reply's body, which replaces whatever the adapter
                // held.
                logs.setItems(response.body());
            }
        });
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The cast needs each adapter item to be a HazardLogEntity. The log goes in as a
        // Serializable extra, and HazardLogDetailsActivity reads it back under the same key.
        startActivity(new Intent(this, HazardLogDetailsActivity.class).putExtra("intent_hazard_log", (HazardLogEntity) item));
    }
}
