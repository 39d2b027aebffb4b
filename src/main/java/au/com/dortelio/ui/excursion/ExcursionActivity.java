/*
 * Collects a parent's consent for an excursion: the parent's name, the children chosen in a chips
 * input, and a signature URL. The excursion comes from the intent, or else is the first one the
 * server returns. The child names offered as chips come from a users request made at the same
 * time. sendConsent reads mExcursion, the name field, the selected chips and parentSignatureUrl,
 * so both the excursion and the URL must be in place before it is called.
 */
package au.com.dortelio.ui.excursion;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pchmn.materialchips.ChipsInput;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiClickListener;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * An excursion's parent consent: name, children and signature. Without intent_excursion the centre's
 * excursion is loaded; the children to pick come from the server, and the signature's upload sends the consent.
 */
public final class ExcursionActivity extends BaseActivity {

    /**
     * Sent as is by sendConsent; it stays null until something sets it.
     */
    public String parentSignatureUrl;
    /**
     * Either the intent's excursion or, once the request returns, the server's first one; it is
     * null until then.
     */
    public BaseEntity mExcursion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excursion);
        findCachedView(R.id.excursion_btn_submit).setOnClickListener(new MultiClickListener(this));
        mExcursion = (BaseEntity) getIntent().getSerializableExtra("intent_excursion");
        findCachedView(R.id.excursion_tv_risk).setOnClickListener(new ClickHandler(this));
        if (mExcursion == null) {
            // Only the first excursion in the reply is kept. On an error the screen closes,
            // because a consent needs an excursion.
            new ApiClient().service.getExcursions(JsonRequests.session("excursion"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(excursions -> mExcursion = excursions.get(0), error -> finish());
        }
        // Runs whether or not an excursion was passed in; the two requests are independent and may
        // finish in either order.
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChildren, error -> {
                    // Without children none can be picked.
                });
    }

    /**
     * Only names are offered, so the consent carries its children as text, not as ids.
     */
    private void showChildren(List<UserEntity> children) {
        List<String> names = new ArrayList<>();
        for (UserEntity child : children) names.add(child.getName());
        ((ChipsInput) findCachedView(R.id.excursion_chips_child_name)).setFilterableList(names);
    }

    /** Sends the consent once the signature is uploaded: the excursion, the parent's name, the children and the signature. */
    public void sendConsent() {
        JsonObject body = JsonRequests.session("excursion");
        JsonObject consent = body.getAsJsonObject("excursion");
        // Needs mExcursion to be set, either from the intent or by the load in onCreate.
        consent.addProperty("ExcursionId", mExcursion.getId());
        consent.addProperty("ParentName", ((EditText) findCachedView(R.id.excursion_edt_parent_name)).getText().toString());
        // The selected chips become one string with ", " between them.
        consent.addProperty("Children", String.join(", ", ((ChipsInput) findCachedView(R.id.excursion_chips_child_name)).getSelectedChipList()));
        consent.addProperty("Signature", parentSignatureUrl);
        sendThenFinish(new ApiClient().service.addExcursionConsent(body), R.string.excursion_consent_sent);
    }
}
