/*
 * Covers the jobs TaskRunnable performs, each chosen by the target and argument it is built with.
 * These include reading a PDF into a PDF view, running a series of library callbacks and returning
 * a barcode scan result to an activity. Results collect in the heard list, so their order and
 * identity can be checked by index. kindZero builds a task without running a constructor and fills
 * its target and argument by reflection.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.a_2$a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.ui.ScreenTest;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest extends ScreenTest {
    private final List<Object> heard = new ArrayList<>();

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling plus a 10 ms sleep, about two seconds, followed by an assert
        // so that a timeout fails plainly.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <F extends Fragment> F host(F fragment) {
        // commitNow adds the fragment to a fresh activity at once, so it is attached when host
        // returns.
        Robolectric.buildActivity(LearningOutcomeActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A task of the kind no constructor makes (kind 0). */
    private static TaskRunnable kindZero(Object target, Object argument) throws Exception {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance creates the object without running any constructor, which leaves every
        // field at its default.
        TaskRunnable task = (TaskRunnable) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(TaskRunnable.class);
        for (String name : new String[] {"target", "argument"}) {
            Field field = TaskRunnable.class.getField(name);
            field.setAccessible(true);
            field.set(task, name.equals("target") ? target : argument);
        }
        return task;
    }

    @Test
    public void pdfIsReadIntoThePdfView() throws Exception {
        File pdf = File.createTempFile("events", ".pdf");
        // The file holds a minimal PDF text with two page objects. The test checks only that the
        // view read all of its bytes.
        Files.write(pdf.toPath(), "%PDF-1.4 1 0 obj <</Type /Page>> 2 0 obj <</Type /Page>> %%EOF".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("intent_web_url", pdf.toURI().toString());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The loading dialog closing marks the end of the read.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(pdf.length(), ((PDFView) activity.findViewById(R.id.web_view_pdf)).document.length);
    }

    @Test
    public void libraryTasks() throws Exception {
        ObserverHolder holder = new ObserverHolder();
        holder.observer = (sql, args) -> heard.add(sql + args);
        // The observer hears the SQL followed by its argument list, which is empty here and prints
        // as [].
        kindZero(holder, "SELECT 1").run();
        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // Given the job service, the task finishes the job without asking for a reschedule, as
        // checked further down.
        new TaskRunnable(service, null).run();
        pb.c1_2 message = new pb.c1_2();
        new TaskRunnable(heard::add, message).run();
        fc.f_2 gate = new fc.f_2();
        gate.k = 1;
        new TaskRunnable(gate, (android.media.MediaCodec) null).run();
        // Two runs on the gate with a null MediaCodec leave one flush counted and an internal
        // exception stored.
        new TaskRunnable(gate, (android.media.MediaCodec) null).run();
        gd.u_2 network = new gd.u_2();
        network.d = 5;
        new TaskRunnable(network, heard::add).run();
        hd.o_2.a_2 decoder = new hd.o_2.a_2();
        decoder.b = heard::add;
        new TaskRunnable(decoder, "avc").run();
        // The order of heard follows the run order above: the query, the message, the network
        // value 5, then the decoder's "avc".
        assertEquals(Arrays.asList("SELECT 1[]", message, 5, "avc"), heard);
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
        assertFalse(((ShadowJobService) Shadow.extract(service)).getIsRescheduleNeeded());
        assertEquals(1, gate.flushes);
        assertTrue(gate.internalException != null);
        try {
            // An exception thrown by the consumer comes back as the cause of a RuntimeException.
            new TaskRunnable(m -> { throw new pb.o_2(); }, message).run();
            throw new AssertionError();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof pb.o_2);
        }

        com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView view = new com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView();
        view.u.add(heard::add);
        SurfaceTexture texture = new SurfaceTexture(1);
        new TaskRunnable(view, texture).run();
        assertSame(texture, view.A);
        // Running with the texture stores it in the view, and the listener receives the view's B
        // field, which lands at index 4 of heard.
        assertSame(view.B, heard.get(4));

        gh.w_2 provider = new gh.w_2();
        provider.a = heard::add;
        di.b_2 value = new di.b_2() { };
        new TaskRunnable(provider, value).run();
        assertSame(value, heard.get(5));
        try {
            // The provider takes one value only: a second run with it throws
            // IllegalStateException.
            new TaskRunnable(provider, value).run();
            throw new AssertionError();
        } catch (IllegalStateException expected) {
        }

        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        gf.j_2 done = new gf.j_2();
        gf.j_2 failed = new gf.j_2();
        new TaskRunnable(() -> bitmap, done).run();
        new TaskRunnable(() -> { throw new IOException(); }, failed).run();
        assertSame(bitmap, done.a.result);
        // The callable's result, or its exception, is stored in the completion object of the
        // target it was given.
        assertTrue(failed.a.exception instanceof IOException);

        qj.c_2 preview = new qj.c_2();
        preview.c = new qj.d_2();
        preview.c.a = Camera.open();
        preview.c.e = true;
        com.journeyapps.barcodescanner.camera.PreviewCallback frames = new com.journeyapps.barcodescanner.camera.PreviewCallback() {
            @Override public void onPreview(com.journeyapps.barcodescanner.SourceData data) { }
            @Override public void onPreviewError(Exception e) { }
        };
        new TaskRunnable(preview, frames).run();
        // With the camera and preview state set, the task installs the preview callback on the
        // preview.
        assertSame(frames, preview.c.m.a);
    }

    @Test
    public void scanResultIsReturned() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a_2$a callback = new a_2$a();
        callback.this$0 = new com.journeyapps.barcodescanner.a_2();
        callback.this$0.a = activity;
        pj.b_2 result = new pj.b_2();
        result.a = new pj.b_2.a_2();
        result.a.a = "9780399226908";
        result.a.d = "EAN_13";
        result.a.e = Collections.singletonMap(ResultMetadataType.ORIENTATION, 90);
        // The task puts the text under SCAN_RESULT and the orientation metadata under
        // SCAN_RESULT_ORIENTATION, sets RESULT_OK and finishes the activity.
        new TaskRunnable(callback, result).run();
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("9780399226908", data.getStringExtra("SCAN_RESULT"));
        assertEquals(90, data.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        assertTrue(activity.isFinishing());
    }
}
