package au.com.dortelio.ui.developmentalsummary.list;

import com.google.gson.JsonObject;

import java.util.List;

import app.api.ApiService;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import io.reactivex.rxjava3.core.Single;

/** A child's developmental summaries (extras intent_injury_child: id, intent_injury_child_name), a tap opening one. */
public final class DevelopmentalSummaryActivity extends ChildDocumentActivity {
    @Override
    protected Single<List<DocumentEntity>> load(ApiService service, JsonObject body) {
        return service.getDevelopmentalSummaries(body);
    }
}
