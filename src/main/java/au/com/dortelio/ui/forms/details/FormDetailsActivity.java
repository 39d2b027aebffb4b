package au.com.dortelio.ui.forms.details;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.rollcall.RollCallAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/**
 * The centre's form: its fields (from the server, in form_details_ln after its time field from a time picker, each
 * tagged with its key, selected when required) and the children it is for, picked from the user's; submit sends the answers.
 */
public final class FormDetailsActivity extends BaseActivity implements ItemClickListener {
    public static int classInitFlag;
    public BaseListAdapter childAdapter;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_details);
        findCachedView(R.id.form_details_btn_submit).setOnClickListener(new ClickHandler(this));
        CustomEditText time = (CustomEditText) findCachedView(R.id.form_details_edt_time);
        time.setOnClickListener(new ClickDispatcher3(this, time));
        childAdapter = new RollCallAdapter(this);
        childAdapter.listener = this;
        ((RecyclerView) findCachedView(R.id.form_details_rv_children)).setAdapter(childAdapter);
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(childAdapter::setItems, error -> {
                    // Without children none can be picked.
                });
        new ApiClient().service.getForms(JsonRequests.session("form"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forms -> showForm(forms.get(0)), error -> finish());
    }

    /** A field of kind signature is a pad, checkbox a box, any other a text field. */
    private void showForm(JsonObject form) {
        formId = form.get("_id").getAsString();
        for (JsonElement each : form.getAsJsonArray("fields")) {
            JsonObject field = each.getAsJsonObject();
            String kind = field.get("kind").getAsString();
            View view = kind.equals("signature") ? new SignatureView(this) : kind.equals("checkbox") ? new CheckBox(this) : new EditText(this);
            if (view instanceof TextView) {
                ((TextView) view).setHint(field.get("label").getAsString());
                view.setTag(field.get("tag").getAsString());
                view.setSelected(field.get("required").getAsBoolean());
            }
            // A signature pad gets the height the project's pads have; it has no content to size it.
            int height = view instanceof SignatureView ? (int) (160 * getResources().getDisplayMetrics().density) : LinearLayout.LayoutParams.WRAP_CONTENT;
            ((LinearLayout) findCachedView(R.id.form_details_ln)).addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    /** A tapped child is picked for the form, or no longer. */
    @Override
    public void onItemClick(Object child, View view, int position) {
        ((BaseEntity) child).setChecked(!((BaseEntity) child).isChecked());
        childAdapter.notifyItemChanged(position);
    }

    public void debugLog(String message) {
        Log.d("FormDetailsActivity", message);
    }

    /** Sends the form with the attached files named after the signature URL. */
    public void uploadFilesAndSubmit(String signatureUrl, List<?> files, JsonArray formResponse, JsonArray childIds) {
        StringBuilder names = new StringBuilder();
        if (files != null) {
            for (Object file : files) names.append(names.length() == 0 ? "" : ",").append(file);
        }
        submitForm(signatureUrl, names.toString(), formResponse, childIds);
    }

    public void submitForm(String signatureUrl, String files, JsonArray formResponse, JsonArray childIds) {
        JsonObject body = JsonRequests.session("form");
        JsonObject form = body.getAsJsonObject("form");
        form.addProperty("FormId", formId);
        form.addProperty("Signature", signatureUrl);
        form.addProperty("Files", files);
        form.add("Response", formResponse);
        form.add("ChildIds", childIds);
        sendThenFinish(new ApiClient().service.submitForm(body), R.string.form_submitted);
    }
}
