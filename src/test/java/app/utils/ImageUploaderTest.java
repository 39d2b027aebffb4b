/*
 * Checks that uploading a signature bitmap ends in a result whose media URL names a file that
 * exists. The io scheduler is made a trampoline so the upload runs on the test thread. The service
 * that ImageUploader starts is then built and run by hand, and idling the main looper delivers the
 * result.
 */
package app.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;

import au.com.dortelio.services.SignatureUploadService;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void signatureUploadAnswersWithTheStoredFilesUrl() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Bundle[] result = new Bundle[1];
        // The callback keeps only the bundle; the code argument is not checked.
        ImageUploader.INSTANCE.uploadSignature(app, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), (code, data) -> result[0] = data);
        // Runs the started service's command once, because services are not run automatically
        // here.
        Robolectric.buildService(SignatureUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The URL is a file URI, so it converts to a File to check that the image was written.
        assertTrue(new File(URI.create(result[0].getString("intent_upload_service_media_url"))).isFile());
    }
}
