package au.com.dortelio.ui.report.attendances;

import java.util.List;

import app.base.BasePresenter;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.RoomEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the centre's rooms. */
public final class AttendancesPresenter extends BasePresenter<AttendancesView> {
    public void loadRooms() {
        new ApiClient().service.getRooms(JsonRequests.session("room")).enqueue(new Callback<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                view.showRooms(response.body());
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                view.hideLoading();
            }
        });
    }
}
