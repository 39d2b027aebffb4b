package rooms;

import java.util.List;

import au.com.dortelio.entity.RoomEntity;

/** Receives the centre's rooms from a room request. */
public interface RoomListListener {
    void onRoomsLoaded(List<RoomEntity> rooms);

    void onError(Throwable throwable);
}
