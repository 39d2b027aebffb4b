package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** Settings of the user, with the count of unread messages. */
public final class SettingEntity extends BaseEntity {
    @SerializedName("unreadmessage")
    private int unreadMessage;

    public int getUnreadMessage() {
        return unreadMessage;
    }
}
