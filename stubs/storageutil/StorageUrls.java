// Stand-in for Firebase Storage's bucket URL parsing: gs://bucket into a Uri.
package storageutil;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public final class StorageUrls {
    public static Uri parse(String url) throws UnsupportedEncodingException {
        return Uri.parse(url);
    }
}
