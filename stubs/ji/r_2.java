// Stand-in: Firebase Messaging's ImageDownload (shrunk name); b = blockingDownload.
package ji;

import android.graphics.Bitmap;

import java.io.IOException;

public interface r_2 {
    Bitmap b() throws IOException;
}
