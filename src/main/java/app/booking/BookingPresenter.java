/*
 * Loads what the booking screen needs: the parent's users through an Rx Single, the centre's rooms
 * through an enqueued Retrofit call, and a locally built list of the next seven days. The day list
 * reaches the view at once, while both requests may still be pending. Each request builds its own
 * body from UserSession values.
 */
package app.booking;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import api.BaseCallback;
import app.base.BasePresenter;
import app.network.ApiClient;
import app.utils.UserSession;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

/** Presenter of the casual booking screen: the parent's children, the rooms and the days ahead. */
public final class BookingPresenter extends BasePresenter<BookingView> {
    public void load() {
        JsonObject user = new JsonObject();
        user.addProperty("ParentId", UserSession.parentId());
        user.addProperty("Token", UserSession.getToken());
        user.addProperty("CentreId", UserSession.getCentreId());
        JsonObject body = new JsonObject();
        body.add("user", user);
        new ApiClient().service.getUsers(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(children -> view.showChildren(children), error -> view.showBookingResult(false));
        JsonObject room = new JsonObject();
        room.addProperty("Token", UserSession.getToken());
        room.addProperty("CentreId", UserSession.getCentreId());
        JsonObject rooms = new JsonObject();
        rooms.add("room", room);
        // Only a present body reaches the view; a failure falls to BaseCallback.onFailure, which
        // does nothing, so the room list stays as it was.
        new ApiClient().service.getRooms(rooms).enqueue(new BaseCallback<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                if (response.body() != null) view.showRooms(response.body());
            }
        });
        // Runs before either request answers, since the days need no network.
        view.showDays(nextDays(7));
    }

    /** The next count days from tomorrow, each as a day to book (its attendance date, dd/MM/yyyy). */
    private static List<ReportEntity> nextDays(int count) {
        List<ReportEntity> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        for (int i = 0; i < count; i++) {
            // Adding a day before formatting makes the list start at tomorrow; called on the 30th
            // of a 30-day month with count 7, it gives the 1st to the 7th of the next month, with
            // Calendar rolling the month over.
            day.add(Calendar.DAY_OF_MONTH, 1);
            JsonObject date = new JsonObject();
            date.addProperty("attendancedate", format.format(day.getTime()));
            // Each day becomes a ReportEntity by mapping a one-key JSON object with Gson, so only
            // the field that ReportEntity reads from "attendancedate" is set.
            days.add(new Gson().fromJson(date, ReportEntity.class));
        }
        return days;
    }
}
