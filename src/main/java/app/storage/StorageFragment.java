package app.storage;

import android.content.pm.PackageManager;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The centre's stored documents; saving one needs the storage permission. */
public final class StorageFragment extends BaseFragment {
    /** Whether the storage permission is held, once asked. */
    public boolean storageGranted;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_storage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.storage_btn_save).setOnClickListener(new ClickDispatcher(this));
    }

    public void onStoragePermissionGranted() {
        storageGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted();
        }
    }
}
