package au.com.dortelio.ui.injurylist;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import api.BaseCallback;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.rows.RowAdapter;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;

/** The centre's incident reports, or one child's (extra intent_injury_child); a tap opens one; the filter label keeps the open, closed or all. */
public class IncidentListActivity extends BaseActivity implements ItemClickListener {

    public List<InjuryEntity> reports = new ArrayList<>();
    private List<InjuryEntity> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_list);
        findCachedView(R.id.incident_list_tv_filter).setOnClickListener(new app.listeners.ClickHandler(this));
        JsonObject request = JsonRequests.session("incident");
        request.getAsJsonObject("incident").addProperty("ChildId", getIntent().getStringExtra("intent_injury_child"));
        new ApiClient().service.getInjuries(request).enqueue(new BaseCallback<List<InjuryEntity>>() {
            @Override
            public void onResponse(Call<List<InjuryEntity>> call, Response<List<InjuryEntity>> response) {
                reports = response.body() != null ? response.body() : new ArrayList<>();
                filter(R.id.filter_all);
                showReports();
            }
        });
    }

    /** Lists the reports that the filter menu's item names: the open ones (no parent's signature yet), the closed or all. */
    public void filter(int item) {
        shown = reports.stream().filter(report -> item == R.id.filter_all || (report.getParentSignature() != null) == (item == R.id.filter_closed))
                .collect(Collectors.toList());
        List<String> lines = new ArrayList<>();
        for (InjuryEntity report : shown) {
            lines.add(report.getIncidentDate() + "  " + report.getLocation());
        }
        ((RecyclerView) findCachedView(R.id.incident_list_rv_reports)).setAdapter(new RowAdapter(lines, this));
    }

    @Override
    public void onItemClick(Object line, View view, int position) {
        open(shown.get(position));
    }

    /** Runs once the reports are listed; a screen that extends this one acts on them. */
    protected void showReports() {
    }

    public void open(InjuryEntity report) {
        startActivity(new Intent(this, InjuryDetailActivity.class).putExtra("INTENT_INJURY_REPORT", report));
    }
}
