/*
 * Checks rules held by shared code. InjuryEntity reads its id and a millisecond date from JSON
 * through Gson, and BaseCallback still hands onFailure to a subclass when no server answers.
 * DialogHelper.validateRequired rejects blank text and marks the field. UserSession and
 * DialogHelper read empty values until MyApplication attaches its context, and that test puts the
 * static preferences back afterwards for later tests.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.GregorianCalendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import api.BaseCallback;
import au.com.dortelio.MyApplication;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.ui.view.CustomEditText;
import prefs.AppPreferences;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** Rules the shared classes hold: dates, callback failures, required fields, the session's preferences. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * One GET is enough to get a Call that BaseCallback can handle.
     */
    interface Api {
        @GET("x")
        Call<BaseEntity> get();
    }

    @Test
    public void dateFromServerReadsBackAsDateString() {
        // GregorianCalendar months are zero-based, so 2 is March; 14:30 shows as 02:30 under the
        // hh pattern.
        long millis = new GregorianCalendar(2024, 2, 5, 14, 30).getTimeInMillis();
        // The date is nested as an object whose date field holds the milliseconds.
        InjuryEntity injury = new Gson().fromJson("{\"_id\":\"5\",\"dateadded\":{\"date\":" + millis + "}}", InjuryEntity.class);
        assertEquals("5", injury.getId());
        assertEquals(millis, injury.getDateAdded().getDate());
        // startsWith leaves out the AM/PM marker, whose text depends on locale.
        assertTrue(injury.getDateAdded().getDateString("yyyy/MM/dd hh:mm aaa").startsWith("2024/03/05 02:30 "));
    }

    @Test
    public void unreachableServerEndsInOnFailure() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing it at once leaves nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The array and latch let the callback, which runs on another thread, pass back its error
        // and signal that it ran.
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/").addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class).get().enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        // Calling super first shows that the base handling does not throw before
                        // the subclass records the error.
                        super.onFailure(call, t);
                        failure[0] = t;
                        done.countDown();
                    }
                });
        // Ten seconds bounds the wait; the refused connection arrives as an IOException.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failure[0] instanceof IOException);
    }

    @Test
    public void requiredFieldRejectsBlanksAndMarksTheField() {
        CustomEditText field = new CustomEditText(RuntimeEnvironment.getApplication());
        // Whitespace alone is rejected like empty text, and the field gets an error set.
        field.setText("  ");
        assertFalse(DialogHelper.validateRequired(field));
        assertNotNull(field.getError());
        field.setText("Ann");
        assertTrue(DialogHelper.validateRequired(field));
    }

    @Test
    public void sessionReadsEmptyBeforeAttachBaseContextAndStoredValuesAfter() {
        SharedPreferences kept = AppPreferences.preferences;
        SharedPreferences.Editor keptEditor = AppPreferences.editor;
        // With preferences null, reads give an empty user id and isParent returns true.
        AppPreferences.preferences = null;
        assertEquals("", UserSession.getUserId());
        assertTrue(DialogHelper.isParent());
        // Values set after attachBaseContext read back, so the session is usable from then on.
        new MyApplication().attachBaseContext(RuntimeEnvironment.getApplication());
        AppPreferences.Companion.setString("pref_user_id", "7");
        // A user type of Staff makes isParent false.
        AppPreferences.Companion.setString("pref_user_type", "Staff");
        assertEquals("7", UserSession.getUserId());
        assertFalse(DialogHelper.isParent());
        // Restoring both static fields keeps this swap from reaching other tests.
        AppPreferences.preferences = kept;
        AppPreferences.editor = keptEditor;
    }
}
