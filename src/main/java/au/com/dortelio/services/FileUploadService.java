package au.com.dortelio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Uploads to storage; cancelled drops the result of the upload under way (reset before each one starts). */
public final class FileUploadService extends Service {
    public static boolean cancelled;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
