/*
 * Stores a signature image and reports its URL to the caller's ResultReceiver: the extras are read
 * on the calling thread, and the write runs on RxJava's io scheduler.
 */
package au.com.dortelio.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.UUID;

import au.com.dortelio.MyApplication;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stores the JPEG under intent_upload_service_sign in the app's storage and sends its URL under
 * intent_upload_service_media_url to intent_upload_service_receiver (a null Bundle when it failed).
 */
public final class SignatureUploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] signature = intent.getByteArrayExtra("intent_upload_service_sign");
        ResultReceiver receiver = intent.getParcelableExtra("intent_upload_service_receiver");
        Schedulers.io().scheduleDirect(() -> {
            Bundle result = new Bundle();
            try {
                result.putString("intent_upload_service_media_url",
                        ((MyApplication) getApplication()).getStorage().putBytes("signatures/" + UUID.randomUUID() + ".jpg", signature));
            } catch (IOException e) {
                // A failed write sends a null Bundle, so receivers must check for null before
                // reading the URL.
                result = null;
            }
            // While the shared FileUploadService.cancelled flag is set, the result is dropped, but
            // the service still stops.
            if (!FileUploadService.cancelled) receiver.send(Activity.RESULT_OK, result);
            // stopSelf with this startId stops the service only if no newer start has come in
            // since.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
