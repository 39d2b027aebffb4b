package au.com.dortelio.ui.excursion;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** An excursion's parent consent: name, children and signature. */
public final class ExcursionActivity extends BaseActivity {

    public String parentSignatureUrl;
    public BaseEntity mExcursion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excursion);
        findCachedView(R.id.excursion_btn_submit).setOnClickListener(new MultiClickListener(this));
        mExcursion = (BaseEntity) getIntent().getSerializableExtra("intent_excursion");
        findCachedView(R.id.excursion_tv_risk).setOnClickListener(new ClickHandler(this));
    }
}
