/*
 * Sets up the post editor. onCreate reads whether an existing post is being edited and, for a new
 * post only, fills the type field from the stored draft value. It then wires the type popup, three
 * lists and a photo load. showPhotos, the PhotoView callback, feeds the gallery, stores the photos
 * and derives one album per distinct post value. A tapped album reaches onItemClick, which filters
 * the stored photos into the media list. onDocumentAdded turns a true or false outcome into one of
 * two messages.
 */
package au.com.dortelio.ui.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import app.album.AlbumAdapter;
import app.media.MediaAdapter;
import app.popup.PopupMenuClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import gallery.GalleryAdapter;
import listeners.ItemClickListener;
import photo.PhotoPresenter;
import photo.PhotoView;
import prefs.AppPreferences;
import upload.UploadPresenter;
import upload.UploadView;

/**
 * A post being written (intent_media_edit: an existing one edited). Its type is picked from a menu;
 * a new post starts with the type remembered for the portfolio draft. Its photos are picked from the centre's.
 * The centre's photos already uploaded are shown too, one album per post; an album's photos open.
 */
public class UploadActivity extends BaseActivity implements UploadView, PhotoView, ItemClickListener {
    /**
     * Set once in onCreate and false when the extra is absent; an edited post never gets the
     * remembered draft type.
     */
    public boolean isEdit;
    private final UploadPresenter presenter = new UploadPresenter();
    public final GalleryAdapter gallery = new GalleryAdapter(this, null, false);
    private final AlbumAdapter albums = new AlbumAdapter(this);
    private final MediaAdapter media = new MediaAdapter(this);
    private List<MediaEntity> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // The presenter answers through this screen, so the link is made before anything can ask
        // it for work.
        presenter.view = this;
        isEdit = getIntent().getBooleanExtra("intent_media_edit", false);
        if (!isEdit) {
            // An empty string is shown when no draft type was stored; in edit mode the field is
            // left as the layout gives it.
            setPostType(AppPreferences.preferences.getString("pref_post_draft_portfolio", ""));
        }
        findCachedView(R.id.upload_tv_post_type).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.upload_post_type);
            popup.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            popup.show();
        });
        ((RecyclerView) findCachedView(R.id.upload_rv_gallery)).setAdapter(gallery);
        // Only album taps are routed back here, to onItemClick; no listener is set on the media
        // list in this method.
        albums.listener = this;
        ((RecyclerView) findCachedView(R.id.upload_rv_albums)).setAdapter(albums);
        ((RecyclerView) findCachedView(R.id.upload_rv_media)).setAdapter(media);
        // Nothing in this class keeps a reference to this presenter, so its result can only arrive
        // through showPhotos on this screen.
        PhotoPresenter photoPresenter = new PhotoPresenter();
        photoPresenter.view = this;
        photoPresenter.loadPhotos();
    }

    @Override
    public void showPhotos(List photos) {
        // The gallery gets the list exactly as passed, even null; only the stored field below
        // swaps null for an empty list.
        gallery.setItems(photos);
        // onItemClick streams this field, so it relies on showPhotos having run at least once
        // before.
        this.photos = photos == null ? List.of() : photos;
        Map<String, MediaEntity> byPost = new LinkedHashMap<>();
        // putIfAbsent keeps the first photo of each post, and LinkedHashMap keeps arrival order.
        // For photos with posts A, B, A, the albums are the first A photo and then B; a null post
        // counts as one key.
        for (MediaEntity photo : this.photos) byPost.putIfAbsent(photo.getPost(), photo);
        albums.setItems(List.copyOf(byPost.values()));
    }

    /** An album tapped: its photos are listed. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        // Objects.equals makes an album with a null post list every photo whose post is null; the
        // tapped item must be a MediaEntity or the cast throws.
        media.setItems(photos.stream().filter(photo -> Objects.equals(photo.getPost(), ((MediaEntity) item).getPost())).collect(Collectors.toList()));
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
