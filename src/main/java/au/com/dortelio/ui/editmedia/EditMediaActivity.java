package au.com.dortelio.ui.editmedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskRunnable;
import app.gallery.MediaGalleryAdapter;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.removable.RemovableItemAdapter;
import app.userphoto.UserPhotoAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.camera.CameraActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;
import prefs.AppPreferences;

/**
 * Edits a post's media (intent_camera_media_selected, in the gallery's slots) and whom it is for: the rooms of
 * the centre's children, "All" first, and the children. A tap on the lists adds media from the camera screen;
 * save hands the media back under intent_injury_media.
 */
public final class EditMediaActivity extends BaseActivity implements ItemClickListener {
    public List mFocusGroups;
    public ArrayList rooms;
    public List users;
    public final ArrayList<MediaEntity> media = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_media);
        media.addAll((ArrayList<MediaEntity>) getIntent().getSerializableExtra("intent_camera_media_selected"));
        while (media.size() < (AppPreferences.preferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) ? 20 : 10)) {
            media.add(new MediaEntity());
        }
        ((RecyclerView) findCachedView(R.id.edit_media_rv_media)).setAdapter(new MediaGalleryAdapter(this, media, this));
        findCachedView(R.id.edit_media_btn_done).setOnClickListener(v -> {
            ArrayList<MediaEntity> picked = new ArrayList<>();
            for (MediaEntity each : media) if (!each.isBlank()) picked.add(each);
            setResult(RESULT_OK, new Intent().putExtra("intent_injury_media", picked));
            finish();
        });
        // The rooms are built off the main thread, then handed back to it (TaskRunnable kind 3).
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .subscribe(users -> new TaskRunnable(users, this).run(), error -> {
                    // Without users only "All" could be offered; the screen keeps what it has.
                });
    }

    public void showRooms(ArrayList rooms, List users) {
        this.rooms = rooms;
        this.users = users;
        ((RecyclerView) findCachedView(R.id.edit_media_rv_rooms)).setAdapter(new RemovableItemAdapter(this, rooms, this));
        UserPhotoAdapter photos = new UserPhotoAdapter(this);
        // A row previews its user's photo, so users without one are not listed.
        ArrayList<UserEntity> withPhoto = new ArrayList<>(users);
        withPhoto.removeIf(user -> user.getPhotoId() == null);
        photos.setItems(withPhoto);
        ((RecyclerView) findCachedView(R.id.edit_media_rv_users)).setAdapter(photos);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        startActivityForResult(new Intent(getIntent()).setClass(this, CameraActivity.class), 108);
    }

    /** The camera screen's media fill the first empty slots. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        for (Object each : (ArrayList<?>) data.getSerializableExtra("intent_injury_media")) {
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i).isBlank()) {
                    media.set(i, (MediaEntity) each);
                    break;
                }
            }
        }
        ((RecyclerView) findCachedView(R.id.edit_media_rv_media)).getAdapter().notifyDataSetChanged();
    }
}
