package au.com.dortelio.ui.forms.details;

import android.os.Bundle;

import app.click.ClickDispatcher3;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;

/** A form to fill in; its time field is picked from a time picker. */
public final class FormDetailsActivity extends BaseActivity {
    public static int classInitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_details);
        CustomEditText time = (CustomEditText) findCachedView(R.id.form_details_edt_time);
        time.setOnClickListener(new ClickDispatcher3(this, time));
    }
}
