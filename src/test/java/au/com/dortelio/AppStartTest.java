/*
 * Checks application start under Robolectric. Preferences accept writes, the push service id comes
 * from resources, storage exists, and MainActivity builds its main container. The second test
 * builds MainActivity, then checks that an account inserted through AppDatabase.instance is read
 * back.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.internal.client.c_2;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsThroughItsStandInsAndShowsTheLauncher() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppPreferences.Companion.setString("pref_user_id", "7");
        // setString writes through to the same static preferences that are read here.
        assertEquals("7", AppPreferences.preferences.getString("pref_user_id", null));
        // The push service was given the app id from the one_signal_id resource during start.
        assertEquals(app.getString(R.string.one_signal_id), OneSignal.appId);
        assertNotNull(app.getStorage());
        // c_2.a().d must be true once the application has started.
        assertTrue(c_2.a().d);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.main_container));
    }

    @Test
    public void savedAccountIsReadBack() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A single insert followed by getAll returns exactly one account, so this test starts with
        // no stored accounts.
        AppDatabase.instance.getAccountDao().insert(new DbAccountEntity("3", "Ann", "Lee", "ann@centre.test", "pw"));
        List<DbAccountEntity> accounts = AppDatabase.instance.getAccountDao().getAll();
        assertEquals(1, accounts.size());
        assertEquals("ann@centre.test", accounts.get(0).getEmail());
    }
}
