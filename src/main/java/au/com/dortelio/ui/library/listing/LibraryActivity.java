package au.com.dortelio.ui.library.listing;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;

/** The centre library; its add button opens AddLibraryItemActivity. */
public final class LibraryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        findCachedView(R.id.library_btn_add).setOnClickListener(new ClickHandler(this));
    }

    public void onAddItemClick() {
        startActivity(new Intent(this, AddLibraryItemActivity.class));
    }
}
