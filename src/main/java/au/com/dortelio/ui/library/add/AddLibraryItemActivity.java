package au.com.dortelio.ui.library.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import library.AddLibraryItemPresenter;
import library.AddLibraryItemView;

/** A new library item: title, author, description, thumbnail (URL in its tag) and ISBN (in the submit button's tag). */
public final class AddLibraryItemActivity extends BaseActivity implements AddLibraryItemView, TextWatcher {
    public final AddLibraryItemPresenter presenter = new AddLibraryItemPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_library_item);
        presenter.view = this;
        findCachedView(R.id.add_library_item_btn_submit).setOnClickListener(new ClickHandler(this));
        ((TextView) findCachedView(R.id.add_library_item_edt_isbn)).addTextChangedListener(this);
    }

    /** The ISBN typed goes in the submit button's tag, where the submit reads it. */
    @Override
    public void afterTextChanged(Editable isbn) {
        findCachedView(R.id.add_library_item_btn_submit).setTag(isbn.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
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
