package au.com.dortelio.ui.report.attendances;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;

/** The attendances page: the centre's children and rooms. */
public interface AttendancesView extends BaseView {
    void showChildren(List<UserEntity> children);

    void showRooms(List<RoomEntity> rooms);
}
