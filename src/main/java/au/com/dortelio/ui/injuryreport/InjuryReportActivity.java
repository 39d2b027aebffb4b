/*
 * Fills in and sends an incident report. It is either a new report for the child in the intent or
 * an edit of a stored report, which is fetched first. Date fields and the media button go to
 * InjuryReportClickListener, witnesses are picked from the staff list, and picked media share one
 * list with the inherited editedMedia. submit copies the fields into injury, hands each media item
 * to the upload presenter, builds the request through InjuryPresenter and adds the session's user,
 * token and centre. It then sends either an update or an add, and the screen closes when the
 * server answers.
 */
package au.com.dortelio.ui.injuryreport;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import api.BaseCallback;
import app.injury.InjuryPresenter;
import app.injury.InjuryReportClickListener;
import app.injury.InjuryView;
import app.listeners.JsonRequests;
import app.api.ApiService;
import app.click.UserAdapter;
import app.staff.StaffPresenter;
import app.network.ApiClient;
import app.utils.UserSession;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Response;
import upload.UploadPresenter;
import upload.UploadView;

/** Writes an incident report of the child in extra intent_injury_child, or edits the one whose id is in extra intent_injury_edit. */
public final class InjuryReportActivity extends BaseActivity implements InjuryView, UploadView {

    public final InjuryPresenter presenter = new InjuryPresenter();
    /**
     * The same list is handed to editedMedia in onCreate, so the media chosen there are the ones
     * submit uploads.
     */
    public ArrayList<MediaEntity> selectedMedia = new ArrayList<>();
    /** The report sent: the stored one when editing, so its other answers are kept. */
    public InjuryEntity injury = new InjuryEntity();
    /** The staff, one of them picked as the witness. */
    public final UserAdapter witnesses = new UserAdapter(this);
    /**
     * Upload results come back through onDocumentAdded, since this activity is attached as its
     * view.
     */
    private final UploadPresenter uploads = new UploadPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_report);
        // The list object is shared rather than copied.
        editedMedia = selectedMedia;
        presenter.view = this;
        uploads.view = this;
        // Both date fields share this one listener, created with kind 0; the media button gets its
        // own listener with kind 1.
        InjuryReportClickListener dateListener = new InjuryReportClickListener(this, 0);
        findCachedView(R.id.injury_report_edt_incident_date).setOnClickListener(dateListener);
        findCachedView(R.id.injury_report_edt_director_date).setOnClickListener(dateListener);
        findCachedView(R.id.injury_report_btn_add_media).setOnClickListener(new InjuryReportClickListener(this, 1));
        findCachedView(R.id.injury_report_btn_submit).setOnClickListener(v -> submit());
        ((RecyclerView) findCachedView(R.id.injury_report_rv_witness)).setAdapter(witnesses);
        StaffPresenter.loadStaff(witnesses::setItems);
        String editId = getIntent().getStringExtra("intent_injury_edit");
        // A new report stops here; only an edit loads the stored report.
        if (editId == null) return;
        JsonObject request = JsonRequests.session("incident");
        // The Id under incident asks getInjuries for the report being edited.
        request.getAsJsonObject("incident").addProperty("Id", editId);
        new ApiClient().service.getInjuries(request).enqueue(new BaseCallback<List<InjuryEntity>>() {
            @Override
            public void onResponse(Call<List<InjuryEntity>> call, Response<List<InjuryEntity>> response) {
                // The first report in the reply replaces the blank one, so fields not on this
                // screen are sent back unchanged on submit.
                injury = response.body().get(0);
                ((EditText) findCachedView(R.id.injury_report_edt_incident_date)).setText(injury.getIncidentDate());
                ((EditText) findCachedView(R.id.injury_report_edt_director_date)).setText(injury.getDirectorNotifiedDateTime());
                ((EditText) findCachedView(R.id.injury_report_edt_location)).setText(injury.getLocation());
            }
        });
    }

    public void submit() {
        // Read again here: a null id marks a new report and a set one marks an edit. The same test
        // picks prepareRequestData's mode and the service call below.
        String editId = getIntent().getStringExtra("intent_injury_edit");
        injury.setId(editId);
        injury.setIncidentDate(text(R.id.injury_report_edt_incident_date));
        injury.setDirectorNotifiedDateTime(text(R.id.injury_report_edt_director_date));
        injury.setLocation(text(R.id.injury_report_edt_location));
        // The child extra is optional; when editing without it, the stored report's child is kept.
        UserEntity child = (UserEntity) getIntent().getSerializableExtra("intent_injury_child");
        if (child != null) {
            injury.setChildId(child.getId());
            injury.setChild(child.getName());
        }
        // Each picked witness overwrites the last one, so only the final entry in selectedItems
        // stays in the report.
        for (UserEntity witness : witnesses.selectedItems) injury.setWitnessName(witness.getName());
        // The picked media are uploaded as the project's documents are; the first is the report's photo.
        for (MediaEntity media : selectedMedia) uploads.addDocument(Uri.parse(media.getData()).getLastPathSegment(), media.getData());
        // Only the first media item's data string becomes the report's media URL; with no media,
        // any URL from the stored report is kept.
        if (!selectedMedia.isEmpty()) injury.setMediaUrl(selectedMedia.get(0).getData());
        JsonObject body = presenter.prepareRequestData(editId != null, injury);
        JsonObject fields = body.getAsJsonObject("injury");
        // These are added after prepareRequestData, and Gson's addProperty replaces an existing
        // key, so they overwrite any same-named values it wrote.
        fields.addProperty("UserId", UserSession.getUserId());
        fields.addProperty("Token", UserSession.getToken());
        fields.addProperty("CentreId", UserSession.getCentreId());
        // Loading is shown before the call and hidden in the callback, which also closes the
        // screen.
        showLoading();
        ApiService service = new ApiClient().service;
        (editId != null ? service.updateInjury(body) : service.addInjury(body)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // Retrofit calls onResponse for any HTTP reply, so the screen closes even on an
                // error status.
                hideLoading();
                finish();
            }
        });
    }

    @Override
    public void onDocumentAdded(boolean added) {
        // A failed upload only shows a message; submit sends the report either way.
        if (!added) showMessage(R.string.document_not_added);
    }

    /**
     * Returns the field's current text, which is empty if nothing was typed.
     */
    private String text(int id) {
        return ((EditText) findCachedView(id)).getText().toString();
    }
}
