/*
 * One class that plays many unrelated roles. Each constructor stores a variant number and a target
 * object, and each interface method casts target to the type its role needs. onSuccess, onFailure,
 * accept, fetch and invoke switch on variant to choose a behavior; the other methods assume one
 * fixed role. A method used on an instance built for another role fails when target is cast or
 * used. Roles include merging positioned loaders, posting network results to a handler, building
 * media renderers, parsing caption descriptors and passing request results to a remote callback.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MotionEvent;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

@Deprecated
public final class TaskDispatcher implements ResultCallback, PositionedLoader, ValueSupplier, JsonSource, VideoViewListener, gesture.TouchHandler, com.google.android.gms.ads.mediation.rtb.a_2, ItemConsumer, BuilderUpdater, BundleTarget, RequestLoader, EventTrigger {
    // Selects which role this instance plays; set by the constructor used.
    public final int variant;
    /**
     * Holds the object the current role works on. Its type depends on variant and is never checked
     * before a cast. It stays null for the no-argument constructor.
     */
    public Object target;

    public TaskDispatcher(Handler handler) {
        this.variant = 3;
        // The handler is wrapped so that postError and postResponse can post onto it through the
        // executor.
        HandlerExecutor handlerExecutor = new HandlerExecutor(handler);
        this.target = handlerExecutor;
    }

    public TaskDispatcher(ConfigSource configSource) {
        this.variant = 6;
        this.target = configSource;
    }

    /**
     * advance and nextPosition use this array and treat all its loaders as one combined loader.
     */
    public TaskDispatcher(PositionedLoader[] loaders) {
        this.variant = 7;
        this.target = loaders;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.f0_2 f0) {
        this.variant = 8;
        this.target = f0;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.t0_2 t0) {
        this.variant = 10;
        this.target = t0;
    }

    public TaskDispatcher(SignalSpec signalSpec) {
        this.variant = 11;
        this.target = signalSpec;
    }

    public TaskDispatcher(SignalsCallback signalsCallback) {
        this.variant = 12;
        this.target = signalsCallback;
    }

    /**
     * No target is set, so only methods that ignore target work on this instance: getJson, onTouch
     * and getExtraJson.
     */
    public TaskDispatcher() {
        this.variant = 5;
    }

    public TaskDispatcher(AsyncResult asyncResult) {
        this.variant = 13;
        this.target = asyncResult;
    }

    public TaskDispatcher(Bundle bundle) {
        this.variant = 14;
        this.target = bundle;
    }

    public TaskDispatcher(StatusHolder statusHolder) {
        this.variant = 15;
        this.target = statusHolder;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.w1_2 w1) {
        this.variant = 16;
        this.target = w1;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.y1_2 y1) {
        this.variant = 17;
        this.target = y1;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.h2_2 h2) {
        this.variant = 18;
        this.target = h2;
    }

    public TaskDispatcher(EventPayload eventPayload) {
        this.variant = 19;
        this.target = eventPayload;
    }

    public TaskDispatcher(AppEventInfo appEventInfo) {
        this.variant = 20;
        this.target = appEventInfo;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.g1_2 g1) {
        this.variant = 21;
        this.target = g1;
    }

    public TaskDispatcher(SignalPayload signalPayload) {
        this.variant = 22;
        this.target = signalPayload;
    }

    public TaskDispatcher(PendingTask pendingTask) {
        this.variant = 23;
        this.target = pendingTask;
    }

    public TaskDispatcher(NativeAdHolder nativeAdHolder) {
        this.variant = 24;
        this.target = nativeAdHolder;
    }

    public TaskDispatcher(ResponseHandler responseHandler) {
        this.variant = 25;
        this.target = responseHandler;
    }

    public TaskDispatcher(LoaderHolder loaderHolder) {
        this.variant = 26;
        this.target = loaderHolder;
    }

    public TaskDispatcher(SingleLoadCoordinator coordinator) {
        this.variant = 27;
        this.target = coordinator;
    }

    public TaskDispatcher(RequestCallback requestCallback) {
        this.variant = 28;
        this.target = requestCallback;
    }

    public TaskDispatcher(MessagePart messagePart) {
        this.variant = 29;
        this.target = messagePart;
    }

    public TaskDispatcher(LoadTracker loadTracker) {
        this.variant = 1;
        this.target = loadTracker;
    }

    public TaskDispatcher(int i) {
        this.variant = 2;
        // Whatever int is passed, target ends up as d7_2.y.
        ValueFactory valueFactory = com.google.android.gms.internal.ads.r6_2.v;
        com.google.android.gms.internal.ads.r6_2 instance = com.google.android.gms.internal.ads.d7_2.y;
        this.target = instance;
    }

    public TaskDispatcher(ValueHolder valueHolder) {
        this.variant = 9;
        this.target = valueHolder;
    }

    public TaskDispatcher(EventSource eventSource) {
        this.variant = 4;
        this.target = eventSource;
    }

    public TaskDispatcher(Context context, TaskDispatcher dispatcher, byte[] bs) {
        this.variant = 0;
        // Wraps the context and dispatcher in a ContextTask, which becomes the target.
        this.target = new ContextTask(context, dispatcher, null);
    }

    /**
     * Both JSON getters return null for every variant.
     */
    @Override
    public final JSONObject getJson() {
        return null;
    }

    /**
     * Treats the loaders as one. Each round finds the earliest pending position and advances every
     * loader waiting there. Rounds repeat until no loader progresses or none has a position
     * pending, and the method returns true if any round made progress. For example, with loaders
     * at 5 and 8, round one advances the one at 5; if it moves on to 9, the next round advances
     * the one at 8.
     */
    @Override
    public final boolean advance(long position) {
        boolean advanced = false;
        boolean roundAdvanced = false;
        while (true) {
            long next = nextPosition();
            // Long.MIN_VALUE from nextPosition means no loader has anything pending.
            if (next == Long.MIN_VALUE) {
                return advanced;
            }
            boolean progressed = false;
            for (PositionedLoader loader : (PositionedLoader[]) this.target) {
                // Only loaders tied for the earliest position advance in a round. Later loaders
                // wait until the earlier ones move past them.
                if (loader.nextPosition() == next) {
                    progressed |= loader.advance(position);
                }
            }
            advanced |= progressed;
            roundAdvanced = progressed;
            // A round with no progress ends the loop. Without this check, a loader that never
            // advances would keep the loop spinning forever.
            if (!roundAdvanced) {
                return advanced;
            }
        }
    }

    @Override
    public final void clearVideoView() {
        // Removes the _videoMediaView entry while holding the controller's monitor. A null
        // controller is skipped.
        VideoController videoController = ((NativeAdHolder) this.target).videoController;
        if (videoController != null) {
            synchronized (videoController) {
                videoController.viewRegistry.remove("_videoMediaView");
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Object result = null;
        switch (this.variant) {
            case 1:
                Boolean bool = (Boolean) obj;
                ((LoadTracker) this.target).callback.notifyDone();
                return;
            case 13:
                result = (Void) obj;
                com.google.android.gms.internal.ads.i1_2.l.remove((AsyncResult) this.target);
                return;
            case 15:
                ((AtomicInteger) ((StatusHolder) this.target).status).set(1);
                return;
            case 18:
                String str = (String) obj;
                com.google.android.gms.internal.ads.h2_2 reporter = (com.google.android.gms.internal.ads.h2_2) this.target;
                // The second argument to send is 2 when the registry setting for reporter.u is
                // enabled, and 1 otherwise.
                reporter.B.send(reporter.A.build(reporter.y, reporter.z, false, "", str, reporter.z.params), true != core.Registry.instance.settings.isEnabled(reporter.u) ? 1 : 2);
                return;
            case 25:
                ((ResponseHandler) this.target).sink.deliver(new ResponseEvent((AdResponse) obj));
                return;
            default:
                // Any variant not listed lands here, so target must be a RequestCallback. Other
                // target types fail at the cast.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    ((RequestCallback) this.target).onResult(parcelFileDescriptor);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException from the remote callback is only logged; it does not reach
                    // the caller.
                    support.LogUtil.warn("Service can't call client", e);
                    return;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.variant;
        if (kind == 10) {
            com.google.android.gms.internal.ads.t0_2 adTask = (com.google.android.gms.internal.ads.t0_2) this.target;
            LoadResult loadResult = (LoadResult) obj;
            Objects.requireNonNull(adTask);
            if (loadResult.isComplete()) {
                // An incomplete LoadResult leaves h unchanged.
                adTask.h = 1;
            }
        } else if (kind == 19) {
            EventPayload eventPayload = (EventPayload) this.target;
            ((PayloadListener) obj).onPayload(eventPayload);
        } else if (kind == 20) {
            AppEventInfo appEventInfo = (AppEventInfo) this.target;
            ((com.google.android.gms.internal.ads.n2_2) obj).c(appEventInfo.config.value);
        } else if (kind != 21) {
            SignalPayload signalPayload = (SignalPayload) this.target;
            ((SignalHandler) obj).onSignal(signalPayload);
        } else {
            com.google.android.gms.internal.ads.g1_2 request = (com.google.android.gms.internal.ads.g1_2) this.target;
            ((RequestListener) obj).onRequest(request);
        }
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public final void sendTo(BundleReceiver receiver) {
        // Variant 14 passes the stored Bundle to the receiver.
        receiver.receive((Bundle) this.target);
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.variant) {
            case 1:
                return;
            case 13:
                com.google.android.gms.internal.ads.i1_2.l.remove((AsyncResult) this.target);
                return;
            case 15:
                ((AtomicInteger) ((StatusHolder) this.target).status).set(-1);
                return;
            case 18:
                return;
            case 25:
                return;
            default:
                try {
                    RequestCallback callback = (RequestCallback) this.target;
                    // ErrorMapper supplies a fallback message and a code. The code is always sent,
                    // and the fallback message replaces the throwable's own message only when
                    // o5_2.d returns true for it.
                    client.ErrorInfo errorInfo = ErrorMapper.map(th);
                    String message = th.getMessage();
                    boolean missing = com.google.android.gms.internal.ads.o5_2.d(message);
                    String str = th.getMessage();
                    if (missing) {
                        str = errorInfo.message;
                    }
                    callback.onError(new support.ErrorParcel(str, errorInfo.code));
                    return;
                } catch (RemoteException e) {
                    support.LogUtil.warn("Service can't call client", e);
                    return;
                }
        }
    }

    @Override
    public final void applyTo(MessageBuilder builder) {
        MessagePart part = (MessagePart) this.target;
        // When the builder's message is shared, it is copied and marked unshared first, so the
        // part is set on the builder's own copy.
        if (builder.shared) {
            builder.copy();
            builder.shared = false;
        }
        ProtoMessage.setPart((ProtoMessage) builder.message, part);
    }

    @Override
    public final AsyncResult fetch(com.google.android.gms.internal.ads.g1_2 request) {
        switch (this.variant) {
            case 26:
                return ((com.google.android.gms.internal.ads.o3_2) ((LoaderHolder) this.target).serviceProvider.get()).i4(((Boolean) Flags.useAlternate.value()).booleanValue() ? request.B : request.D);
            default:
                SingleLoadCoordinator coordinator = (SingleLoadCoordinator) this.target;
                // All state checks and changes happen under coordinator.lock, so two calls running
                // at once cannot both start the load.
                synchronized (coordinator.lock) {
                    int state = coordinator.state;
                    // Only states 1 and 2 accept a request; any other state gets an n8_2 holding
                    // LoadError 2. The first accepted call sets state to 2, records the request,
                    // starts the timer and registers a CompletionListener on the background
                    // executor. Later calls return the same result without starting again.
                    if (state == 1 || state == 2) {
                        if (!coordinator.started) {
                            coordinator.state = 2;
                            coordinator.started = true;
                            coordinator.request = request;
                            coordinator.timer.start();
                            com.google.android.gms.internal.ads.s1_2 pending = coordinator.result;
                            CompletionListener listener = new CompletionListener(coordinator);
                            TaskExecutor executor = AdExecutors.background;
                            pending.u.f(listener, executor);
                        }
                        return coordinator.result;
                    }
                    LoadError loadError = new LoadError(2);
                    return new com.google.android.gms.internal.ads.n8_2(loadError);
                }
        }
    }

    /**
     * Marks the request and posts a TaskRunnable carrying an error response to the handler. Only
     * an instance built with the Handler constructor works here, since target is cast to
     * HandlerExecutor.
     */
    public final void postError(NetRequest request, NetError error) {
        request.mark("post-error");
        network.NetResponse response = new network.NetResponse(error);
        Executor executor = (Executor) this.target;
        support.TaskRunnable runnable = new support.TaskRunnable(request, response, null);
        ((HandlerExecutor) executor).handler.post(runnable);
    }

    /**
     * Builds two renderers, audio first and then video, which share the context, adapter factory,
     * codec selector and handler. The audio renderer gets an AudioOutput set up with the standard
     * audio support and an empty stage list.
     */
    public final MediaRenderer[] createRenderers(Handler handler, VideoEventListener videoListener, AudioEventListener audioListener, TextSink textSink, MetadataSink metadataSink) {
        com.google.android.gms.internal.ads.y1_2 owner = (com.google.android.gms.internal.ads.y1_2) this.target;
        Context context = owner.w;
        int mode = CodecDefaults.mode;
        CodecSelector selector = CodecSelector.standard;
        AudioSupport audioSupport = AudioSupport.standard;
        AudioStage[] stages = new AudioStage[0];
        com.google.android.gms.internal.ads.b1_2 config = new com.google.android.gms.internal.ads.b1_2(12);
        if (audioSupport == null) {
            Objects.requireNonNull(audioSupport, "Both parameters are null");
        }
        config.v = audioSupport;
        config.x = new ValueHolder(stages);
        AudioOutput output = new AudioOutput(config);
        AdapterFactory factory = AdapterFactory.standard;
        AudioTrackRenderer audioRenderer = new AudioTrackRenderer(context, factory, selector, handler, audioListener, output);
        return new MediaRenderer[]{audioRenderer, new VideoTrackRenderer(owner.w, factory, selector, handler, videoListener)};
    }

    /**
     * Sets delivered under request.lock before posting. The runnable is carried to the handler
     * together with the response inside the TaskRunnable.
     */
    public final void postResponse(NetRequest request, network.NetResponse response, Runnable runnable) {
        synchronized (request.lock) {
            request.delivered = true;
        }
        request.mark("post-response");
        Executor executor = (Executor) this.target;
        support.TaskRunnable task = new support.TaskRunnable(request, response, runnable);
        ((HandlerExecutor) executor).handler.post(task);
    }

    /**
     * Parses descriptor bytes into caption TrackFormats. It returns the list built for the last
     * tag-134 descriptor, or the target list if none appears.
     */
    public final List readCaptionFormats(data.ByteSource source) {
        byte[] bytes = (byte[]) source.bytes;
        int length = bytes.length;
        List formats = (List) this.target;
        int offset = 0;
        // Each descriptor is a tag byte, a length byte and its body.
        while (length - offset > 0) {
            int lengthIndex = offset + 1;
            int tag = bytes[offset] & 255;
            int bodyStart = lengthIndex + 1;
            // offset jumps to the next descriptor: the body start plus the unsigned length byte.
            // For example, tag 134 with length 5 at offset 0 puts the body at 2 and the next
            // descriptor at 7.
            offset = (bytes[lengthIndex] & 255) + bodyStart;
            boolean valid = true;
            // Tag 134 lists caption services.
            if (tag == 134) {
                ArrayList list = new ArrayList<>();
                formats = list;
                int position = bodyStart + 1;
                // The low five bits of the first body byte give the entry count, so there are at
                // most 31 entries.
                int count = bytes[bodyStart] & 255 & 31;
                for (int index = 0; index < count; index++) {
                    Charset charset = TextEncodings.defaultCharset;
                    // Each entry takes six bytes: a three-byte language code, a flags byte, an
                    // extra byte and one byte that is skipped.
                    String language = new String(bytes, position, 3, charset);
                    int flagsIndex = position + 3;
                    int extraIndex = flagsIndex + 1;
                    int flags = bytes[flagsIndex] & 255;
                    int digital = flags & 128;
                    int channel;
                    String mimeType;
                    // A set high bit means a CEA-708 service, whose channel is the low six bits. A
                    // clear bit means CEA-608, with the channel fixed at 1.
                    if (digital != 0) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    int afterExtra = extraIndex + 1;
                    byte extra = (byte) (bytes[extraIndex] & 255);
                    position = afterExtra + 1;
                    // The check that the next entry starts within the array is passed to k2_2.o.
                    com.google.android.gms.internal.ads.k2_2.o(position >= 0 && position <= length);
                    // Only 708 entries get init data: a single byte 1 when bit 6 of the extra byte
                    // is set, and 0 otherwise. 608 entries get null.
                    List initData = digital != 0 ? Collections.singletonList((extra & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    RosterResponseHandler builder = new RosterResponseHandler();
                    builder.mimeType = mimeType;
                    builder.language = language;
                    builder.channel = channel;
                    builder.initData = initData;
                    list.add(new TrackFormat(builder));
                }
            }
            // The next descriptor offset must lie within the array; this check is passed to k2_2.o
            // before the loop continues.
            if (offset < 0 || offset > length) {
                valid = false;
            }
            com.google.android.gms.internal.ads.k2_2.o(valid);
        }
        return formats;
    }

    @Override
    public final long nextPosition() {
        PositionedLoader[] loaders = (PositionedLoader[]) this.target;
        long next = Long.MAX_VALUE;
        for (PositionedLoader loader : loaders) {
            long position = loader.nextPosition();
            if (position != Long.MIN_VALUE) {
                next = Math.min(next, position);
            }
        }
        // If next is still MAX_VALUE, every loader was finished or the array was empty, so the
        // combined loader reports finished too.
        if (next == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return next;
    }

    @Override
    public final Object get() {
        // Variant 8 reads flag_configuration from the target's e, passing {} as the default.
        return ((com.google.android.gms.internal.ads.f0_2) this.target).e.getString("flag_configuration", "{}");
    }

    @Override
    public final void invoke() {
        // Variant 9 posts a TaskRunnable for the stored task, state and result to f_2.i with a
        // delay of 10000. Every other variant completes the PendingTask with its own value.
        if (this.variant != 9) {
            PendingTask pendingTask = (PendingTask) this.target;
            pendingTask.complete(pendingTask.value);
            return;
        }
        ValueHolder valueHolder = (ValueHolder) this.target;
        com.google.android.gms.internal.ads.t0_2 adTask = (com.google.android.gms.internal.ads.t0_2) valueHolder.first;
        TaskState taskState = (TaskState) valueHolder.second;
        LoadResult loadResult = (LoadResult) valueHolder.third;
        com.google.android.gms.ads.internal.util.f_2.i.postDelayed(new support.TaskRunnable(adTask, taskState, loadResult), 10000L);
    }

    @Override
    public final JSONObject getExtraJson() {
        return null;
    }
}
