/*
 * Robolectric tests that drive MainActivity's login screen against the local ApiServer and check
 * what a good login and a refused login leave in preferences, the database and the views. The
 * @Before method resets every piece of shared static state before it builds the activity. logIn
 * types the credentials, clicks the button and drains the main looper, so each test can assert
 * straight after it returns.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.menu.MenuFragment;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private MainActivity activity;

    @Before
    public void showLogin() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        // Trampoline runs io-scheduled work on the calling thread, so the login request finishes
        // inside the click; resetRx undoes this so later test classes keep the real scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Preferences and the static database reference outlive a single test, so they are cleared
        // here so that one test's login cannot leak into the next.
        AppPreferences.editor.clear().commit();
        AppDatabase.instance = null;
        // The activity is built only after the resets, so it starts from empty preferences.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.login_edt_email)).setText(email);
        ((EditText) activity.findViewById(R.id.login_edt_password)).setText(password);
        activity.findViewById(R.id.login_btn_login).performClick();
        // Runs whatever the click posted to the main looper, so the views and the fragment
        // container are settled before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodLoginStoresTheUserAndAccountThenShowsTheMenu() {
        logIn("anna@centre.test", "anna1");
        assertEquals("tkn-s1", AppPreferences.preferences.getString("pref_user_tkn", ""));
        assertEquals("c1", AppPreferences.preferences.getString("pref_centre_id", ""));
        assertEquals("anna@centre.test", AppDatabase.instance.getAccountDao().getAll().get(0).getEmail());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        logIn("anna@centre.test", "wrong");
        assertEquals("The email or password is incorrect.", ((TextView) activity.findViewById(R.id.login_tv_error)).getText().toString());
        // A refused login must store nothing, so the user id read back is the empty default.
        assertEquals("", AppPreferences.preferences.getString("pref_user_id", ""));
    }
}
