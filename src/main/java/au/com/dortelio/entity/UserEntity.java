/*
 * One type covers several JSON records, so most fields are filled only for some uses: a child's
 * name and id, up to two rooms, a photo id, first name and surname, and for a leave the staff,
 * leave type and day. roomObject marks an instance that stands for a room heading rather than a
 * person and can be set in code; name is the one other settable field and is what toString
 * returns.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A user (staff member, parent or child); also a room header row of the roster and a leave entry. */
public final class UserEntity extends BaseEntity {
    private String name;
    private String child;
    @SerializedName("childid")
    private String childId;
    @SerializedName("roomid")
    private String roomId;
    @SerializedName("roomname")
    private String roomName;
    /**
     * The second room's id and name are null when the JSON lacks them.
     */
    @SerializedName("roomid2")
    private String roomId2;
    @SerializedName("roomname2")
    private String roomName2;
    @SerializedName("photoid")
    private String photoId;
    @SerializedName("firstname")
    private String firstName;
    private String surname;
    private String staff;
    @SerializedName("leavetype")
    private String leaveType;
    /**
     * day is an int, so it reads 0 when the JSON omits the key.
     */
    private int day;
    @SerializedName("staffid")
    private String staffId;
    @SerializedName("isroomobject")
    private boolean roomObject;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A spinner shows a user by name. */
    @Override
    public String toString() {
        // Returns null until a name is read or set.
        return name;
    }

    public String getChild() {
        return child;
    }

    public String getChildId() {
        return childId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomId2() {
        return roomId2;
    }

    public String getRoomName2() {
        return roomName2;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getStaff() {
        return staff;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public int getDay() {
        return day;
    }

    public String getStaffId() {
        return staffId;
    }

    public boolean isRoomObject() {
        return roomObject;
    }

    public void setRoomObject(boolean roomObject) {
        this.roomObject = roomObject;
    }
}
