package au.com.dortelio.ui.childrencollage;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A collage of children's photos; save stores it in the gallery. */
public final class ChildCollageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_collage);
        findCachedView(R.id.child_collage_btn_save).setOnClickListener(new MultiClickListener(this));
    }

    public void saveCollage() {
        View collage = findCachedView(R.id.child_collage_ll_collage);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(collage.getWidth(), 1), Math.max(collage.getHeight(), 1), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(bitmap));
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "collage", "");
    }
}
