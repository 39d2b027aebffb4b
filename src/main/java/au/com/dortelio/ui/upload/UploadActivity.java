package au.com.dortelio.ui.upload;

import android.os.Bundle;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import gallery.GalleryAdapter;
import photo.PhotoPresenter;
import photo.PhotoView;

import app.popup.PopupMenuClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import prefs.AppPreferences;
import upload.UploadPresenter;
import upload.UploadView;

/**
 * A post being written (intent_media_edit: an existing one edited). Its type is picked from a menu;
 * a new post starts with the type remembered for the portfolio draft. Its photos are picked from the centre's.
 */
public class UploadActivity extends BaseActivity implements UploadView, PhotoView {
    public boolean isEdit;
    private final UploadPresenter presenter = new UploadPresenter();
    public final GalleryAdapter gallery = new GalleryAdapter(this, null, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        presenter.view = this;
        isEdit = getIntent().getBooleanExtra("intent_media_edit", false);
        if (!isEdit) {
            setPostType(AppPreferences.preferences.getString("pref_post_draft_portfolio", ""));
        }
        findCachedView(R.id.upload_tv_post_type).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.upload_post_type);
            popup.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            popup.show();
        });
        ((RecyclerView) findCachedView(R.id.upload_rv_gallery)).setAdapter(gallery);
        PhotoPresenter photos = new PhotoPresenter();
        photos.view = this;
        photos.loadPhotos();
    }

    @Override
    public void showPhotos(List photos) {
        gallery.setItems(photos);
    }

    public UploadPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDocumentAdded(boolean added) {
        showMessage(added ? R.string.document_added : R.string.document_not_added);
    }

    public void setPostType(String postType) {
        ((TextView) findCachedView(R.id.upload_tv_post_type)).setText(postType);
    }
}
