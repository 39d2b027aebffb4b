package au.com.dortelio.ui.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.util.Locale;

import app.callback.TaskRunnable;
import app.click.ClickDispatcher2;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The in-app browser: shows the page intent_web_url under the title intent_web_title; intent_web_print offers printing it. */
public final class WebViewActivity extends BaseActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("intent_web_title"));
        String url = getIntent().getStringExtra("intent_web_url");
        if (url != null && url.toLowerCase(Locale.US).endsWith(".pdf")) {
            // A PDF is read on a worker thread into the PDF view (TaskRunnable kind 1).
            showLoading();
            new Thread(new TaskRunnable(url, this)).start();
        } else {
            ((WebView) findCachedView(R.id.web_view_wv)).loadUrl(url);
        }
        if (getIntent().getBooleanExtra("intent_web_print", false)) {
            View print = findCachedView(R.id.web_view_btn_print);
            print.setVisibility(View.VISIBLE);
            print.setOnClickListener(new ClickDispatcher2(this, getIntent().getStringExtra("intent_web_title")));
        }
    }
}
