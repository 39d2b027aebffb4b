// Stand-in for Firebase Storage: one service per bucket, keeping its files in a folder on this
// machine (java.io.tmpdir/storage/<bucket>) and answering with their file: URL.
package storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import firebase.AppInstance;

public final class StorageService {
    private static StorageService instance;
    public final Uri bucket;

    private StorageService(Uri bucket) { this.bucket = bucket; }

    public static synchronized StorageService getInstance(AppInstance app, Uri bucket) {
        if (instance == null || !instance.bucket.equals(bucket)) instance = new StorageService(bucket);
        return instance;
    }

    /** Stores data at path in the bucket and gives its download URL. */
    public String putBytes(String path, byte[] data) throws IOException {
        File file = new File(System.getProperty("java.io.tmpdir"), "storage/" + bucket.getHost() + "/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file.toURI().toString();
    }
}
