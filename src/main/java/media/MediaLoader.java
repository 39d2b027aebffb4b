/*
 * Downloads a media item's URL into the app cache, points the entity's data at the local copy and
 * returns that same entity. As a Callable, it can run on a background thread.
 */
package media;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import au.com.dortelio.entity.MediaEntity;

/** Downloads a media item's file into the cache; the item's data then points at the copy. */
public final class MediaLoader implements Callable<MediaEntity> {
    public final Context context;
    public final MediaEntity media;

    public MediaLoader(Context context, MediaEntity media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public MediaEntity call() throws Exception {
        // The file name is the hex of the URL's hashCode, so the same URL always reuses and
        // overwrites one file; for example, a hash of -1 gives "ffffffff".
        File file = new File(context.getCacheDir(), Integer.toHexString(media.getUrl().hashCode()));
        // try-with-resources closes both streams even when the copy throws. The exception then
        // leaves call before setData, so data keeps its old value.
        try (InputStream in = new URL(media.getUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        media.setData(file.getPath());
        return media;
    }
}
