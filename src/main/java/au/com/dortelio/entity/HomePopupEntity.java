/*
 * Holds one shift parsed from JSON and exposes it through getters only: who works it, the room by
 * id and name, the shift label, start, end and lunch as strings, the staff's qualifications and
 * three certificate flags. RosterEntity keeps lists of these, one list per weekday.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A rostered shift of one staff member. */
public final class HomePopupEntity extends BaseEntity {
    @SerializedName("staffid")
    private String staffId;
    private String username;
    @SerializedName("roomid")
    private String roomId;
    @SerializedName("roomname")
    private String roomName;
    private String shift;
    private String start;
    private String end;
    private String qualifications;
    private String lunch;
    /**
     * Each of the three flags reads false whenever the JSON omits its key, so absent data shows as
     * not held.
     */
    @SerializedName("isasthma")
    private boolean asthma;
    @SerializedName("isfirstaid")
    private boolean firstAid;
    @SerializedName("isanaphylaxis")
    private boolean anaphylaxis;

    public String getStaffId() {
        return staffId;
    }

    public String getUsername() {
        return username;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShift() {
        return shift;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getQualifications() {
        return qualifications;
    }

    public String getLunch() {
        return lunch;
    }

    public boolean isAsthma() {
        return asthma;
    }

    public boolean isFirstAid() {
        return firstAid;
    }

    public boolean isAnaphylaxis() {
        return anaphylaxis;
    }
}
