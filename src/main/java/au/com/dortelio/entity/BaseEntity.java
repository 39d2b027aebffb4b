package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Root of the server's entities; a write call answers with one whose result names what was done. */
public class BaseEntity implements Serializable {
    @SerializedName("_id")
    private String id;
    private String result;
    @SerializedName("dateadded")
    private DateEntity dateAdded;
    @SerializedName("grouptitle")
    protected String groupTitle;
    private boolean isInitiallyExpanded;
    @SerializedName("ischecked")
    private boolean checked;

    public BaseEntity() {
    }

    /** The form Kotlin callers compile {@code BaseEntity()} with defaults to: bit 0 of mask keeps checked false. */
    public BaseEntity(boolean checked, int mask, DefaultConstructorMarker marker) {
        this.checked = (mask & 1) == 0 && checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(DateEntity dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** A point in time, kept as epoch millis. */
    public class DateEntity implements Serializable {
        private long date;

        public DateEntity(long date) {
            this.date = date;
        }

        public long getDate() {
            return date;
        }

        public String getDateString(String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(date));
        }
    }
}
