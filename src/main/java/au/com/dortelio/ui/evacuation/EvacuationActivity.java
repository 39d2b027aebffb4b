package au.com.dortelio.ui.evacuation;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The evacuation drill sign-off: the signature is uploaded and its URL kept. */
public final class EvacuationActivity extends BaseActivity {
    public String signatureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evacuation);
        findCachedView(R.id.evacuation_btn_sign).setOnClickListener(new ClickHandler(this));
    }
}
