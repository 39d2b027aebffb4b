package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A staff diary entry or task. */
public final class DiaryEntity extends BaseEntity {
    @SerializedName("istaskcompleted")
    private boolean taskCompleted;

    public boolean isTaskCompleted() {
        return taskCompleted;
    }
}
