package app.roster;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;

/** The roster screen as its presenter and callbacks see it. */
public interface RosterView extends BaseView {
    void setBidAddResult(boolean added);

    void setBlockoutResult(boolean added);

    void showRooms(ArrayList<RoomEntity> rooms);

    /** The centre's shifts; their staff are who the "not rostered on" filter checks. */
    void showShifts(List<HomePopupEntity> shifts);

    void showWeek(ArrayList<RosterEntity> days, ArrayList<UserEntity> leaves, String comments);

    /** The week's days after a filter. */
    void showRoster(List<RosterEntity> days);
}
