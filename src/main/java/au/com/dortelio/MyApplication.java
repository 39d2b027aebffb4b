package au.com.dortelio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import au.com.dortelio.steppingstoneselc.R;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import storage.StorageService;

import storageutil.StorageUrls;

import init.AppInitializer;

import adsclient.ClientSettings;
import adsclient.InitializationListener;
import adsclient.InitializationTask;

import ads.AdExecutors;
import ads.AdapterCreator;
import ads.AdsLog;
import ads.Flags;
import ads.InitConfig;

import firebase.AppInstance;

import listener.AppListener;

import prefs.AppPreferences;
import prefs.ContextWrapperFactory;

import lifecycle.AppLifecycle;
import lifecycle.ImageLoader;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate and null before it; because it is public and static, any
     * code in the process can reach the application through it.
     */
    public static MyApplication instance;
    public FirebaseAnalytics analytics;
    /**
     * Assigned in onCreate from the bucket URL below; reads made before then should go through
     * getStorage, which fails instead of returning null.
     */
    public StorageService storage;
    public ImageLoader imageLoader;
    public AppLifecycle appLifecycle;

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        String packageName = base.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        // The preferences are opened only while the static is still null, from the file named
        // after the package in private mode (0); the editor, however, is replaced on every call.
        if (AppPreferences.preferences == null) {
            AppPreferences.preferences = base.getSharedPreferences(packageName, 0);
        }
        SharedPreferences preferences = AppPreferences.preferences;
        Intrinsics.checkNotNull(preferences);
        AppPreferences.editor = preferences.edit();
        // Preferences are read from the raw base context before the framework receives the wrapped
        // one.
        super.attachBaseContext(new ContextWrapperFactory().wrap(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code run by the steps below already sees the
        // application through the static field.
        instance = this;

        // Firebase Analytics - Init
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this)");
        analytics = instance;

        // Firebase Storage - Init
        String url = "gs://storage-bucket.example";
        Intrinsics.checkParameterIsNotNull(url, "url");
        AppInstance app = AppInstance.getDefault();
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        Preconditions.checkArgument(true, "Null is not a valid value for the Firebase Storage URL.");
        if (!url.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        StorageService created;
        try {
            created = StorageService.getInstance(app, StorageUrls.parse(url));
        } catch (UnsupportedEncodingException exc) {
            Log.e("FirebaseStorage", "Unable to parse url:" + url, exc);
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.storage = created;
        OneSignal.B(this);
        OneSignal.Q(getString(R.string.one_signal_id));
        AppInitializer.initialize(this);
        // Builds a VM policy with no detections enabled and installs it in place of the current
        // one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        com.google.android.gms.ads.internal.client.c_2 adsSettings = com.google.android.gms.ads.internal.client.c_2.a();
        boolean started;
        // started is read and c is set in one step under lock a, so two threads cannot both find
        // both flags clear and both run the block below.
        synchronized (adsSettings.a) {
            started = adsSettings.c || adsSettings.d;
            if (!started) {
                adsSettings.c = true;
            }
        }
        // Only the first caller runs the ads initialization
        if (!started) {
            synchronized (adsSettings.e) {
                try {
                    adsSettings.d(this);
                    adsSettings.f.w0(new InitializationListener(adsSettings));
                    adsSettings.f.A2(new AdapterCreator());
                    Objects.requireNonNull(adsSettings.g);
                    Objects.requireNonNull(adsSettings.g);
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Runs before the ASYNC_INIT reads below.
                Flags.initialize(this);
                // Thread choice: the background executor (task built with last argument 0) needs
                // both the background config and ASYNC_INIT; otherwise, with the secondary config
                // on, ASYNC_INIT sends it to the secondary executor (last argument 1); every other
                // combination calls c(this) on the calling thread. Example: background off,
                // secondary on, ASYNC_INIT off gives the calling thread.
                if ((Boolean) InitConfig.background.get()
                        && (Boolean) ClientSettings.instance.flagReader.read(Flags.ASYNC_INIT)) {
                    AdsLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new InitializationTask(adsSettings, this, null, 0));
                } else if ((Boolean) InitConfig.secondary.get()) {
                    if ((Boolean) ClientSettings.instance.flagReader.read(Flags.ASYNC_INIT)) {
                        AdExecutors.secondary.execute(new InitializationTask(adsSettings, this, null, 1));
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        adsSettings.c(this);
                    }
                } else {
                    AdsLog.info("Initializing on calling thread");
                    adsSettings.c(this);
                }
            }
        }
        // Lifecycle registration comes last, after every service above has been set up.
        AppListener listener = new AppListener(this);
        AppLifecycle.register(this, getPackageName(), listener);
    }

    /**
     * Throws an uninitialized-property exception while storage is still null, that is before
     * onCreate has assigned it; that helper always throws, so the throw null after it never
     * executes.
     */
    public final StorageService getStorage() {
        StorageService storage = this.storage;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStorage");
            throw null;
        }
        return storage;
    }
}
