package pdf;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import au.com.dortelio.ui.browser.WebViewActivity;

/** The PDF has loaded into the web view screen: its loading is hidden. */
public final class PdfCallback implements OnLoadCompleteListener {
    private final WebViewActivity activity;

    public PdfCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int nbPages) {
        activity.hideLoading();
    }
}
