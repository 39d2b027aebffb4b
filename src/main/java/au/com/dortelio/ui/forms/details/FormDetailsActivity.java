package au.com.dortelio.ui.forms.details;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonArray;

import java.util.List;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;

/** A form's fields (in form_details_ln, each tagged with its key; its time field from a time picker) and the children it is for; submit sends the answers. */
public final class FormDetailsActivity extends BaseActivity {
    public static int classInitFlag;
    public BaseListAdapter childAdapter;
    /** The last submission: signature URL, file URLs, answers and child ids. */
    public String submittedSignature;
    public String submittedFiles;
    public JsonArray submittedResponse;
    public JsonArray submittedChildIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_details);
        findCachedView(R.id.form_details_btn_submit).setOnClickListener(new ClickHandler(this));
        CustomEditText time = (CustomEditText) findCachedView(R.id.form_details_edt_time);
        time.setOnClickListener(new ClickDispatcher3(this, time));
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
        submittedSignature = signatureUrl;
        submittedFiles = files;
        submittedResponse = formResponse;
        submittedChildIds = childIds;
        hideLoading();
    }
}
