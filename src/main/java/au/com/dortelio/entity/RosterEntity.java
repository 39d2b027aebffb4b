/*
 * Serves two roles in one class: the weekly roster parsed from JSON, with a shift list per
 * weekday, responsible persons and shift bids as nested RosterEntity items and leaves as
 * UserEntity items, and a group built in code by the constructor, which sets the inherited
 * groupTitle and a childList of rows. Only weekStarting can be changed after parsing.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A roster week as the server sends it (shifts per day, responsible persons, leaves, shift bids),
 * and a day of it as the app groups it: a title and the rows under it.
 */
public final class RosterEntity extends BaseEntity {
    private String comments;
    @SerializedName("weekstarting")
    private String weekStarting;
    private ArrayList<HomePopupEntity> monday;
    private ArrayList<HomePopupEntity> tuesday;
    private ArrayList<HomePopupEntity> wednesday;
    private ArrayList<HomePopupEntity> thursday;
    private ArrayList<HomePopupEntity> friday;
    private ArrayList<HomePopupEntity> saturday;
    private ArrayList<HomePopupEntity> sunday;
    /**
     * These initialisers run with the constructor, so a group built in code returns empty lists,
     * not null, from getRp and getShiftBidding.
     */
    private List<RosterEntity> rp = new ArrayList<>();
    private ArrayList<UserEntity> leaves;
    @SerializedName("shiftbidding")
    private List<RosterEntity> shiftBidding = new ArrayList<>();
    /**
     * day through shift hold one row's values; no constructor or setter here sets them.
     */
    private String day;
    private String staff;
    @SerializedName("staffid")
    private String staffId;
    private String session;
    @SerializedName("roomid")
    private String roomId;
    private String shift;
    @SerializedName("childlist")
    private ArrayList<BaseEntity> childList;

    /** childList is kept as given (callers add to it later); null gives an empty list. */
    @SuppressWarnings("unchecked")
    public RosterEntity(String groupTitle, List<? extends BaseEntity> childList) {
        this.groupTitle = groupTitle;
        // The cast needs an ArrayList or null: any other List, such as one from List.of, throws
        // ClassCastException here.
        this.childList = childList == null ? new ArrayList<>() : (ArrayList<BaseEntity>) childList;
    }

    /**
     * Returns the live list, so rows added through it appear in the group at once.
     */
    public ArrayList<BaseEntity> getChildList() {
        return childList;
    }

    public String getComments() {
        return comments;
    }

    public String getWeekStarting() {
        return weekStarting;
    }

    public void setWeekStarting(String weekStarting) {
        this.weekStarting = weekStarting;
    }

    /**
     * Each weekday getter returns null when the JSON has no key for that day.
     */
    public ArrayList<HomePopupEntity> getMonday() {
        return monday;
    }

    public ArrayList<HomePopupEntity> getTuesday() {
        return tuesday;
    }

    public ArrayList<HomePopupEntity> getWednesday() {
        return wednesday;
    }

    public ArrayList<HomePopupEntity> getThursday() {
        return thursday;
    }

    public ArrayList<HomePopupEntity> getFriday() {
        return friday;
    }

    public ArrayList<HomePopupEntity> getSaturday() {
        return saturday;
    }

    public ArrayList<HomePopupEntity> getSunday() {
        return sunday;
    }

    public List<RosterEntity> getRp() {
        return rp;
    }

    public ArrayList<UserEntity> getLeaves() {
        return leaves;
    }

    public List<RosterEntity> getShiftBidding() {
        return shiftBidding;
    }

    public String getDay() {
        return day;
    }

    public String getStaff() {
        return staff;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getSession() {
        return session;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShift() {
        return shift;
    }
}
