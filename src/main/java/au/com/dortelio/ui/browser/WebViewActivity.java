package au.com.dortelio.ui.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.click.ClickDispatcher2;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The in-app browser: shows the page intent_web_url under the title intent_web_title. */
public final class WebViewActivity extends BaseActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("intent_web_title"));
        ((WebView) findCachedView(R.id.web_view_wv)).loadUrl(getIntent().getStringExtra("intent_web_url"));
        if (getIntent().getBooleanExtra("intent_web_print", false)) {
            View print = findCachedView(R.id.web_view_btn_print);
            print.setVisibility(View.VISIBLE);
            print.setOnClickListener(new ClickDispatcher2(this, getIntent().getStringExtra("intent_web_title")));
        }
    }
}
