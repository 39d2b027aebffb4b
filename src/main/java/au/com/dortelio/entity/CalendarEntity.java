package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A calendar month of the centre; its events as a PDF. */
public final class CalendarEntity extends BaseEntity {
    @SerializedName("eventspdf")
    private String eventsPdf;

    public String getEventsPdf() {
        return eventsPdf;
    }
}
