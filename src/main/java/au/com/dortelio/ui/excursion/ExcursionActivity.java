package au.com.dortelio.ui.excursion;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** An excursion's parent consent: name, children and signature. */
public final class ExcursionActivity extends BaseActivity {

    public String parentSignatureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excursion);
        findCachedView(R.id.excursion_btn_submit).setOnClickListener(new MultiClickListener(this));
    }
}
