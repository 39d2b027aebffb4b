package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A room of the centre. */
public final class RoomEntity extends BaseEntity {
    @SerializedName("roomid")
    private String roomId;
    @SerializedName("roomname")
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /** A room's title is its name. */
    @Override
    public String getGroupTitle() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /** A spinner shows a room by name. */
    @Override
    public String toString() {
        return roomName;
    }
}
