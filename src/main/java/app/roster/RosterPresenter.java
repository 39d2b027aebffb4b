package app.roster;

import android.content.Context;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.base.BasePresenter;
import app.network.ApiClient;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import rooms.RoomLoader;

/** Loads the roster week, the centre's shifts and the rooms, sends blockouts, and filters the week. */
public final class RosterPresenter extends BasePresenter<RosterView> {

    /** The week that starts on the given Monday. */
    public void loadWeek(Context context, Calendar monday) {
        view.showLoading();
        JsonObject staff = staff();
        staff.addProperty("WeekStarting", date(monday));
        new ApiClient().service.getRosterWeek(wrap(staff)).enqueue(new RosterWeekCallback((Calendar) monday.clone(), this, context));
    }

    /** The centre's shifts (of every staff member, so no StaffId). */
    public void loadShifts() {
        JsonObject centre = staff();
        centre.remove("StaffId");
        new ApiClient().service.getShifts(wrap(centre)).enqueue(new RosterCallback(this));
    }

    public void loadRooms() {
        new ApiClient().service.getRooms(wrap(staff())).enqueue(new RoomLoader(new RoomListCallback(this)));
    }

    /** A bid for a shift: the staff object of a roster update (RoomId, Shift, Day, WeekStarting). */
    public void addBid(JsonObject bid) {
        JsonObject staff = staff();
        for (String key : bid.keySet()) {
            staff.add(key, bid.get(key));
        }
        new ApiClient().service.updateRoster(wrap(staff)).enqueue(new BidAddCallback(this));
    }

    /** Marks the staff member unavailable on a day. */
    public void addBlockout(Calendar day) {
        JsonObject staff = staff();
        staff.addProperty("Date", date(day));
        new ApiClient().service.addBlockout(wrap(staff)).enqueue(new BlockoutCallback(this));
    }

    /** Filters the days off the main thread and shows the result. */
    @SuppressWarnings("unchecked")
    public void filter(Context context, List<RosterEntity> days, String filter, List<UserEntity> staff) {
        Single.fromCallable(new ShiftCallable(days, filter, context, staff, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.showRoster((List<RosterEntity>) list), error -> view.hideLoading());
    }

    /** The days with only the user's shifts (sorted by shift), or only one room's rows ("All" keeps every row). */
    public List<RosterEntity> filterRoster(Context context, List<RosterEntity> days, boolean myShift, String filter, String staffId) {
        ArrayList<RosterEntity> result = new ArrayList<>();
        for (RosterEntity day : days) {
            ArrayList<BaseEntity> rows = new ArrayList<>();
            for (BaseEntity row : day.getChildList()) {
                if (myShift ? row instanceof HomePopupEntity && staffId.equals(((HomePopupEntity) row).getStaffId())
                        : "All".equals(filter)
                        || row instanceof HomePopupEntity && filter.equals(((HomePopupEntity) row).getRoomName())
                        || row instanceof UserEntity && ((UserEntity) row).isRoomObject() && filter.equals(((UserEntity) row).getName())) {
                    rows.add(row);
                }
            }
            if (myShift) {
                rows.sort(new ShiftComparator2<>());
            }
            RosterEntity filtered = new RosterEntity(day.getGroupTitle(), rows);
            filtered.setWeekStarting(day.getWeekStarting());
            filtered.getRp().addAll(day.getRp());
            filtered.getShiftBidding().addAll(day.getShiftBidding());
            result.add(filtered);
        }
        return result;
    }

    /** filterRoster with defaults: bit 16 of mask takes the logged-in user as the staff id. */
    public static List<RosterEntity> filterRoster$default(RosterPresenter presenter, Context context, List days, boolean myShift,
            String filter, Object staffId, int mask) {
        return presenter.filterRoster(context, days, myShift, filter,
                (mask & 16) != 0 ? AppPreferences.preferences.getString("pref_user_id", "") : (String) staffId);
    }

    /** A day's rows: each room's header, then its shifts sorted by shift. */
    public static ArrayList<BaseEntity> buildDay(RosterPresenter presenter, List<HomePopupEntity> shifts, Date date) {
        ArrayList<BaseEntity> rows = new ArrayList<>();
        if (shifts == null) {
            return rows;
        }
        LinkedHashMap<String, List<HomePopupEntity>> rooms = new LinkedHashMap<>();
        for (HomePopupEntity shift : shifts) {
            rooms.computeIfAbsent(String.valueOf(shift.getRoomName()), name -> new ArrayList<>()).add(shift);
        }
        for (String room : rooms.keySet()) {
            rows.add(header(room));
            List<HomePopupEntity> roomShifts = rooms.get(room);
            roomShifts.sort(new ShiftComparator<>());
            rows.addAll(roomShifts);
        }
        return rows;
    }

    /** The header row above a day's leave. */
    public static BaseEntity createAddEntry(RosterPresenter presenter, Context context) {
        return header(context.getString(R.string.leave));
    }

    private static UserEntity header(String name) {
        UserEntity header = new UserEntity();
        header.setName(name);
        header.setRoomObject(true);
        return header;
    }

    private static String date(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static JsonObject staff() {
        JsonObject staff = new JsonObject();
        staff.addProperty("StaffId", AppPreferences.preferences.getString("pref_user_id", ""));
        staff.addProperty("Token", AppPreferences.preferences.getString("pref_user_tkn", ""));
        staff.addProperty("CentreId", AppPreferences.preferences.getString("pref_centre_id", ""));
        return staff;
    }

    private static JsonObject wrap(JsonObject staff) {
        JsonObject body = new JsonObject();
        body.add("staff", staff);
        return body;
    }
}
