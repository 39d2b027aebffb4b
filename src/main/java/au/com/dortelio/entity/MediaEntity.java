/*
 * Describes one media slot of a post or message: a server url or file data, its type, thumbnail
 * and flags, plus the comments attached as feedback. Setters let the app fill data, type and
 * thumbnail and toggle selected and pinned, and isBlank tells an empty slot from a filled one.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A post or message item with its media (photo, video, audio, document). */
public final class MediaEntity extends BaseEntity {
    private String url;
    private String post;
    @SerializedName("mediatype")
    private String mediaType;
    private String data;
    private String thumbnail;
    @SerializedName("isselected")
    private boolean selected;
    @SerializedName("ispinned")
    private boolean pinned;
    @SerializedName("iscustom")
    private boolean custom;
    @SerializedName("iscustomprogram")
    private boolean customProgram;
    @SerializedName("programid")
    private String programId;
    private ArrayList<CommentEntity> feedback;

    public String getUrl() {
        return url;
    }

    public String getPost() {
        return post;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /** An empty slot: neither a server URL nor a file. */
    public boolean isBlank() {
        // Only null counts as empty: url null with data set, for example, is not blank.
        return url == null && data == null;
    }

    public String getData() {
        return data;
    }

    /**
     * Setting data to a non-null value makes isBlank false even while url is null.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean getCustomProgram() {
        return customProgram;
    }

    public String getProgramId() {
        return programId;
    }

    /**
     * Returns the stored list itself, or null when the JSON has no feedback key.
     */
    public ArrayList<CommentEntity> getFeedback() {
        return feedback;
    }
}
