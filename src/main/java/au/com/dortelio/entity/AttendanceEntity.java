/*
 * Serializable holder of one attendance record as Gson maps it. Each field but attending is bound
 * to a lowercase JSON key through SerializedName; attending uses its own name as the key.
 * Signature fields hold text that AttendanceAdapter only checks for empty.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One sign-in/sign-out of a child on a day. */
public final class AttendanceEntity implements Serializable {
    /**
     * Boxed, so it stays null when the JSON has no attending key.
     */
    public Boolean attending;
    @SerializedName("signintime")
    public String signInTime;
    @SerializedName("signinby")
    public String signInBy;
    @SerializedName("signincomments")
    public String signInComments;
    @SerializedName("signaturein")
    public String signatureIn;
    @SerializedName("signouttime")
    public String signOutTime;
    @SerializedName("signoutby")
    public String signOutBy;
    @SerializedName("signoutcomments")
    public String signOutComments;
    @SerializedName("signatureout")
    public String signatureOut;

    /**
     * Parameters follow field order: attending, four sign-in values, then four sign-out values.
     */
    public AttendanceEntity(Boolean attending, String signInTime, String signInBy, String signInComments, String signatureIn,
            String signOutTime, String signOutBy, String signOutComments, String signatureOut) {
        this.attending = attending;
        this.signInTime = signInTime;
        this.signInBy = signInBy;
        this.signInComments = signInComments;
        this.signatureIn = signatureIn;
        this.signOutTime = signOutTime;
        this.signOutBy = signOutBy;
        this.signOutComments = signOutComments;
        this.signatureOut = signatureOut;
    }
}
