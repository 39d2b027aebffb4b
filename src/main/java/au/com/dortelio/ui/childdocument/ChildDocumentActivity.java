/*
 * Lists a child's documents. It builds a session request body for "document", adds the child's id
 * from the intent as ChildId, and loads the list through load() on an IO thread. The result goes
 * to the adapter on the main thread. A subclass overrides load() to fetch another record kind with
 * the same body and screen. A tap sends the tapped DocumentEntity to DocumentDetailActivity.
 */
package au.com.dortelio.ui.childdocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import app.api.ApiService;
import app.document.DocumentAdapter;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/** A child's documents (extras intent_injury_child: id, intent_injury_child_name) under the child's name; a tap opens one as the centre's documents do. */
public class ChildDocumentActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("intent_injury_child_name"));
        DocumentAdapter documents = new DocumentAdapter(this);
        // The adapter reports row taps back to this activity's onItemClick.
        documents.listener = this;
        ((RecyclerView) findCachedView(R.id.list_rv)).setAdapter(documents);
        JsonObject body = JsonRequests.session("document");
        // ChildId is added inside the session body's "document" object, not at its top level.
        body.getAsJsonObject("document").addProperty("ChildId", getIntent().getStringExtra("intent_injury_child"));
        load(new ApiClient().service, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(documents::setItems, error -> { });
    }

    /** The child's documents, asked with body; a screen that extends this one lists the child's own kind of record. */
    protected Single<List<DocumentEntity>> load(ApiService service, JsonObject body) {
        return service.getDocuments(body);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item is cast to DocumentEntity, so the adapter must pass the entity itself.
        startActivity(new Intent(this, DocumentDetailActivity.class).putExtra("intent_document", (DocumentEntity) item));
    }
}
