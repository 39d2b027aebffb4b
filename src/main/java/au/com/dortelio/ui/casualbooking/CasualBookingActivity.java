package au.com.dortelio.ui.casualbooking;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.List;

import app.booking.BookingPresenter;
import app.booking.BookingView;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.DayAvailabilityView;

/** Casual booking: pick a child and a room, then book one of the days shown. */
public final class CasualBookingActivity extends BaseActivity implements BookingView {
    public static int classInitFlag;

    private final BookingPresenter presenter = new BookingPresenter();
    public List<UserEntity> userList;
    public ArrayAdapter<RoomEntity> roomAdapter;
    public DayAvailabilityView selectedDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casual_booking);
        presenter.view = this;
        presenter.load();
    }

    public BookingPresenter bookingPresenter() {
        return presenter;
    }

    /** The parent's children, chosen in report_list_spn_room. */
    @Override
    public void showChildren(List<UserEntity> children) {
        userList = children;
        ArrayAdapter<UserEntity> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, children);
        ((Spinner) findCachedView(R.id.report_list_spn_room)).setAdapter(adapter);
    }

    /** The rooms, chosen in report_list_spn_filter. */
    @Override
    public void showRooms(List<RoomEntity> rooms) {
        roomAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rooms);
        ((Spinner) findCachedView(R.id.report_list_spn_filter)).setAdapter(roomAdapter);
    }

    /** One day view per day: a tap selects it, its book button books it, its alert asks to be told when it frees up. */
    @Override
    public void showDays(List<ReportEntity> days) {
        LinearLayout list = (LinearLayout) findCachedView(R.id.casual_booking_ll_days);
        list.removeAllViews();
        for (ReportEntity day : days) {
            DayAvailabilityView dayView = new DayAvailabilityView(this);
            dayView.dayAvailability = day;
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
}
