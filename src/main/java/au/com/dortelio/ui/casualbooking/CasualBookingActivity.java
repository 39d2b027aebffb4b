package au.com.dortelio.ui.casualbooking;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.booking.BookingPresenter;
import app.booking.BookingView;
import app.chart.BarChartModel;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.playgroup.PlaygroupAdapter;
import app.selectable.SelectableAdapter;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.DayAvailabilityView;
import au.com.dortelio.ui.view.barchart.BarChart;
import listeners.ItemClickListener;

/**
 * Casual booking: pick a child and a room, then book one of the days shown. The parent's bookings show
 * by child, as rows and as a bar a child; a booking or a bar picks its child. The rooms show as playgroups too: a tap
 * picks the room.
 */
public final class CasualBookingActivity extends BaseActivity
        implements BookingView, booking.BookingView, ItemClickListener, BarChart.SelectListener {
    public static int classInitFlag;

    private final BookingPresenter presenter = new BookingPresenter();
    private final booking.BookingPresenter bookings = new booking.BookingPresenter();
    private final SelectableAdapter bookingRows = new SelectableAdapter(this);
    private final PlaygroupAdapter playgroups = new PlaygroupAdapter(this);
    public List<UserEntity> userList;
    public ArrayAdapter<RoomEntity> roomAdapter;
    public DayAvailabilityView selectedDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casual_booking);
        presenter.view = this;
        presenter.load();
        bookings.view = this;
        bookingRows.listener = this;
        ((RecyclerView) findCachedView(R.id.casual_booking_rv_bookings)).setAdapter(bookingRows);
        playgroups.listener = this;
        ((RecyclerView) findCachedView(R.id.casual_booking_rv_rooms)).setAdapter(playgroups);
        ((BarChart) findCachedView(R.id.casual_booking_chart)).selectListener = this;
        bookings.loadBookings();
    }

    public BookingPresenter bookingPresenter() {
        return presenter;
    }

    /** The parent's children, chosen in report_list_spn_room; with none, userList stays null and no day can be booked. */
    @Override
    public void showChildren(List<UserEntity> children) {
        userList = children.isEmpty() ? null : children;
        ArrayAdapter<UserEntity> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, children);
        ((Spinner) findCachedView(R.id.report_list_spn_room)).setAdapter(adapter);
    }

    /** The rooms, chosen in report_list_spn_filter. */
    @Override
    public void showRooms(List<RoomEntity> rooms) {
        roomAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rooms);
        ((Spinner) findCachedView(R.id.report_list_spn_filter)).setAdapter(roomAdapter);
        playgroups.setItems(rooms);
    }

    /** One day view per day: a tap selects it, its book button books it, its alert asks to be told when it frees up. */
    @Override
    public void showDays(List<ReportEntity> days) {
        LinearLayout list = (LinearLayout) findCachedView(R.id.casual_booking_ll_days);
        list.removeAllViews();
        for (ReportEntity day : days) {
            DayAvailabilityView dayView = new DayAvailabilityView(this);
            dayView.dayAvailability = day;
            ((TextView) dayView.findCachedView(R.id.item_day_avai_tv_date)).setText(day.getAttendanceDate());
            dayView.findCachedView(R.id.item_day_avai_ll).setOnClickListener(new ClickDispatcher3(dayView, this));
            dayView.findCachedView(R.id.item_day_avai_btn_book).setOnClickListener(new ClickDispatcher(this, dayView));
            dayView.findCachedView(R.id.item_day_avai_tv_alert).setOnClickListener(new ClickDispatcher2(this, dayView));
            list.addView(dayView);
        }
    }

    @Override
    public void showBookingResult(boolean booked) {
        showMessage(booked ? R.string.casual_booking_added : R.string.casual_booking_failed);
    }

    /** The bookings, each named after its child: a row each, and a bar a child as long as its number of bookings. */
    @Override
    public void showBookings(List items) {
        bookingRows.setItems(items);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object booking : items) counts.merge(((UserEntity) booking).getName(), 1, Integer::sum);
        List<BarChartModel> bars = new ArrayList<>();
        counts.forEach((child, count) -> bars.add(new BarChartModel(child, count)));
        ((BarChart) findCachedView(R.id.casual_booking_chart)).setModels(bars);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        if (item instanceof RoomEntity) ((Spinner) findCachedView(R.id.report_list_spn_filter)).setSelection(position);
        else selectChild(((UserEntity) item).getName());
    }

    @Override
    public void onSelect(BarChartModel model) {
        selectChild(model.label);
    }

    /** Picks the child named name in report_list_spn_room. */
    private void selectChild(String name) {
        Spinner children = (Spinner) findCachedView(R.id.report_list_spn_room);
        for (int i = 0; i < children.getCount(); i++) {
            if (((UserEntity) children.getItemAtPosition(i)).getName().equals(name)) children.setSelection(i);
        }
    }
}
