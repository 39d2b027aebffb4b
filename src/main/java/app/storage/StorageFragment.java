/*
 * Shows the centre's documents in a DocumentAdapter, fetched once when the view is created. A tap
 * on a document opens DocumentDetailActivity for it. The save button goes to a ClickDispatcher for
 * this fragment. storageGranted becomes true only through a granted answer to permission request
 * code 0.
 */
package app.storage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.document.DocumentAdapter;
import app.listeners.BaseFragment;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/** The centre's stored documents, a tap opening one; saving one needs the storage permission. */
public final class StorageFragment extends BaseFragment implements ItemClickListener {
    /** Whether the storage permission is held, once asked. */
    public boolean storageGranted;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_storage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call runs first so BaseFragment finishes its own view setup before this one
        // adds listeners.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.storage_btn_save).setOnClickListener(new ClickDispatcher(this));
        DocumentAdapter documents = new DocumentAdapter(requireContext());
        // Making this fragment the adapter's listener is what routes taps to onItemClick below.
        documents.listener = this;
        ((RecyclerView) view.findViewById(R.id.storage_rv_documents)).setAdapter(documents);
        // The list is fetched on the io scheduler and set on the main thread. Errors are ignored,
        // which leaves the list empty.
        new ApiClient().service.getDocuments(JsonRequests.session("document"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(documents::setItems, error -> { });
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item is cast to DocumentEntity and passed under "intent_document", so the adapter's
        // items must be documents.
        startActivity(new Intent(requireContext(), DocumentDetailActivity.class).putExtra("intent_document", (DocumentEntity) item));
    }

    public void onStoragePermissionGranted() {
        // The flag is only ever set to true here. It stays false until a grant is reported.
        storageGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled, and only its first result is checked. A denial or an
        // empty result array leaves storageGranted as it was.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted();
        }
    }
}
