/*
 * Read from JSON and exposed by getters only: the title, the staff id, and the completion flag,
 * which is false when the key is absent.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A staff diary entry or task. */
public final class DiaryEntity extends BaseEntity {
    @SerializedName("istaskcompleted")
    private boolean taskCompleted;
    private String title;
    @SerializedName("staffid")
    private String staffId;

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public String getTitle() {
        return title;
    }

    public String getStaffId() {
        return staffId;
    }
}
