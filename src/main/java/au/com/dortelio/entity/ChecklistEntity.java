package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A checklist. */
public final class ChecklistEntity extends BaseEntity {
    private String title;
    @SerializedName("duetime")
    private String dueTime;

    public String getTitle() {
        return title;
    }

    /** "HH:mm", or null for an item without a due time. */
    public String getDueTime() {
        return dueTime;
    }
}
