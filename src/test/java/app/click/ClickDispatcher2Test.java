/*
 * Robolectric tests that tap views on several screens and check what the tap changes or sends.
 * Before each test, setUp starts and resets ApiServer, then commits a signed-in user, token,
 * centre and name to AppPreferences before building CasualBookingActivity, because the activity
 * reads them during setup. The tests cover these cases: ticking one user ticks the others in the
 * same room; the web page's print button hands the page title to the PrintManager; a saved account
 * row sends its email in the login request; and confirming the full-day alert marks it selected.
 */
package app.click;

import static app.click.Rows.list;
import static app.click.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.view.View;
import android.widget.LinearLayout;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.usercheck.UserCheckAdapter;
import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.ui.main.MainActivity;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcher2Test {
    /**
     * Rebuilt in setUp for every test, so no selection or dialog carries over; other tests use it
     * as the Context and host for adapters, intents and fragments.
     */
    private CasualBookingActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        // Reset always follows start, so every test begins from the server's reset state whatever
        // an earlier test sent.
        ApiServer.reset();
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").putString("pref_user_name", "Anna Smith").commit();
        // setup() takes the activity through create, start and resume, so its views and first
        // loads exist when a test starts.
        activity = Robolectric.buildActivity(CasualBookingActivity.class).setup().get();
    }

    /**
     * Rows.row lays the adapter out in a 480 by 2000 RecyclerView and returns the holder at
     * position, or null if that row was not laid out, in which case this throws a
     * NullPointerException.
     */
    private void clickIn(RecyclerView.Adapter<?> adapter, int position, int viewId) {
        row(activity, adapter, position).itemView.findViewById(viewId).performClick();
    }

    /**
     * Arguments are set before the fragment is added, and commitNow runs the transaction at once,
     * so the fragment's view exists when this returns.
     */
    private <F extends Fragment> F show(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aRoomIsTickedTogether() {
        UserCheckAdapter users = new UserCheckAdapter(false, activity);
        // Three users: rows 0 and 1 share room r1, and row 2 is in r2.
        users.setItems(list(UserEntity.class, "{\"roomid\":\"r1\"}", "{\"roomid\":\"r1\"}", "{\"roomid\":\"r2\"}"));
        clickIn(users, 0, R.id.item_row_imv_icon);
        // Row 1 was never tapped; it is ticked only because it shares row 0's room.
        assertTrue(users.users.get(1).isChecked());
        assertFalse(users.users.get(2).isChecked());
    }

    /** Robolectric's web view gives no print adapter; this one gives an empty one. */
    @Implements(WebView.class)
    public static class PrintableWebView extends ShadowWebView {
        /**
         * While this shadow is active, WebView.createPrintDocumentAdapter returns this adapter;
         * its callbacks never report back, so printing never lays out or writes pages.
         */
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
                }
            };
        }
    }

    /**
     * The shadow applies only to this test method.
     */
    @Test
    @Config(shadows = PrintableWebView.class)
    public void printButtonPrintsThePage() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(activity, WebViewActivity.class)
                .putExtra("intent_web_url", "about:blank").putExtra("intent_web_title", "Menu").putExtra("intent_web_print", true)).setup().get();
        // A one-element array lets the proxy's lambda store the job name, since a lambda can only
        // capture effectively final locals.
        String[] printed = new String[1];
        // Walks through every ContextWrapper to reach the ContextImpl, because ShadowContextImpl
        // and its system-service overrides live only on that innermost context.
        Context base = web.getBaseContext();
        while (base instanceof android.content.ContextWrapper) base = ((android.content.ContextWrapper) base).getBaseContext();
        ShadowContextImpl context = Shadow.extract(base);
        // This dynamic proxy serves every IPrintManager call: it records the first argument of
        // print and returns null for everything.
        Object service = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {android.print.IPrintManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("print")) printed[0] = (String) args[0];
                    return null;
                });
        // Registering the manager as PRINT_SERVICE makes the activity's getSystemService return
        // it, so the click reaches the proxy.
        context.setSystemService(Context.PRINT_SERVICE, new PrintManager(web, (android.print.IPrintManager) service, 0, 0));
        web.findViewById(R.id.web_view_btn_print).performClick();
        assertEquals("Menu", printed[0]);
    }

    @Test
    public void savedAccountLogsIn() {
        // Dropping the singleton makes MainActivity create the database again, which is why
        // AppDatabase.instance is usable after the first build.
        AppDatabase.instance = null;
        // With no user id or token stored, MainActivity opens on the login screen.
        AppPreferences.editor.clear().commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDatabase.instance.getAccountDao().insert(new DbAccountEntity("s1", "Anna", "Smith", "anna@centre.test", "anna1"));
        // The account is inserted after the first build, so only a second instance lists it under
        // login_ll_accounts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.login_ll_accounts)).getChildAt(0).performClick();
        // awaitCall runs the main looper for up to about 4 seconds until a login request has been
        // recorded.
        assertEquals("anna@centre.test", Rows.awaitCall("login").getAsJsonObject("user").get("Email").getAsString());
    }

    @Test
    public void fullDayCanBeWatched() {
        // One empty ReportEntity yields one day row, so findViewById finds that row's alert.
        activity.showDays(list(ReportEntity.class, "{}"));
        View alert = activity.findViewById(R.id.item_day_avai_tv_alert);
        alert.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted before the selected
        // state is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(alert.isSelected());
    }
}
