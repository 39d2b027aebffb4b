package au.com.dortelio.ui.childrencollage;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultConsumer;
import app.listeners.MultiClickListener;
import app.photo.PhotoGridAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;
import photo.PhotoPresenter;
import photo.PhotoView;
import photoselect.PhotoSelectAdapter;

/**
 * A collage of children's photos: a photo picked from the centre's photos is fetched into it and listed; a tap on that
 * list marks or unmarks a photo, and the row shows it. Save stores the collage in the gallery.
 */
public final class ChildCollageActivity extends BaseActivity implements PhotoView, ItemClickListener {
    private final PhotoGridAdapter photos = new PhotoGridAdapter(this);
    private final PhotoSelectAdapter added = new PhotoSelectAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_collage);
        findCachedView(R.id.child_collage_btn_save).setOnClickListener(new MultiClickListener(this));
        photos.listener = this;
        ((RecyclerView) findCachedView(R.id.child_collage_rv_photos)).setAdapter(photos);
        added.items = new ArrayList<>();
        ((RecyclerView) findCachedView(R.id.child_collage_rv_added)).setAdapter(added);
        PhotoPresenter presenter = new PhotoPresenter();
        presenter.view = this;
        presenter.loadPhotos();
    }

    @Override
    public void showPhotos(List list) {
        photos.setItems(list);
    }

    /** The photo's file is fetched (ResultConsumer's MediaLoader), added to the collage, and marked chosen. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        ((MediaEntity) item).setSelected(true);
        photos.notifyItemChanged(position);
        // The collage gets its own copy of the photo, not marked: the grid's mark is the grid's.
        MediaEntity copy = new Gson().fromJson(new Gson().toJson(item), MediaEntity.class);
        copy.setSelected(false);
        Single.just(copy).flatMap(new ResultConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> {
                    ImageView photo = new ImageView(this);
                    photo.setImageBitmap(BitmapFactory.decodeFile(((MediaEntity) media).getData()));
                    ((LinearLayout) findCachedView(R.id.child_collage_ll_collage)).addView(photo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    added.items.add(media);
                    added.selected = (MediaEntity) media;
                    added.notifyDataSetChanged();
                }, error -> {
                    // A photo that can't be fetched stays out of the collage.
                });
    }

    public void saveCollage() {
        View collage = findCachedView(R.id.child_collage_ll_collage);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(collage.getWidth(), 1), Math.max(collage.getHeight(), 1), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(bitmap));
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "collage", "");
    }
}
