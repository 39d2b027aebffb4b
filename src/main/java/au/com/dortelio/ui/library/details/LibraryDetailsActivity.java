/*
 * Wires the library book screen. The presenter gets this activity as its view. The send button
 * gets a ClickDispatcher2 built from this activity and the book id that LibraryActivity puts under
 * intent_library_id.
 */
package au.com.dortelio.ui.library.details;

import android.os.Bundle;

import app.click.ClickDispatcher2;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import library.LibraryDetailsPresenter;
import library.LibraryDetailsView;

/** A library book (intent_library_id); a review can be written and sent. */
public final class LibraryDetailsActivity extends BaseActivity implements LibraryDetailsView {
    private final LibraryDetailsPresenter presenter = new LibraryDetailsPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_details);
        presenter.view = this;
        // getStringExtra returns null when the extra is absent, so the dispatcher is then built
        // with a null id.
        findCachedView(R.id.details_btn_send).setOnClickListener(new ClickDispatcher2(this, getIntent().getStringExtra("intent_library_id")));
    }

    public LibraryDetailsPresenter getPresenter() {
        return presenter;
    }
}
