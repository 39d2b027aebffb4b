package au.com.dortelio.ui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.view.SignatureView;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** The screens of forms, consents, the market, bottles and programs, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {
    @Before
    public void signIn() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPreferences.editor.clear().putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1")
                .putString("pref_centre_id", "c1").commit();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T opened = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static void sign(View signature) {
        View pad = ((SignatureView) signature).getSignaturePad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** Runs the signature upload the screen started, then its reply. */
    private static void upload() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SignatureUploadService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test // J-CH-13, J-MCL-16: the excursion from the menu links to its risk page; the consent for a picked child is sent with the signature
    public void excursionConsentIsSentWithTheSignature() {
        ExcursionActivity screen = open(ExcursionActivity.class, new Intent());
        screen.findViewById(R.id.excursion_tv_risk).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("intent_web_url").endsWith("&excursionId=x1"));
        ((EditText) screen.findViewById(R.id.excursion_edt_parent_name)).setText("Paula Brown");
        screen.findViewById(R.id.excursion_btn_submit).performClick();
        assertEquals(screen.getString(R.string.please_select_a_child), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) screen.findViewById(R.id.excursion_chips_child_name)).getChildAt(0).performClick();
        sign(screen.findViewById(R.id.excursion_signature_view_parent));
        screen.findViewById(R.id.excursion_btn_submit).performClick();
        upload();
        JsonObject consent = ApiServer.last("addExcursionConsent").getAsJsonObject("excursion");
        assertEquals("x1 Mia Brown", consent.get("ExcursionId").getAsString() + " " + consent.get("Children").getAsString());
        assertTrue(consent.get("Signature").getAsString().endsWith(".jpg"));
        assertTrue(screen.isFinishing());
    }

    @Test // J-CH-14: the centre's form, from the menu, checks its required field; its signature is uploaded and the answers sent
    public void formAnswersAreSentWithTheSignature() {
        FormDetailsActivity screen = open(FormDetailsActivity.class, new Intent());
        ViewGroup fields = screen.findViewById(R.id.form_details_ln);
        screen.findViewById(R.id.form_details_btn_submit).performClick();
        assertEquals(screen.getString(R.string.please_fill_all_required_field), ShadowToast.getTextOfLatestToast());
        ((EditText) fields.getChildAt(0)).setText("Mia");
        sign(fields.getChildAt(2));
        screen.findViewById(R.id.form_details_btn_submit).performClick();
        upload();
        JsonObject form = ApiServer.last("submitForm").getAsJsonObject("form");
        assertEquals("form1 [{\"Name\":\"Mia\"},{\"Agree\":\"No\"}]", form.get("FormId").getAsString() + " " + form.get("Response"));
        assertTrue(screen.isFinishing());
    }

    @Test // J-MCL-8, J-MCL-7: the market lists its items and the filter keeps one type; a row opens the item, whose comment is sent
    public void marketFilterKeepsATypeAndItsItemTakesAComment() {
        MarketListingActivity market = open(MarketListingActivity.class, new Intent());
        android.widget.ListView items = market.findViewById(R.id.buy_swap_sell_lv_items);
        assertEquals(2, items.getCount());
        market.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.market_filter_swap).setTitle("Swap"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, items.getCount());
        items.performItemClick(null, 0, 0);
        MarketItemDetailActivity item = open(MarketItemDetailActivity.class, shadowOf(market).getNextStartedActivity());
        ((EditText) item.findViewById(R.id.market_detail_edt_message)).setText(" Still to swap? ");
        item.findViewById(R.id.market_detail_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject sent = ApiServer.last("addMarketItemComment").getAsJsonObject("message");
        assertEquals("mk2 Still to swap?", sent.get("Id").getAsString() + " " + sent.get("Comment").getAsString());
    }
}
