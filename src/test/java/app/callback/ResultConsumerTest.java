package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BasePresenter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ResultConsumerTest {
    /** What the presenters' views were shown, as "method:args". */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void signInStaff() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").putString("pref_user_type", "staff").commit();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Attaches a view that records what it is shown, runs the request and its answer. */
    @SuppressWarnings("unchecked")
    private <V> List<String> run(BasePresenter<V> presenter, Class<V> viewType, Runnable request) {
        shown.clear();
        presenter.view = (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[] {viewType}, (proxy, method, args) -> {
            if (!method.getName().equals("showLoading")) shown.add(method.getName() + (args == null ? "" : ":" + describe(args)));
            return null;
        });
        request.run();
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(shown);
    }

    private static String describe(Object[] args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) text.append(arg instanceof List ? "list" + ((List<?>) arg).size() : String.valueOf(arg)).append(',');
        return text.substring(0, text.length() - 1);
    }

    @Test
    public void failedRequestsHideLoading() { // J-RC-1
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        sign.SignPresenter sign = new sign.SignPresenter();
        check.CheckPresenter check = new check.CheckPresenter();
        settings.SettingsPresenter settings = new settings.SettingsPresenter();
        notice.NoticePresenter notice = new notice.NoticePresenter();
        observation.ObservationPresenter observation = new observation.ObservationPresenter();
        timeline.TimelinePresenter timeline = new timeline.TimelinePresenter();
        signout.SignOutPresenter signOut = new signout.SignOutPresenter();
        List<String> hidden = Arrays.asList("hideLoading");
        assertEquals(hidden, run(sign, sign.SignView.class, () -> sign.signIn("ch1")));
        assertEquals(hidden, run(check, check.CheckView.class, check::checkIn));
        assertEquals(hidden, run(settings, settings.SettingsView.class, settings::loadSettings));
        assertEquals(hidden, run(notice, notice.NoticeView.class, notice::loadNotices));
        assertEquals(hidden, run(observation, observation.ObservationView.class, observation::loadObservations));
        assertEquals(hidden, run(timeline, timeline.TimelineView.class, () -> timeline.loadTimeline(null)));
        assertEquals(hidden, run(signOut, signout.SignOutView.class, () -> signOut.signOut("ch1")));
        assertEquals(0, ApiServer.stored("signins").size());
    }

    @Test
    public void failedLoadsClearTheirLists() { // J-RC-2
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        dialog.DialogPresenter dialog = new dialog.DialogPresenter();
        photo.PhotoPresenter photo = new photo.PhotoPresenter();
        routine.RoutinePresenter routine = new routine.RoutinePresenter();
        assertEquals(Arrays.asList("showItems:list0,null", "hideLoading"), run(dialog, dialog.DialogView.class, dialog::loadItems));
        assertEquals(Arrays.asList("showPhotos:null"), run(photo, photo.PhotoView.class, photo::loadPhotos));
        assertEquals(Arrays.asList("showRoutine:null", "hideLoading"), run(routine, routine.RoutineView.class, routine::loadRoutine));
    }

    @Test
    public void listsAreShown() { // J-RC-3
        reference.ReferencePresenter references = new reference.ReferencePresenter();
        assertEquals(Arrays.asList("showReferences:list1"), run(references, reference.ReferenceView.class, references::loadReferences));
        app.signin.ReportPresenter reports = new app.signin.ReportPresenter();
        assertEquals(Arrays.asList("hideLoading", "showReports:list2"), run(reports, app.signin.ReportView.class, reports::loadReportList));
    }

    @Test
    public void writesReportTheirResult() { // J-RC-4
        upload.UploadPresenter upload = new upload.UploadPresenter();
        reply.ReplyPresenter reply = new reply.ReplyPresenter();
        invite.InvitePresenter invite = new invite.InvitePresenter();
        profile.ProfilePresenter profile = new profile.ProfilePresenter();
        JsonObject name = new JsonObject();
        name.addProperty("Name", "Anna S.");
        assertEquals(Arrays.asList("onDocumentAdded:true"), run(upload, upload.UploadView.class, () -> upload.addDocument("Policy", "file:///policy.pdf")));
        assertEquals(Arrays.asList("onAdded:true"), run(reply, reply.ReplyView.class, () -> reply.addReply("msg1", "Thanks")));
        assertEquals(Arrays.asList("hideLoading", "onInviteSent:true"), run(invite, invite.InviteView.class, () -> invite.sendInvite("gran@family.test")));
        assertEquals(Arrays.asList("hideLoading", "onUpdated:true,"), run(profile, profile.ProfileView.class, () -> profile.updateProfile(name)));
        assertEquals("Policy", ApiServer.stored("documents").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("gran@family.test", ApiServer.last("sendInvite").getAsJsonObject("invite").get("Email").getAsString());
        assertEquals("Anna S.", ApiServer.stored("users").get(0).getAsJsonObject().get("name").getAsString());
    }
}
