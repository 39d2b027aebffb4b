/*
 * Runs when a signature image upload reports back. It recycles the bitmap, dismisses the dialog,
 * hides loading, then sends a parent sign-in request for the child and date with the uploaded
 * image URL. Token, user and centre ids come from AppPreferences, and each falls back to an empty
 * string when the preferences object or the value is null. The request goes out for any
 * resultCode, and ReportSaveCallback on the activity's presenter handles the answer.
 */
package app.signin;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity;

import com.google.gson.JsonObject;

import java.util.Objects;

import app.listeners.JsonRequests;
import upload.UploadResultReceiver;
import prefs.AppPreferences;

public final class SignatureUploadListener implements UploadResultReceiver.Receiver {
    public final Bitmap bitmap;
    public final AlertDialog dialog;
    public final ParentSignChildrenInActivity activity;
    public final String childId;
    public final String attendanceDate;

    @Override
    public void onReceiveResult(int resultCode, Bundle data) {
        Objects.requireNonNull(bitmap);
        // requireNonNull throws before anything else happens if the bitmap is null. After recycle
        // the bitmap must not be drawn again.
        bitmap.recycle();
        dialog.dismiss();
        activity.hideLoading();
        String url;
        // A null bundle and a missing key both lead to an empty Signature value.
        if (data == null || (url = data.getString("intent_upload_service_media_url")) == null) {
            url = "";
        }
        ReportPresenter presenter = activity.getPresenter();
        String childId = this.childId;
        String attendanceDate = this.attendanceDate;
        // Stays empty unless the preference exists. Unlike ReportPresenter.params, it is read from
        // AppPreferences, not UserSession.
        String centreId = "";
        SharedPreferences preferences = AppPreferences.preferences;
        String parentId;
        // parentId and staffId both read the pref_user_id key, so SignInParentId and StaffId
        // always carry the same value.
        if (preferences == null || (parentId = preferences.getString("pref_user_id", "")) == null) {
            parentId = "";
        }
        JsonObject attendance = new JsonObject();
        // The preferences field is read again before each key, so a reassignment of
        // AppPreferences.preferences between reads is picked up.
        preferences = AppPreferences.preferences;
        String token;
        if (preferences == null || (token = preferences.getString("pref_user_tkn", "")) == null) {
            token = "";
        }

        attendance.addProperty("Token", token);
        preferences = AppPreferences.preferences;
        String staffId;
        if (preferences == null || (staffId = preferences.getString("pref_user_id", "")) == null) {
            staffId = "";
        }

        attendance.addProperty("StaffId", staffId);
        preferences = AppPreferences.preferences;
        if (preferences != null) {
            String savedCentreId;
            if ((savedCentreId = preferences.getString("pref_centre_id", "")) != null) {
                centreId = savedCentreId;
            }
        }

        attendance.addProperty("CentreId", centreId);
        attendance.addProperty("ChildId", childId);
        attendance.addProperty("Signature", url);
        attendance.addProperty("AttendanceDate", attendanceDate);
        attendance.addProperty("SignInParentId", parentId);
        JsonObject body = new JsonObject();
        // the fields are sent nested under "attendance"
        JsonRequests.build(body, "attendance", attendance).service.parentSignIn(body)
                .enqueue(new ReportSaveCallback(presenter));
    }

    public SignatureUploadListener(Bitmap bitmap, AlertDialog dialog, ParentSignChildrenInActivity activity, String childId, String attendanceDate) {
        this.bitmap = bitmap;
        this.dialog = dialog;
        this.activity = activity;
        this.childId = childId;
        this.attendanceDate = attendanceDate;
    }
}
