package au.com.dortelio.ui.injuryreport;

import android.os.Bundle;
import android.widget.EditText;
import api.BaseCallback;
import app.injury.InjuryPresenter;
import app.injury.InjuryReportClickListener;
import app.injury.InjuryView;
import app.api.ApiService;
import app.network.ApiClient;
import app.utils.UserSession;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Response;

/** Writes an incident report, or edits the one whose id is in extra intent_injury_edit. */
public final class InjuryReportActivity extends BaseActivity implements InjuryView {

    public final InjuryPresenter presenter = new InjuryPresenter();
    public ArrayList<MediaEntity> selectedMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_report);
        presenter.view = this;
        InjuryReportClickListener dateListener = new InjuryReportClickListener(this, 0);
        findCachedView(R.id.injury_report_edt_incident_date).setOnClickListener(dateListener);
        findCachedView(R.id.injury_report_edt_director_date).setOnClickListener(dateListener);
        findCachedView(R.id.injury_report_btn_add_media).setOnClickListener(new InjuryReportClickListener(this, 1));
        findCachedView(R.id.injury_report_btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        String editId = getIntent().getStringExtra("intent_injury_edit");
        InjuryEntity injury = new InjuryEntity();
        injury.setId(editId);
        injury.setIncidentDate(text(R.id.injury_report_edt_incident_date));
        injury.setDirectorNotifiedDateTime(text(R.id.injury_report_edt_director_date));
        injury.setLocation(text(R.id.injury_report_edt_location));
        JsonObject body = presenter.prepareRequestData(editId != null, injury);
        JsonObject fields = body.getAsJsonObject("injury");
        fields.addProperty("UserId", UserSession.getUserId());
        fields.addProperty("Token", UserSession.getToken());
        fields.addProperty("CentreId", UserSession.getCentreId());
        showLoading();
        ApiService service = new ApiClient().service;
        (editId != null ? service.updateInjury(body) : service.addInjury(body)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                hideLoading();
                finish();
            }
        });
    }

    private String text(int id) {
        return ((EditText) findCachedView(id)).getText().toString();
    }
}
