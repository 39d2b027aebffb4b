package rooms;

import java.util.List;

import au.com.dortelio.entity.RoomEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the answer of a room request to a RoomListListener. */
public final class RoomLoader implements Callback<List<RoomEntity>> {
    public final RoomListListener listener;

    public RoomLoader(RoomListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
        listener.onRoomsLoaded(response.body());
    }

    @Override
    public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
        listener.onError(t);
    }
}
