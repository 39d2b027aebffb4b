/*
 * Provides a shared fixture for the Robolectric screen tests, plus helpers that open screens,
 * click main-menu rows and read list rows. Before each test it starts and resets ApiServer, makes
 * Rx's io scheduler run work on the calling thread, and writes the prefs of staff s1 at centre c1.
 * After each test it restores Rx's default hooks. The helpers idle the main looper so that posted
 * work runs before assertions, and row waits until the adapter holds the wanted position before it
 * forces a layout.
 */
package au.com.dortelio.ui;

import static app.signin.ParentSignChildrenInTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** The screen tests' fixture: the server stand-in with its seed, staff s1 signed in, Rx io on the test's thread. */
public abstract class ScreenTest {
    @Before
    public void signIn() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        // Reset follows start in every test, so each test begins from the same reset rather than
        // from the previous test's changes.
        ApiServer.reset();
        // Trampoline runs io work on the subscribing thread, so results are ready without waiting
        // on background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clearing first keeps prefs from an earlier test out of this one, and commit writes
        // synchronously, so screens built right after can read these values.
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").putString("pref_user_type", "staff").commit();
    }

    @After
    public void resetRx() {
        // Also drops any error handler a test installed, such as the one in ChildrenTest.
        RxJavaPlugins.reset();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, including results posted back to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts screen with intent, as the app would. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the caller's intent at screen, so callers pass only extras; the intent
        // object is changed in place. setup drives the activity through create, start and resume.
        T opened = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return opened;
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The main screen, once its menu row titled title is clicked. */
    protected static MainActivity menu(int title) {
        // The activity is not idled before the rows are read. Every row whose text equals the
        // resolved title is clicked, and if none match, nothing is clicked. Every child must be a
        // TextView, or the cast throws.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup rows = main.findViewById(R.id.menu_ll_items);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().equals(main.getString(title))) rows.getChildAt(i).performClick();
        }
        return main;
    }

    /** Row i of list, laid out once the list holds it. */
    public static View row(RecyclerView list, int i) throws InterruptedException {
        // With i = 0, this waits until the adapter holds at least one item.
        await(() -> list.getAdapter().getItemCount() > i);
        // Exact 480 by 2000 specs make the list bind its visible rows. A row that doesn't fit
        // within 2000 px gets no view holder, and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static View row(Activity screen, int list, int i) throws InterruptedException {
        // Idling first lets posted loads reach the adapter before the list is looked up.
        idle();
        return row((RecyclerView) screen.findViewById(list), i);
    }

    public static String text(View row) {
        // Only rows that contain an item_row_tv_title view work here; any other row gives a null
        // lookup.
        return ((TextView) row.findViewById(R.id.item_row_tv_title)).getText().toString();
    }

    public static String text(Activity screen, int list, int i) throws InterruptedException {
        return text(row(screen, list, i));
    }
}
