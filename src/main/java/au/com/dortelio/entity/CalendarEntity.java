package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A centre event of a month; the month's events PDF rides on it. */
public final class CalendarEntity extends BaseEntity {
    @SerializedName("eventspdf")
    private String eventsPdf;
    private String title;
    private String description;
    /** The event's day, yyyy-MM-dd. */
    private String date;

    public String getEventsPdf() {
        return eventsPdf;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
