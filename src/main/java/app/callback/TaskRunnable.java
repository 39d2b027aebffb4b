/*
 * Packs many unrelated small jobs into one Runnable. Each constructor fixes kind, target and
 * argument. run() switches on kind, casts the two objects back to the types that branch expects
 * and does that one job. The jobs range from fragment and activity UI setup, reporting to a Room
 * query callback, media codec start-up and surface swaps to camera preview requests and packaging
 * a barcode scan result as an Intent. Branches share nothing but the locals declared at the top of
 * run(). Any throwable, checked ones included, leaves run() unwrapped through rethrow.
 */
package app.callback;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.editmedia.ShowRoomsRunnable;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.ui.view.DisablePagingViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.journeyapps.barcodescanner.a_2$a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import kotlin.collections.CollectionsKt;

import history.HistoryPagerAdapter;

import ids.ItemIds;

import kotlin.jvm.internal.Intrinsics;
import member.MemberAdapter;

import pb.c1_2;

import pdf.PdfCallback;

import app.usercheck.UserCheckAdapter;

import app.ads.wm1;

import reflection.ReflectionDetailFragment;

import sorting.RoomComparator;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). It is set only by the constructors and never changes.
     */
    public final int kind;
    /**
     * What target and argument hold depends on kind. For kind 3 the user list is the target and
     * the activity is the argument.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            // Stays null unless the scan branch writes its frame image to a file. A null path
            // means no image extra is added.
            String imagePath = null;
            int one = 1;
            // Numbers the byte-segment extras in the scan branch, starting at 0.
            int extraIndex = 0;
            switch (kind) {
                case 0:
                    // Reports the string in argument to the stored query callback, with a new
                    // empty list as the bind arguments.
                    ObserverHolder holder = (ObserverHolder)target;
                    String name = (String)this.argument;
                    holder.observer.onQuery(name, new ArrayList(0));
                    break;
                case 1:
                    String url = (String)argument;
                    WebViewActivity activity = (WebViewActivity)target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Opens the URL on whichever thread runs this task. A malformed URL or an I/O
                    // failure leaves run() unwrapped through rethrow.
                    InputStream stream = new URL(url).openStream();
                    PDFView.Configurator loader = ((PDFView)activity.findCachedView(ItemIds.web_view_pdf)).fromStream(stream);
                    loader.b = new PdfCallback(activity);
                    loader.a();
                    break;
                case 2:
                    ChildDetailFragment fragment = (ChildDetailFragment)target;
                    String childId = (String)this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(childId, "childId");
                    // When isUiReady() returns false nothing is built, so the task does nothing.
                    if (fragment.isUiReady()) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                        Calendar calendar = fragment.mCalendar;
                        // Each run replaces any earlier adapter with a new one built from the
                        // fragment's calendar and the child id.
                        fragment.mHistoryAdapter = new HistoryPagerAdapter(fragmentManager, calendar, childId);
                        int viewPagerId = ItemIds.child_detail_viewpager;
                        ViewPager pager = (DisablePagingViewPager)fragment.findCachedView(viewPagerId);
                        HistoryPagerAdapter adapter = fragment.mHistoryAdapter;
                        // Kotlin late-init check. The field was assigned a new adapter just above,
                        // so the check passes on this path.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHistoryAdapter");
                            throw null;
                        }
                        // The adapter is attached before the pager is told to keep 2 pages off
                        // screen on each side, open at page 20 and allow swiping.
                        pager.setAdapter(adapter);
                        ((DisablePagingViewPager)fragment.findCachedView(viewPagerId)).setOffscreenPageLimit(2);
                        ((DisablePagingViewPager)fragment.findCachedView(viewPagerId)).setCurrentItem(20);
                        ((DisablePagingViewPager)fragment.findCachedView(viewPagerId)).setPagingEnabled(true);
                    }
                    break;
                case 3:
                    // Builds the room list for the activity from the users. Each user adds at most
                    // one room, preferring its first room and falling back to its second. The
                    // rooms are then sorted, an "all" entry goes first, a focus-group entry goes
                    // last if the activity has focus groups, and the result is posted to the main
                    // thread.
                    List users = (List)target;
                    EditMediaActivity editMediaActivity = (EditMediaActivity)argument;
                    Intrinsics.checkNotNullParameter(editMediaActivity, "this$0");
                    ArrayList rooms = new ArrayList();
                    ArrayList roomIds = new ArrayList();
                    // A null or empty user list skips to the fixed entries, giving only "all" plus
                    // the focus-group entry when present.
                    if ((users != null && !users.isEmpty() ? 0 : 1) == 0) {
                        for (UserEntity user : (List<UserEntity>)users) {
                            String roomId = user.getRoomId();
                            RoomEntity room;
                            String roomName;
                            // The labeled block picks room and roomName. Leaving by break l2 uses
                            // the first room, falling out of its end uses the second, and continue
                            // skips the user.
                            l2: {
                                if ((roomId != null && roomId.length() != 0 ? 0 : 1) == 0) {
                                    String roomName1 = user.getRoomName();
                                    // The first room counts only if its id and name are both
                                    // non-empty and its id is not yet in roomIds; otherwise
                                    // control drops to the second room. Example: user A with first
                                    // room r1 named Red, then user B with first room r1 and second
                                    // room r2 named Blue, yields Red from A and Blue from B.
                                    if ((roomName1 != null && roomName1.length() != 0 ? 0 : 1) == 0 && !CollectionsKt.contains(roomIds, user.getRoomId())) {
                                        String roomId1 = user.getRoomId();
                                        Intrinsics.checkNotNull(roomId1);
                                        // roomIds records the ids already used, so a room shared
                                        // by several users appears once.
                                        roomIds.add(roomId1);
                                        room = new RoomEntity();
                                        room.setId(user.getRoomId());
                                        roomName = user.getRoomName();
                                        break l2;
                                    }
                                }
                                String roomId2 = user.getRoomId2();
                                // With no usable second room id, an empty second name or an id
                                // already seen, the user adds no room.
                                if ((roomId2 != null && roomId2.length() != 0 ? 0 : 1) != 0) continue;
                                String roomName1 = user.getRoomName2();
                                if ((roomName1 != null && roomName1.length() != 0 ? 0 : 1) != 0 || roomIds.contains(user.getRoomId2())) continue;
                                roomIds.add(user.getRoomId2());
                                room = new RoomEntity();
                                room.setId(user.getRoomId2());
                                roomName = user.getRoomName2();
                            }
                            // Every room built from a user is marked checked.
                            room.setRoomName(roomName);
                            room.setChecked(true);
                            rooms.add(room);
                        }
                    }
                    // Sorting runs only with two or more rooms, and before the fixed entries are
                    // added, so those keep their ends of the list.
                    if (rooms.size() > 1) {
                        CollectionsKt.sortWith(rooms, new RoomComparator());
                    }
                    RoomEntity all = new RoomEntity();
                    all.setRoomName(editMediaActivity.getString(R.string.all));
                    // The "all" entry uses the same string resource for name and id and is
                    // inserted at index 0, ahead of the sorted rooms.
                    all.setRoomId(editMediaActivity.getString(R.string.all));
                    all.setChecked(true);
                    rooms.add(0, all);
                    Collection focusGroup = editMediaActivity.mFocusGroups;
                    if ((focusGroup != null && !focusGroup.isEmpty() ? 0 : one) == 0) {
                        // The focus-group entry is appended last and, unlike the others, is not
                        // marked checked.
                        RoomEntity focusRoom = new RoomEntity();
                        focusRoom.setRoomName(editMediaActivity.getString(R.string.focus_group));
                        focusRoom.setRoomId(editMediaActivity.getString(R.string.focus_group));
                        rooms.add(rooms.size(), focusRoom);
                    }
                    Looper mainLooper = Looper.getMainLooper();
                    // The rooms and the original users go to ShowRoomsRunnable on the main looper,
                    // so the view work runs on the main thread whatever thread built the list.
                    new Handler(mainLooper).post(new ShowRoomsRunnable(editMediaActivity, rooms, users));
                    break;
                case 4:
                    ReflectionDetailFragment reflectionFragment = (ReflectionDetailFragment)target;
                    // A member adapter is built over the given list with the fragment's activity
                    // and attached to the member RecyclerView. The late-init check below passes
                    // because the field was just assigned.
                    ArrayList members = (ArrayList)argument;
                    Intrinsics.checkNotNullParameter(reflectionFragment, "this$0");
                    Intrinsics.checkNotNullParameter(members, "$members");
                    BaseActivity baseActivity = reflectionFragment.getBaseActivity();
                    reflectionFragment.mMemberAdapter = new MemberAdapter(baseActivity, false, members);
                    RecyclerView recyclerView = (RecyclerView)reflectionFragment.findCachedView(ItemIds.reflection_detail_rv_member);
                    MemberAdapter memberAdapter = reflectionFragment.mMemberAdapter;
                    if (memberAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMemberAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(memberAdapter);
                    break;
                case 5:
                    TagPeopleActivity tagPeopleActivity = (TagPeopleActivity)target;
                    String filter = (String)argument;
                    Intrinsics.checkNotNullParameter(tagPeopleActivity, "this$0");
                    Intrinsics.checkNotNullParameter(filter, "$filter");
                    // Throws Kotlin's uninitialized-property error if the activity's adapter has
                    // not been set yet. Otherwise a new filter over that adapter runs with the
                    // text.
                    UserCheckAdapter userCheckAdapter = tagPeopleActivity.mAdapter;
                    if (userCheckAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    new UserCheckAdapter.UserFilter(userCheckAdapter).filter(filter);
                    break;
                case 6:
                    JobService service = (JobInfoSchedulerService)target;
                    JobParameters params = (JobParameters)argument;
                    // Reports the job done with false, so the scheduler does not reschedule it.
                    service.jobFinished(params, false);
                    break;
                case 7:
                    pb.d0_2 internalPlayer = (pb.d0_2)target;
                    c1_2 message = (c1_2)argument;
                    Objects.requireNonNull(internalPlayer);
                    // A failure from b is logged and then rethrown wrapped in a RuntimeException,
                    // so it surfaces on the thread running this task.
                    try {
                        internalPlayer.b(message);
                    } catch (pb.o_2 e) {
                        gd.q_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                    break;
                case 8:
                    fc.f_2 gate = (fc.f_2)target;
                    MediaCodec mediaCodec = (MediaCodec)argument;
                    // Everything below runs under the lock gate.a, and nothing happens once gate.l
                    // is set. Otherwise the counter gate.k is decremented: above zero the task
                    // just returns; at exactly zero gate.b() is called and the codec is started if
                    // one was given. Below zero, or when start fails, the error goes to gate.d.
                    // Example: with k at 2 the codec starts on the second run.
                    synchronized (gate.a) {

                        if (!gate.l) {
                            long count = gate.k -= 1L;
                            if (count <= 0L) {
                                IllegalStateException e;
                                if (count < 0L) {
                                    // Falling below zero means more runs than the counter allowed,
                                    // and a message-less IllegalStateException is reported.
                                    e = new IllegalStateException();
                                }
                                else {
                                    gate.b();
                                    if (mediaCodec == null) {
                                        // break exits the switch and releases the lock. A null
                                        // codec means nothing is started.
                                        break; // case 8
                                    }
                                    try {
                                        mediaCodec.start();
                                        break; // case 8
                                    } catch (IllegalStateException e1) {
                                        e = e1;
                                    } catch (Exception e1) {
                                        // Any other exception from start is wrapped in
                                        // IllegalStateException before it reaches gate.d.
                                        e = new IllegalStateException(e1);
                                    }
                                }
                                gate.d(e);
                            }
                        }
                    }
                    break;
                case 10:
                    gd.u_2 owner = (gd.u_2)target;
                    gd.u_2.b_2 callback = (gd.u_2.b_2)argument;
                    int current;
                    // The value is read under the lock owner.c, but the callback runs after the
                    // lock is released, so the value may have changed by then.
                    synchronized (owner.c) {
                        current = owner.d;
                    }
                    callback.a(current);
                    break;
                case 11:
                    hd.o_2.a_2 wrapper = (hd.o_2.a_2)target;
                    String text = (String)argument;
                    // Forwards the text to the object reached through wrapper.b.
                    hd.o_2 owner2 = wrapper.b;
                    owner2.g(text);
                    break;
                case 12:
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView)target;
                    SurfaceTexture newTexture = (SurfaceTexture)argument;
                    // The old texture and surface are remembered first. The fields then point at
                    // the new texture and a Surface wrapping it, and each listener in view.u gets
                    // the new surface. Only after that are the old ones released, so listeners
                    // move to the new surface before the old one goes.
                    SurfaceTexture oldTexture = view.A;
                    Surface oldSurface = view.B;
                    Surface newSurface = new Surface(newTexture);
                    view.A = newTexture;
                    view.B = newSurface;
                    for (SphericalGLSurfaceView.VideoSurfaceListener listener : view.u) {
                        listener.B(newSurface);
                    }
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    break;
                case 13:
                    gh.w_2 optionalProvider = (gh.w_2)target;
                    di.b_2 value = (di.b_2)argument;
                    // Only the first call finds optionalProvider.b still equal to gh.v_2.a. Any later call
                    // throws.
                    if (optionalProvider.b != gh.v_2.a) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    di.a_2.a_3 pending;
                    // The pending receiver is taken and cleared, and the value stored, under the
                    // provider's lock. The receiver is then called outside the lock.
                    synchronized (optionalProvider) {
                        pending = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = value;
                    }
                    pending.b(value);
                    break;
                case 14:
                    ji.r_2 source = (ji.r_2)target;
                    gf.j_2 taskSource = (gf.j_2)argument;
                    Objects.requireNonNull(source);
                    // A produced bitmap goes to t on taskSource.a, and any Exception goes to s
                    // instead of escaping.
                    try {
                        Bitmap bitmap = source.b();
                        taskSource.a.t(bitmap);
                    } catch (Exception e) {
                        taskSource.a.s(e);
                    }
                    break;
                case 15:
                    a_2$a holder_2 = (a_2$a)target;
                    pj.b_2 result = (pj.b_2) argument;
                    com.journeyapps.barcodescanner.a_2 scanner = holder_2.this$0;
                    // Image capture happens only when scanner.d is set; otherwise the Intent
                    // carries no image path.
                    if (scanner.d) {
                        pj.o_2 frame = result.b;
                        Objects.requireNonNull(frame);
                        wm1 yuv = frame.a;
                        int rectWidth = yuv.b;
                        int rectHeight = yuv.c;
                        // The crop rectangle covers the whole frame, using the width and height of
                        // frame.a.
                        Rect rect = new Rect(0, 0, rectWidth, rectHeight);
                        wm1 yuvCopy = frame.a;
                        byte[] yuvBytes = yuvCopy.a;
                        int imageFormat = frame.b;
                        int imageWidth = yuvCopy.b;
                        int imageHeight = yuvCopy.c;
                        YuvImage image = new YuvImage(yuvBytes, imageFormat, imageWidth, imageHeight, null);
                        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                        // The frame is compressed to JPEG at quality 90, then decoded with
                        // inSampleSize 2, which halves each side. Example: a 1280 by 720 frame
                        // gives a 640 by 360 bitmap.
                        image.compressToJpeg(rect, 90, jpeg);
                        byte[] jpegBytes = jpeg.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                        int rotation = frame.c;
                        // A non-zero frame.c is applied as degrees through a Matrix. For 90, the
                        // 640 by 360 bitmap becomes 360 by 640.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        }
                        try {
                            // The bitmap is written as a JPEG at quality 100 to a new temp file in
                            // the cache directory of scanner.a. On IOException a warning is logged
                            // and imagePath stays null.
                            File file = File.createTempFile("barcodeimage", ".jpg", scanner.a.getCacheDir());
                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            imagePath = file.getAbsolutePath();
                        } catch (IOException e) {
                            Log.w("a", "Unable to create temporary file and store bitmap! " + e);
                        }
                    }
                    // The Intent always carries the text and format. Every other extra is added
                    // only when its data exists.
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    intent.addFlags(524288);
                    intent.putExtra("SCAN_RESULT", result.a.a);
                    intent.putExtra("SCAN_RESULT_FORMAT", result.a.d.toString());
                    byte[] rawBytes = result.a.b;
                    // Raw bytes are added only when present and non-empty.
                    if (rawBytes != null && rawBytes.length > 0) {
                        intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                    }
                    // With a null metadata map, only the basic extras and any image path are sent.
                    Map hints = result.a.e;
                    if (hints != null) {
                        ResultMetadataType upcKey = ResultMetadataType.UPC_EAN_EXTENSION;
                        if (hints.containsKey(upcKey)) {
                            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", hints.get(upcKey).toString());
                        }
                        Number number = (Number)hints.get(ResultMetadataType.ORIENTATION);
                        if (number != null) {
                            intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                        }
                        String correctionLevel = (String)hints.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                        if (correctionLevel != null) {
                            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", correctionLevel);
                        }
                        // Each byte segment gets its own numbered extra, so two segments become
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        Iterable iterable = (Iterable)hints.get(ResultMetadataType.BYTE_SEGMENTS);
                        if (iterable != null) {
                            for (byte[] segment : (Iterable<byte[]>) iterable) {
                                intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + extraIndex, segment);
                                extraIndex++;
                            }
                        }
                    }
                    if (imagePath != null) {
                        intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                    }
                    // The result is set before scanner.a() is called.
                    scanner.a.setResult(Activity.RESULT_OK, intent);
                    scanner.a();
                    break;
                default:
                    // Handles kind 16 and any kind without its own case. A frame is requested only
                    // when cam.a is non-null and cam.e is set. The shared callback object cam.m is
                    // given data and registered for one shot, so one frame is delivered per
                    // request, and a later request overwrites data before that frame arrives.
                    qj.c_2 preview = (qj.c_2)target;
                    PreviewCallback data = (PreviewCallback)argument;
                    qj.d_2 cam = preview.c;
                    Camera camera = cam.a;
                    if (camera != null && cam.e) {
                        qj.d_2.a_2 previewCallback = cam.m;
                        previewCallback.a = data;
                        camera.setOneShotPreviewCallback(previewCallback);
                    }
                    break;
            }
        } catch (Throwable error) {
            // Checked exceptions, such as the IOException from opening the URL, leave run() as
            // they are even though run() declares none.
            throw rethrow(error);
        }
    }
    public TaskRunnable(ChildDetailFragment fragment, String childId) { // case 2
        this.kind = 2;
        this.target = fragment;
        this.argument = childId;
    }

    public TaskRunnable(TagPeopleActivity activity, String filter) { // case 5
        this.kind = 5;
        this.target = activity;
        this.argument = filter;
    }

    public TaskRunnable(JobInfoSchedulerService service, JobParameters params) { // case 6
        this.kind = 6;
        this.target = service;
        this.argument = params;
    }

    public TaskRunnable(SphericalGLSurfaceView view, SurfaceTexture texture) { // case 12
        this.kind = 12;
        this.target = view;
        this.argument = texture;
    }

    public TaskRunnable(a_2$a holder, pj.b_2 result) { // case 15
        this.kind = 15;
        this.target = holder;
        this.argument = result;
    }

    /**
     * Each run of this task counts once against gate.k.
     */
    public TaskRunnable(fc.f_2 gate, MediaCodec mediaCodec) { // case 8
        this.kind = 8;
        this.target = gate;
        this.argument = mediaCodec;
    }

    public TaskRunnable(gd.u_2 owner, gd.u_2.b_2 callback) { // case 10
        this.kind = 10;
        this.target = owner;
        this.argument = callback;
    }

    public TaskRunnable(gh.w_2 holder, di.b_2 value) { // case 13
        this.kind = 13;
        this.target = holder;
        this.argument = value;
    }

    public TaskRunnable(hd.o_2.a_2 wrapper, String text) { // case 11
        this.kind = 11;
        this.target = wrapper;
        this.argument = text;
    }

    /**
     * The URL comes first in the parameters, but the activity is still stored as target and the
     * URL as argument.
     */
    public TaskRunnable(String url, WebViewActivity activity) { // case 1
        this.kind = 1;
        this.argument = url;
        this.target = activity;
    }

    /**
     * Stores the user list as target and the activity as argument, matching the casts in the kind
     * 3 branch.
     */
    public TaskRunnable(List users, EditMediaActivity activity) { // case 3
        this.kind = 3;
        this.target = users;
        this.argument = activity;
    }

    public TaskRunnable(ji.r_2 source, gf.j_2 callback) { // case 14
        this.kind = 14;
        this.target = source;
        this.argument = callback;
    }

    public TaskRunnable(pb.d0_2 handler, c1_2 message) { // case 7
        this.kind = 7;
        this.target = handler;
        this.argument = message;
    }

    /**
     * Kind 16 has no case of its own and runs the default branch.
     */
    public TaskRunnable(qj.c_2 preview, PreviewCallback data) { // case 16
        this.kind = 16;
        this.target = preview;
        this.argument = data;
    }

    public TaskRunnable(ReflectionDetailFragment fragment, ArrayList members) { // case 4
        this.kind = 4;
        this.target = fragment;
        this.argument = members;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
