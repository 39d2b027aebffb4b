/*
 * Shows one child's sign-ins for the week that holds mCal, with a list of children to switch
 * between. onCreate wires both adapters to report taps here, then loads the children and the first
 * week. loadAttendance works out the week's bounds from mCal and filters the server's records to
 * them. onItemClick tells a child pick from a day tap by the item's type.
 */
package au.com.dortelio.ui.attendancedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import api.BaseCallback;
import app.attendance.AttendanceAdapter;
import app.listeners.JsonRequests;
import app.listeners.MultiClickListener;
import app.network.ApiClient;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.preview.PreviewActivity;
import child.ChildPresenter;
import childlist.ChildAdapter;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;

/** A child's attendance by week (extra intent_injury_child: the child's id, else the child picked); the arrows move a week back or forward. */
public final class AttendanceDetailActivity extends BaseActivity implements ItemClickListener {

    /**
     * Any day of the week to show; loadAttendance works on a clone, so the week computation never
     * moves it.
     */
    public Calendar mCal = Calendar.getInstance();
    private String childId;
    private AttendanceAdapter days;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_detail);
        findCachedView(R.id.attendance_detail_imv_prev).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.attendance_detail_imv_next).setOnClickListener(new app.listeners.ClickHandler(this));
        childId = getIntent().getStringExtra("intent_injury_child");
        ChildAdapter children = new ChildAdapter();
        days = new AttendanceAdapter(this);
        // Both adapters report taps to onItemClick, which tells them apart by the item's type.
        children.listener = days.listener = this;
        ((RecyclerView) findCachedView(R.id.attendance_detail_rv_children)).setAdapter(children);
        ((RecyclerView) findCachedView(R.id.attendance_detail_rv_days)).setAdapter(days);
        new ChildPresenter().loadChildren(children::setItems);
        loadAttendance(false);
    }

    /** Shows the week that holds mCal and the child's sign-ins in it. */
    public void loadAttendance(boolean reload) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = (Calendar) mCal.clone();
        // Moves the copy back to the first day of its week for the calendar's locale; for example,
        // with Sunday first, a Wednesday goes back three days.
        start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        String from = format.format(start.getTime());
        // Seven days on is the next week's first day, used as an exclusive bound.
        start.add(Calendar.DAY_OF_MONTH, 7);
        String to = format.format(start.getTime());
        ((TextView) findCachedView(R.id.attendance_detail_tv_week)).setText(from);
        JsonObject body = JsonRequests.session("attendance");
        body.getAsJsonObject("attendance").addProperty("ChildId", childId);
        new ApiClient().service.getAttendances(body).enqueue(new BaseCallback<List<ReportEntity>>() {
            @Override
            public void onResponse(Call<List<ReportEntity>> call, Response<List<ReportEntity>> response) {
                List<ReportEntity> week = new ArrayList<>();
                // A null body counts as no records.
                for (ReportEntity day : response.body() == null ? List.<ReportEntity>of() : response.body()) {
                    // yyyy-MM-dd strings sort as their dates do, so text comparison keeps the days
                    // from the first day up to, but not including, the next week's first day.
                    if (day.getAttendanceDate().compareTo(from) >= 0 && day.getAttendanceDate().compareTo(to) < 0) week.add(day);
                }
                days.setItems(week);
            }
        });
    }

    /** A picked child's attendance is shown; a day opens its sign-in signature. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        if (item instanceof UserEntity) {
            childId = ((UserEntity) item).getId();
            loadAttendance(true);
        } else {
            // Any item that is not a UserEntity is taken to be a ReportEntity, and its sign-in
            // signature goes to the preview.
            startActivity(new Intent(this, PreviewActivity.class).putExtra("intent_preview_media", ((ReportEntity) item).getSignatureIn()));
        }
    }
}
