package au.com.dortelio.mvvm.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.ClickHandler;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;

/** Base of the app's screens: a cached view lookup, a loading dialog, messages and toolbar buttons. */
public class BaseActivity extends AppCompatActivity {
    private final SparseArray<View> viewCache = new SparseArray<>();
    private ProgressDialog progressDialog;
    /** The screen's media list, if it opens EditMediaActivity: the editor's result (request 108) replaces it. */
    protected ArrayList<MediaEntity> editedMedia;

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** A layout's toolbar, if it has one, and its left button take the screen back when tapped. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setOnClickListener(new ClickHandler(this));
            toolbar.findViewById(R.id.toolbar_btn_left).setOnClickListener(new MultiClickListener(this));
        }
    }

    /** The toolbar's left (back) button. */
    public void onLeftButtonClick() {
        onBackPressed();
    }

    public void onToolbarClick() {
        onBackPressed();
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows fragment in the screen's activity_container, kept on the back stack if asked. */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showMessage(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    /** Sends a write: its answer ends the loading, shows message and closes the screen; a refused one says so, and the screen stays. */
    public void sendThenFinish(Single<BaseEntity> request, int message) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            hideLoading();
            showMessage(message);
            finish();
        }, error -> {
            hideLoading();
            showMessage(R.string.request_failed);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == RESULT_OK && editedMedia != null) {
            editedMedia.clear();
            editedMedia.addAll((ArrayList<MediaEntity>) data.getSerializableExtra("intent_injury_media"));
        }
    }
}
