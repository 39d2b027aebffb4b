package excursion;

import android.graphics.Bitmap;
import android.os.Bundle;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import upload.UploadResultReceiver;
import vm.o_2;

/** The consent signature was uploaded: the activity keeps its URL and sends the consent; a failed upload stops loading. */
public final class SignatureUploadCallback implements UploadResultReceiver.Receiver {

    public final o_2<Bitmap> bitmap;
    public final ExcursionActivity activity;

    public SignatureUploadCallback(o_2<Bitmap> bitmap, ExcursionActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData == null) {
            activity.hideLoading();
            return;
        }
        activity.parentSignatureUrl = resultData.getString("intent_upload_service_media_url");
        activity.sendConsent();
    }
}
