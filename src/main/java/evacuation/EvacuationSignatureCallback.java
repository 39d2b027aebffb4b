package evacuation;

import android.os.Bundle;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import upload.UploadResultReceiver;

/** The evacuation signature upload's answer: the URL is kept on the screen, which sends the roll call. */
public final class EvacuationSignatureCallback implements UploadResultReceiver.Receiver {
    public final EvacuationActivity activity;

    public EvacuationSignatureCallback(EvacuationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData == null) {
            activity.hideLoading();
            activity.showMessage(R.string.injury_report_media_fails);
            return;
        }
        activity.signatureUrl = resultData.getString("intent_upload_service_media_url");
        activity.sendRollCall();
    }
}
