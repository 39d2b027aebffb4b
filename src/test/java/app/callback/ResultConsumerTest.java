/*
 * Checks what presenters tell their views after the server refuses a request. Each presenter gets
 * a dynamic proxy of its view interface, which records every call except showLoading as its name
 * and arguments. run starts the request, idles the looper until the answer arrives, and returns a
 * copy of what was recorded. An expired token is stored before the presenters are made, so the
 * server refuses every request in these tests.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BasePresenter;
import au.com.dortelio.ui.ScreenTest;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ResultConsumerTest extends ScreenTest {
    /** What the presenters' views were shown, as "method:args". */
    private final List<String> shown = new ArrayList<>();

    /** Attaches a view that records what it is shown, runs the request and its answer. */
    @SuppressWarnings("unchecked")
    private <V> List<String> run(BasePresenter<V> presenter, Class<V> viewType, Runnable request) {
        shown.clear();
        // Proxy implements any view interface at runtime, so one recorder serves all presenters.
        // It returns null, which suits the void view methods.
        presenter.view = (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[] {viewType}, (proxy, method, args) -> {
            // showLoading is left out so that only what follows the answer is compared. A null
            // args means the method took no arguments.
            if (!method.getName().equals("showLoading")) shown.add(method.getName() + (args == null ? "" : ":" + describe(args)));
            return null;
        });
        request.run();
        idle();
        // A copy is returned because shown is cleared at the start of the next run.
        return new ArrayList<>(shown);
    }

    private static String describe(Object[] args) {
        StringBuilder text = new StringBuilder();
        // Lists are written as list plus their size, so an empty list shows as list0.
        for (Object arg : args) text.append(arg instanceof List ? "list" + ((List<?>) arg).size() : String.valueOf(arg)).append(',');
        // Dropping the last character removes the trailing comma. args is never empty here,
        // because a no-argument call arrives as null and skips describe.
        return text.substring(0, text.length() - 1);
    }

    @Test
    public void failedRequestsHideLoading() {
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
        // The server stored no sign-in, so the refused sign-in left nothing behind.
        assertEquals(0, ApiServer.stored("signins").size());
    }

    @Test
    public void failedLoadsClearTheirLists() {
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        dialog.DialogPresenter dialog = new dialog.DialogPresenter();
        photo.PhotoPresenter photo = new photo.PhotoPresenter();
        routine.RoutinePresenter routine = new routine.RoutinePresenter();
        // A failed load clears the list. The dialog is shown an empty list and null, while photo
        // and routine are shown null, and the photo presenter calls no hideLoading.
        assertEquals(Arrays.asList("showItems:list0,null", "hideLoading"), run(dialog, dialog.DialogView.class, dialog::loadItems));
        assertEquals(Arrays.asList("showPhotos:null"), run(photo, photo.PhotoView.class, photo::loadPhotos));
        assertEquals(Arrays.asList("showRoutine:null", "hideLoading"), run(routine, routine.RoutineView.class, routine::loadRoutine));
    }
}
