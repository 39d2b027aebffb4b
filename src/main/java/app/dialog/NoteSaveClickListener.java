/*
 * Builds the note request from the session body plus the child's id and the typed text, sends it
 * on an IO thread and handles the reply on the main thread.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Saves the typed note on the child: {"note":{UserId,Token,CentreId,ChildId,Note}}, then closes the dialog. */
public final class NoteSaveClickListener implements View.OnClickListener {
    public final EditText editText;
    public final ChildDetailFragment fragment;
    public final AlertDialog dialog;

    public NoteSaveClickListener(EditText editText, ChildDetailFragment fragment, AlertDialog dialog) {
        this.editText = editText;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JsonObject body = JsonRequests.session("note");
        // Relies on JsonRequests.session having put a "note" object into the body; both added
        // fields go inside it.
        body.getAsJsonObject("note").addProperty("ChildId", fragment.mChild.getId());
        body.getAsJsonObject("note").addProperty("Note", editText.getText().toString());
        new ApiClient().service.addChildNote(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Comparing from the literal side keeps a null result from throwing; any reply
                    // other than "added" shows nothing.
                    if ("added".equals(result.getResult())) fragment.getBaseActivity().showMessage(R.string.note_saved);
                }, error -> {
                    // A failed save leaves nothing to show.
                });
        // Runs right after subscribing, so the dialog closes before the reply arrives, whatever
        // the reply turns out to be.
        dialog.dismiss();
    }
}
