/*
 * Shows the library items in two views, a list and a grid, which both take the same loaded items
 * and report taps to onItemClick. Loading happens in onResume, not onCreate, so the items are
 * fetched again each time the screen comes back to the front. A tapped item opens
 * LibraryDetailsActivity with its id and title. The add button opens AddLibraryItemActivity.
 */
package au.com.dortelio.ui.library.listing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.LibraryAdapter;
import app.librarygrid.LibraryGridAdapter;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/** The centre library, as a list and as a grid; a tap opens the item, the add button AddLibraryItemActivity. */
public final class LibraryActivity extends BaseActivity implements ItemClickListener {
    private final LibraryAdapter list = new LibraryAdapter(this);
    private final LibraryGridAdapter grid = new LibraryGridAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        // ClickHandler is given the activity. onAddItemClick is the public entry the add button
        // leads to.
        findCachedView(R.id.library_btn_add).setOnClickListener(new ClickHandler(this));
        list.listener = this;
        grid.listener = this;
        ((RecyclerView) findCachedView(R.id.library_rv_list)).setAdapter(list);
        ((RecyclerView) findCachedView(R.id.library_rv_grid)).setAdapter(grid);
    }

    /**
     * Reloading here means that after AddLibraryItemActivity finishes on a successful add, the new
     * item appears without any extra call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new ApiClient().service.getLibrary(JsonRequests.session("library"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Both adapters receive the same items object, so list and grid always show
                    // the same data. A failed request leaves both as they were.
                    list.setItems(items);
                    grid.setItems(items);
                }, error -> { });
    }

    public void onAddItemClick() {
        startActivity(new Intent(this, AddLibraryItemActivity.class));
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        LibraryEntity book = (LibraryEntity) item;
        // LibraryDetailsActivity reads intent_library_id. The title goes along under
        // intent_library_title.
        startActivity(new Intent(this, LibraryDetailsActivity.class)
                .putExtra("intent_library_id", book.getId()).putExtra("intent_library_title", book.getTitle()));
    }
}
