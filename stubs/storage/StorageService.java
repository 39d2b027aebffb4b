// Stand-in for Firebase Storage: one service per bucket.
package storage;

import android.net.Uri;

import firebase.AppInstance;

public final class StorageService {
    private static StorageService instance;
    public final Uri bucket;

    private StorageService(Uri bucket) { this.bucket = bucket; }

    public static synchronized StorageService getInstance(AppInstance app, Uri bucket) {
        if (instance == null || !instance.bucket.equals(bucket)) instance = new StorageService(bucket);
        return instance;
    }
}
