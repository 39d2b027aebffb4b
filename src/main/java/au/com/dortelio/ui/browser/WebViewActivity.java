package au.com.dortelio.ui.browser;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

import app.callback.TaskRunnable;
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
        String url = getIntent().getStringExtra("intent_web_url");
        if (url != null && url.toLowerCase(Locale.US).endsWith(".pdf")) {
            // A PDF is read on a worker thread into the PDF view (TaskRunnable kind 1).
            showLoading();
            new Thread(new TaskRunnable(url, this)).start();
        } else {
            ((WebView) findCachedView(R.id.web_view_wv)).loadUrl(url);
        }
    }
}
