package au.com.dortelio.ui.programdetails;

import android.os.Bundle;

import app.callback.ResultConsumer;
import app.clicks.ClickDispatcher;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import java.util.ArrayList;
import au.com.dortelio.steppingstoneselc.R;

/** A program's details and checklist (extras intent_program_show_check, intent_program_from_public_mode). */
public final class ProgramDetailActivity extends BaseActivity {
    public static int STABLE;
    /** The program's media picked. */
    public ArrayList<MediaEntity> mProgramMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
        findCachedView(R.id.program_detail_btn_add_photo).setOnClickListener(new ClickDispatcher(this));
        new ApiClient().service.getChecklist(JsonRequests.session("checklist"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
    }
}
