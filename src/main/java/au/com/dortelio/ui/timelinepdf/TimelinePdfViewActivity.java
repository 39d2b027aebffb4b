/*
 * Stores the PDF address from the intent in pdfUrl when the screen is created and wires the open
 * button to a click dispatcher for this activity.
 */
package au.com.dortelio.ui.timelinepdf;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A timeline PDF (intent_pdf_url); its open button opens the PDF's address. */
public final class TimelinePdfViewActivity extends BaseActivity {
    public String pdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_pdf);
        // getStringExtra gives null when the intent has no intent_pdf_url extra.
        pdfUrl = getIntent().getStringExtra("intent_pdf_url");
        findCachedView(R.id.timeline_pdf_btn_open).setOnClickListener(new ClickDispatcher(this));
    }
}
