package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.*;
import com.google.android.gms.internal.ads.*;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TaskDispatcher takes on a different role depending on the object its constructor receives, and
 * the test names these roles. Each test wraps one such object and checks the method that role
 * answers: handler posting, composite loading, flag JSON, future and callback completion, building
 * renderers, parsing caption formats and scheduling retries. Callbacks append to the shared seen
 * list so that order can be asserted. Static flags and registry entries changed by a test are
 * restored inside that test.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();
    private final RequestCallback callback = new RequestCallback() {
        public void onResult(ParcelFileDescriptor result) { seen.add(result); }
        public void onError(support.ErrorParcel error) throws RemoteException {
            // An error code of 0 makes onError throw, so a test can check that the dispatcher
            // survives a callback that throws.
            if (error.code == 0) throw new RemoteException();
            seen.add(error.message + error.code);
        }
        public IBinder asBinder() { return null; }
    };

    /**
     * Steps its position by 100 per advance while below the limit and returns false once it is at
     * or past the limit, giving predictable positions to compare.
     */
    private static final class Loader implements PositionedLoader {
        long position;
        Loader(long position) { this.position = position; }
        public boolean advance(long limit) { if (position >= limit) return false; position += 100; return true; }
        public long nextPosition() { return position; }
    }

    @Test
    public void handlerRolePostsResponsesAndErrors() {
        TaskDispatcher dispatcher = new TaskDispatcher(new Handler(Looper.getMainLooper()));
        NetRequest request = new NetRequest();
        dispatcher.postError(request, new NetError());
        // The runnable goes through the handler, so the looper is idled before seen is checked.
        // The delivered flag and the markers are set at once.
        dispatcher.postResponse(request, null, () -> seen.add("ran"));
        assertTrue(request.delivered);
        assertEquals(List.of("post-error", "post-response"), request.markers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ran"), seen);
    }

    @Test
    public void compositeLoaderAdvancesTheEarliest() {
        Loader a = new Loader(500), b = new Loader(Long.MIN_VALUE), c = new Loader(200);
        TaskDispatcher dispatcher = new TaskDispatcher(new PositionedLoader[] {a, b, c});
        // b sits at Long.MIN_VALUE and does not count, so the earliest position is c's 200 rather
        // than b's.
        assertEquals(200, dispatcher.nextPosition());
        // One call moves c from 200 to 600 and a from 500 to 600. The next call returns false
        // because no counted loader is below 600.
        assertTrue(dispatcher.advance(600));
        assertEquals(600, a.position);
        assertEquals(600, c.position);
        assertFalse(dispatcher.advance(600));
        // With no loaders the composite reports Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, new TaskDispatcher(new PositionedLoader[0]).nextPosition());
    }

    @Test
    public void flagConfigurationDefaultsToEmptyJson() {
        SharedPreferences prefs = app.getSharedPreferences("ads", 0);
        TaskDispatcher dispatcher = new TaskDispatcher(new f0_2(prefs));
        // The flag_configuration preference is read on each get, giving "{}" while it is unset.
        // commit writes it synchronously before the second read.
        assertEquals("{}", dispatcher.get());
        prefs.edit().putString("flag_configuration", "{\"a\":1}").commit();
        assertEquals("{\"a\":1}", dispatcher.get());
    }

    @Test
    public void trackerPendingSetAndStatusCallbacks() {
        new TaskDispatcher(new LoadTracker(() -> seen.add("done"))).onSuccess(true);
        AsyncResult pending = u_2.o(null);
        i1_2.l.add(pending);
        // A failure removes the pending result from the list it was added to just above.
        new TaskDispatcher(pending).onFailure(new Exception());
        assertFalse(i1_2.l.contains(pending));
        StatusHolder status = new StatusHolder();
        new TaskDispatcher(status).onSuccess(null);
        // A success sets the status to 1 and a failure sets it to -1.
        assertEquals(1, status.status.get());
        new TaskDispatcher(status).onFailure(new Exception());
        assertEquals(-1, status.status.get());
        assertEquals(List.of("done"), seen);
    }

    @Test
    public void reportRoleBuildsAndSends() {
        // The builder lambda joins prefix, value and params, so "v" gives "y-v-p". The mode passed
        // to the sender is 1 while "key" is not among the enabled settings and 2 once it is.
        h2_2 reporter = new h2_2((y, z, flag, prefix, value, params) -> y + value + params, (report, mode) -> seen.add(report + ":" + mode), "y-", new h2_2.Request("-p"), "key");
        new TaskDispatcher(reporter).onSuccess("v");
        core.Registry.instance.settings.enabled.add("key");
        new TaskDispatcher(reporter).onSuccess("w");
        // The registry is a shared singleton, so the key is removed to leave other tests
        // unaffected.
        core.Registry.instance.settings.enabled.clear();
        assertEquals(List.of("y-v-p:1", "y-w-p:2"), seen);
    }

    @Test
    public void responseRoleDeliversAnEvent() {
        AdResponse response = new AdResponse();
        new TaskDispatcher(new ResponseHandler(event -> seen.add(event.response))).onSuccess(response);
        assertEquals(List.of(response), seen);
    }

    @Test
    public void callbackRolePassesResultsAndErrors() {
        TaskDispatcher dispatcher = new TaskDispatcher(callback);
        dispatcher.onSuccess(null);
        dispatcher.onFailure(new LoadError(3));
        dispatcher.onFailure(new RuntimeException());
        dispatcher.onFailure(new LoadError(0)); // RemoteException is only logged
        // A null result passes through as null. LoadError(3) is reported as "Load error 3" with
        // code 3, which prints as "Load error 33". Any other exception becomes "Internal error."
        // with code 1.
        assertEquals(Arrays.asList(null, "Load error 33", "Internal error.1"), seen);
    }

    @Test
    public void taskRoleMarksCompleteResults() {
        t0_2 task = new t0_2();
        new TaskDispatcher(task).accept(new LoadResult(false));
        // Accepting an incomplete LoadResult leaves field h at 0, and a complete one sets it to 1.
        assertEquals(0, task.h);
        new TaskDispatcher(task).accept(new LoadResult(true));
        assertEquals(1, task.h);
    }

    @Test
    public void consumerRolesForwardTheirPayload() {
        EventPayload event = new EventPayload();
        SignalPayload signal = new SignalPayload();
        g1_2 request = new g1_2("b", "d");
        new TaskDispatcher(event).accept((PayloadListener) seen::add);
        new TaskDispatcher(new AppEventInfo("app")).accept((n2_2) seen::add);
        new TaskDispatcher(request).accept((RequestListener) seen::add);
        new TaskDispatcher(signal).accept((SignalHandler) seen::add);
        // Each payload reaches the listener type that matches it. The AppEventInfo role passes its
        // "app" string, not itself.
        assertEquals(List.of(event, "app", request, signal), seen);
    }

    @Test
    public void bundleRoleSendsItsBundle() {
        Bundle bundle = new Bundle();
        new TaskDispatcher(bundle).sendTo(seen::add);
        assertEquals(List.of(bundle), seen);
    }

    @Test
    public void clearVideoViewUnregistersTheMediaView() {
        VideoController controller = new VideoController();
        controller.viewRegistry.put("_videoMediaView", "view");
        new TaskDispatcher(new NativeAdHolder(controller)).clearVideoView();
        new TaskDispatcher(new NativeAdHolder(null)).clearVideoView();
        // Clearing removes the _videoMediaView entry. A holder with a null controller does not
        // throw.
        assertTrue(controller.viewRegistry.isEmpty());
    }

    @Test
    public void applyToCopiesASharedBuilder() {
        ProtoMessage original = new ProtoMessage();
        MessageBuilder builder = new MessageBuilder(original, true);
        MessagePart part = new MessagePart();
        new TaskDispatcher(part).applyTo(builder);
        // The builder starts out shared with original, so applyTo copies the message before
        // setting the part. original keeps a null part and the builder is no longer shared.
        assertNull(original.part);
        assertSame(part, builder.message.part);
        assertFalse(builder.shared);
    }

    @Test
    public void loaderRoleAsksTheServiceForBOrD() throws Exception {
        TaskDispatcher dispatcher = new TaskDispatcher(new LoaderHolder(() -> (o3_2) u_2::o));
        g1_2 request = new g1_2("b", "d");
        // The loader yields "d" normally and "b" while Flags.useAlternate is on. The flag is
        // static, so it is switched back off.
        assertEquals("d", dispatcher.fetch(request).get());
        Flags.useAlternate.enabled = true;
        assertEquals("b", dispatcher.fetch(request).get());
        Flags.useAlternate.enabled = false;
    }

    @Test
    public void coordinatorStartsOneLoadOrFails() {
        SingleLoadCoordinator coordinator = new SingleLoadCoordinator(1);
        TaskDispatcher dispatcher = new TaskDispatcher(coordinator);
        g1_2 request = new g1_2("b", "d");
        AsyncResult first = dispatcher.fetch(request);
        // A second fetch, even for another request, returns the first AsyncResult and keeps the
        // first request, so only one load starts.
        assertSame(first, dispatcher.fetch(new g1_2("x", "y")));
        assertSame(request, coordinator.request);
        assertTrue(coordinator.timer.running);
        assertEquals(2, coordinator.state);
        assertEquals(1, coordinator.result.u.listeners.size());
        // A coordinator built with 0 fails the fetch with LoadError code 2.
        ExecutionException e = assertThrows(ExecutionException.class, () -> new TaskDispatcher(new SingleLoadCoordinator(0)).fetch(request).get());
        assertEquals(2, ((LoadError) e.getCause()).code);
    }

    @Test
    public void createRenderersGivesAudioThenVideo() {
        Handler handler = new Handler(Looper.getMainLooper());
        MediaRenderer[] renderers = new TaskDispatcher(new y1_2(app)).createRenderers(handler, null, null, null, null);
        AudioTrackRenderer audio = (AudioTrackRenderer) renderers[0];
        VideoTrackRenderer video = (VideoTrackRenderer) renderers[1];
        assertSame(app, audio.context);
        // Renderers come back audio first, then video, and both share one factory. The audio
        // renderer holds the application context, and its output config holds
        // AudioSupport.standard.
        assertSame(video.factory, audio.factory);
        assertSame(AudioSupport.standard, audio.output.config.v);
    }

    @Test
    public void readsCea708CaptionFormats() {
        byte[] bytes = {(byte) 134, 7, 1, 'e', 'n', 'g', (byte) 133, 64, 0};
        List formats = new TaskDispatcher().readCaptionFormats(new data.ByteSource(bytes));
        TrackFormat format = (TrackFormat) formats.get(0);
        assertEquals("application/cea-708", format.mimeType);
        assertEquals("eng", format.language);
        // These are the values the parser yields for the bytes above: a cea-708 format with
        // language eng, channel 5 and init data {1}.
        assertEquals(5, format.channel);
        assertArrayEquals(new byte[] {1}, (byte[]) format.initData.get(0));
        // A source the parser does not accept gives null, not an empty list.
        assertNull(new TaskDispatcher().readCaptionFormats(new data.ByteSource(new byte[] {5, 0})));
    }

    @Test
    public void retryRolePostsAfterTenSeconds() {
        new TaskDispatcher(new ValueHolder(new t0_2(), new TaskState(), new LoadResult(false))).invoke();
        // The retry is posted to the main looper 10,000 ms after the current uptime.
        assertEquals(10_000L, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void pendingRoleCompletesWithItsValue() {
        PendingTask task = new PendingTask("value");
        new TaskDispatcher(task).invoke();
        assertEquals("value", task.result);
    }

    @Test
    public void otherRolesAreInert() {
        TaskDispatcher dispatcher = new TaskDispatcher(app, null, null);
        assertNull(dispatcher.getJson());
        assertNull(dispatcher.getExtraJson());
        dispatcher.onTouch(null);
        // Dispatchers built from the ints 1 and 2 share one target object.
        assertSame(new TaskDispatcher(1).target, new TaskDispatcher(2).target);
    }
}
