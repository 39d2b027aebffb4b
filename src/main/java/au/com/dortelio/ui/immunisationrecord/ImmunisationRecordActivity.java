package au.com.dortelio.ui.immunisationrecord;

import android.view.View;

import com.google.gson.JsonObject;

import java.util.List;

import app.api.ApiService;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import io.reactivex.rxjava3.core.Single;

/** A child's immunisation record (extras intent_injury_child: id, intent_injury_child_name), an immunisation a row. */
public final class ImmunisationRecordActivity extends ChildDocumentActivity {
    @Override
    protected Single<List<DocumentEntity>> load(ApiService service, JsonObject body) {
        return service.getImmunisations(body);
    }

    /** An immunisation only shows; it has no document to open. */
    @Override
    public void onItemClick(Object item, View view, int position) {
    }
}
