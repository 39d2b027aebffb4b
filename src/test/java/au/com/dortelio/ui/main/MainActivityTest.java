package au.com.dortelio.ui.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.menu.MenuFragment;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void storedUserGetsTheMenuWhichOnMenuClickClosesAndOpens() {
        AppPreferences.editor.clear().putString("pref_user_id", "s1").commit();
        AppDatabase.instance = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
        activity.onMenuClick();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        activity.findViewById(R.id.main_btn_menu).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
    }
}
