package app.medication;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.network.ApiClient;
import app.utils.UserSession;

/** Presenter of the medication screen and its pages. */
public final class MedicationDetailPresenter extends BasePresenter<MedicationDetailView> {

    /** Asks for the child's medications (all of the centre's without one); MedicationCallback hands them to the view. */
    public void loadMedications(String childId) {
        view.showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("UserId", UserSession.getUserId());
        body.addProperty("Token", UserSession.getToken());
        body.addProperty("CentreId", UserSession.getCentreId());
        // From the menu no child is named: the centre's medications are asked for.
        if (childId != null) body.addProperty("ChildId", childId);
        JsonObject request = new JsonObject();
        request.add("medication", body);
        new ApiClient().service.getMedications(request).enqueue(new MedicationCallback(this));
    }
}
