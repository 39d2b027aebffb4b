package app.booking;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;

/** The casual booking screen as its presenter sees it. */
public interface BookingView extends BaseView {
    void showChildren(List<UserEntity> children);

    void showRooms(List<RoomEntity> rooms);

    void showDays(List<ReportEntity> days);

    void showBookingResult(boolean booked);
}
