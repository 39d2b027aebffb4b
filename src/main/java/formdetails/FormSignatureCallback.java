/*
 * Upload receiver for a form signature. A null result bundle hides loading and shows the media
 * failure message; otherwise the uploaded signature's URL goes to uploadFilesAndSubmit with the
 * files, form response and child ids held since construction.
 */
package formdetails;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.JsonArray;

import java.util.List;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import upload.UploadResultReceiver;

/** The form signature upload's answer: the files go next, then the form, with the signature URL. */
public final class FormSignatureCallback implements UploadResultReceiver.Receiver {
    public final Bitmap signature;
    public final FormDetailsActivity activity;
    public final List<?> files;
    public final JsonArray formResponse;
    public final JsonArray childIds;

    public FormSignatureCallback(Bitmap signature, FormDetailsActivity activity, List<?> files, JsonArray formResponse, JsonArray childIds) {
        this.signature = signature;
        this.activity = activity;
        this.files = files;
        this.formResponse = formResponse;
        this.childIds = childIds;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only a null bundle counts as failure, whatever resultCode is. A bundle without the URL
        // key still proceeds, with a null signature URL.
        if (resultData == null) {
            activity.hideLoading();
            activity.showMessage(R.string.injury_report_media_fails);
            return;
        }
        // The lists passed on are the ones given to the constructor.
        activity.uploadFilesAndSubmit(resultData.getString("intent_upload_service_media_url"), files, formResponse, childIds);
    }
}
