package au.com.dortelio.ui.library.add;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import library.AddLibraryItemPresenter;
import library.AddLibraryItemView;

/** A new library item: title, author, description, thumbnail (URL in its tag) and ISBN (in the submit button's tag). */
public final class AddLibraryItemActivity extends BaseActivity implements AddLibraryItemView {
    public final AddLibraryItemPresenter presenter = new AddLibraryItemPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_library_item);
        presenter.view = this;
        findCachedView(R.id.add_library_item_btn_submit).setOnClickListener(new ClickHandler(this));
    }

    public AddLibraryItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAdded(boolean added) {
        if (added) finish();
        else showMessage(R.string.update_fails);
    }
}
