package upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Hands an upload service's result (the file's URL under intent_upload_service_media_url) to callback. */
public final class UploadResultReceiver extends ResultReceiver {
    public Receiver callback;

    public UploadResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        callback.onReceiveResult(resultCode, resultData);
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
