package au.com.dortelio.ui.learningoutcome;

import java.util.List;

import android.os.Bundle;

import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import au.com.dortelio.mvvm.base.BaseActivity;

/** A program's learning outcomes. */
public final class LearningOutcomeActivity extends BaseActivity {
    public static int STABLE;
    public List outcomes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ApiClient().service.getOutcomes(JsonRequests.session("outcome"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
    }

    /** Shows the outcomes; append adds them to those shown. */
    public void showOutcomes(List items, boolean append) {
        if (append && outcomes != null) outcomes.addAll(items);
        else outcomes = items;
    }
}
