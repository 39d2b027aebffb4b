/*
 * Holds an outcome's title and primaryid from JSON; selected starts false without its key and can
 * be flipped with setSelected, for example as a list is ticked.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A learning outcome that can be selected. */
public final class OutcomeEntity extends BaseEntity {
    private String title;
    @SerializedName("primaryid")
    private String primaryId;
    @SerializedName("isselected")
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
