/*
 * Lists a child's attendance days that fall on or after today. It asks for all attendances with a
 * session body for "attendance" that holds the child's id as ChildId. It then keeps only the rows
 * whose date string sorts at or after today's date and gives them to the adapter.
 */
package au.com.dortelio.ui.childupcomingdays;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import api.BaseCallback;
import app.attendance.AttendanceAdapter;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;

/** A child's attendance days from today on (extras intent_injury_child: id, intent_injury_child_name), under the child's name. */
public final class UpcomingDaysActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("intent_injury_child_name"));
        AttendanceAdapter days = new AttendanceAdapter(this);
        days.listener = this;
        ((RecyclerView) findCachedView(R.id.list_rv)).setAdapter(days);
        // Zero-padded year-month-day strings compare character by character in calendar order, and
        // Locale.US keeps the digits ASCII. The filter relies on getAttendanceDate using this same
        // form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject body = JsonRequests.session("attendance");
        body.getAsJsonObject("attendance").addProperty("ChildId", getIntent().getStringExtra("intent_injury_child"));
        new ApiClient().service.getAttendances(body).enqueue(new BaseCallback<List<ReportEntity>>() {
            @Override
            public void onResponse(Call<List<ReportEntity>> call, Response<List<ReportEntity>> response) {
                // A missing body gives an empty list instead of leaving the adapter untouched.
                // Today's own rows are kept, because compareTo returns 0 for equal strings.
                days.setItems(response.body() == null ? List.of() : response.body().stream()
                        .filter(day -> day.getAttendanceDate().compareTo(today) >= 0).collect(Collectors.toList()));
            }
        });
    }
}
