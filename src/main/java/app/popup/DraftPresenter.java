/*
 * Sends the text being written to the draft endpoint through JsonRequests.build, together with the
 * token, user and centre from UserSession. DraftCallback handles the reply.
 */
package app.popup;

import app.base.BasePresenter;
import app.listeners.JsonRequests;
import app.utils.UserSession;

import com.google.gson.JsonObject;

public final class DraftPresenter extends BasePresenter<DraftView> {
	/** Saves the post being written as a draft. */
	public void saveDraft (String description) {
		// The loading shown here is hidden by DraftCallback on success and on failure.
		if (view != null) view.showLoading();
		JsonObject params = new JsonObject();
		params.addProperty("Token", UserSession.getToken());
		params.addProperty("UserId", UserSession.getUserId());
		params.addProperty("CentreId", UserSession.getCentreId());
		params.addProperty("Description", description);
		JsonObject body = new JsonObject();
		JsonRequests.build(body, "draft", params).service.saveDraft(body).enqueue(new DraftCallback(this));
	}
}
