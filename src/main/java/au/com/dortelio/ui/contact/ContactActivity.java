package au.com.dortelio.ui.contact;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The centre's contact details; the website line opens the site. */
public final class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findCachedView(R.id.contact_tv_website).setOnClickListener(new MultiClickListener(this));
    }
}
