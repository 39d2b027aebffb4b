package rooms;

import java.io.IOException;
import java.util.List;

import au.com.dortelio.entity.RoomEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the answer of a room request to a RoomListListener; a refused one (no body) is an error. */
public final class RoomLoader implements Callback<List<RoomEntity>> {
    public final RoomListListener listener;

    public RoomLoader(RoomListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
        if (response.body() != null) listener.onRoomsLoaded(response.body());
        else listener.onError(new IOException(response.message()));
    }

    @Override
    public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
        listener.onError(t);
    }
}
