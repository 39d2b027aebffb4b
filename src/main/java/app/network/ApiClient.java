/*
 * Builds one Retrofit service for the whole app and hands it to every ApiClient, so making an
 * ApiClient per request costs only a field read. The first build runs OkHttp's queued calls on
 * RxJava's I/O thread pool and posts Retrofit callbacks to the main thread. It reads JSON with
 * Gson and allows RxJava return types.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import au.com.dortelio.MyApplication;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The server's calls, at the base URL R.string.api_base_url. */
public final class ApiClient {
    /**
     * Built lazily on the first ApiClient and reused after that; it is only read and written
     * inside the synchronized service().
     */
    private static ApiService shared;

    public final ApiService service;

    public ApiClient() {
        service = service();
    }

    /**
     * Synchronized so that two threads making their first ApiClient at the same time still build
     * only one service.
     */
    private static synchronized ApiService service() {
        if (shared == null) {
            // Calls run on Rx's I/O scheduler, as the Rx calls do; callbacks come back on the main thread.
            OkHttpClient http = new OkHttpClient.Builder().dispatcher(new Dispatcher(new AbstractExecutorService() {
                // OkHttp's Dispatcher hands each queued call to this executor, which forwards it
                // to Rx's I/O scheduler.
                @Override public void execute(Runnable task) { Schedulers.io().scheduleDirect(task); }
                // The lifecycle methods do nothing, and the executor never reports being shut
                // down, so the dispatcher keeps taking calls.
                @Override public void shutdown() { }
                @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
                @Override public boolean isShutdown() { return false; }
                @Override public boolean isTerminated() { return false; }
                @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
            })).build();
            // The base URL is read from resources here, so MyApplication.instance must be set
            // before the first ApiClient is made.
            shared = new Retrofit.Builder()
                    .baseUrl(MyApplication.instance.getString(R.string.api_base_url))
                    .client(http)
                    .callbackExecutor(task -> new Handler(Looper.getMainLooper()).post(task))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return shared;
    }
}
