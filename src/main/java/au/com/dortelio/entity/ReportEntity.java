/*
 * Carries a child's daily report: identity, media, the attending flag, sign-in and sign-out
 * signatures and the attendance date are read through getters, while the meal and sunscreen fields
 * have setters only, so nothing in this class reads them back. The attendances list has both, so
 * it can be replaced whole.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A daily report of a child, with the day's sign-in/out and meals. */
public final class ReportEntity extends BaseEntity {
    @SerializedName("childid")
    private String childId;
    private String child;
    @SerializedName("mediaurl")
    private String mediaUrl;
    /**
     * attending reads false when the key is absent.
     */
    @SerializedName("isattending")
    private boolean attending;
    @SerializedName("signaturein")
    private String signatureIn;
    @SerializedName("signatureout")
    private String signatureOut;
    @SerializedName("attendancedate")
    private String attendanceDate;
    /**
     * The list is kept and returned by reference; setAttendances does not copy, so later changes
     * to the caller's list show here.
     */
    private ArrayList<AttendanceEntity> attendances;
    private String breakfast;
    @SerializedName("morningtea")
    private String morningTea;
    /**
     * lunch1 and lunch2 are separate fields, each with its own key and setter.
     */
    private String lunch1;
    private String lunch2;
    @SerializedName("afternoontea")
    private String afternoonTea;
    /**
     * The annotation fixes the JSON key as latesnake, so renaming the field does not change what
     * is sent or read.
     */
    @SerializedName("latesnake")
    private String lateSnake;
    private String dinner;
    /**
     * Sunscreen is split into am and pm, each a free string under its own key.
     */
    @SerializedName("sunscreenam")
    private String sunScreenAm;
    @SerializedName("sunscreenpm")
    private String sunScreenPm;
    @SerializedName("insectrepellent")
    private String insectRepellent;

    public String getChildId() {
        return childId;
    }

    public String getChild() {
        return child;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isAttending() {
        return attending;
    }

    public String getSignatureIn() {
        return signatureIn;
    }

    public String getSignatureOut() {
        return signatureOut;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public ArrayList<AttendanceEntity> getAttendances() {
        return attendances;
    }

    public void setAttendances(ArrayList<AttendanceEntity> attendances) {
        this.attendances = attendances;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setMorningTea(String morningTea) {
        this.morningTea = morningTea;
    }

    public void setLunch1(String lunch1) {
        this.lunch1 = lunch1;
    }

    public void setLunch2(String lunch2) {
        this.lunch2 = lunch2;
    }

    public void setAfternoonTea(String afternoonTea) {
        this.afternoonTea = afternoonTea;
    }

    public void setLateSnake(String lateSnake) {
        this.lateSnake = lateSnake;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public void setSunScreenAm(String sunScreenAm) {
        this.sunScreenAm = sunScreenAm;
    }

    public void setSunScreenPm(String sunScreenPm) {
        this.sunScreenPm = sunScreenPm;
    }

    public void setInsectRepellent(String insectRepellent) {
        this.insectRepellent = insectRepellent;
    }
}
