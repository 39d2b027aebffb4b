/*
 * Serves two dialog actions through one DialogInterface.OnClickListener, chosen by the type field
 * that each constructor fixes. Type 0 is built with a RosterFragment and a HomePopupEntity. It
 * shows loading on the roster view and enqueues an updateRoster request built from the saved user
 * id, token and centre id plus the entry's room and shift, and UpdateRosterCallback gets the
 * reply. Type 1 is built with a BaseActivity and an InjuryEntity and opens
 * ParentIncidentReportsActivity for that report. key and label carry the day and week start in the
 * first case, and the child id and name in the second.
 */
package app.roster;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.base.BaseView;

import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.roster.RosterActivity;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prefs.AppPreferences;
import app.network.ApiClient;

public final class RosterClickListener implements DialogInterface.OnClickListener {

    /**
     * onClick treats 0 as the roster update and any other value as the incident report.
     */
    public final int type;
    /**
     * owner and item are held as Object and cast back in onClick according to type, so they must
     * match the constructor that set type.
     */
    public final Object owner;
    public final String key;
    public final String label;
    public final Object item;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                final RosterFragment rosterFragment = (RosterFragment) owner;
                final String date = key;
                final String title = label;
                final HomePopupEntity homePopupEntity = (HomePopupEntity) item;
                final int DEFAULT_VALUE = RosterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(rosterFragment, "this$0");
                Intrinsics.checkNotNullParameter(homePopupEntity, "$item");
                // The fragment must be attached to a RosterActivity; if getActivity() returns null
                // or a different activity, this line or the next call fails.
                final RosterActivity activity = (RosterActivity) rosterFragment.getActivity();
                final String roomId = homePopupEntity.getRoomId();
                final String shift = homePopupEntity.getShift();
                String centreId = "";
                // Shift names are sent without spaces.
                final String shiftName = (shift == null) ? null : StringsKt.replace(shift, " ", "", false);
                // When the activity has no base presenter, nothing happens, not even the loading
                // indicator.
                if (activity.getBasePresenter() != null) {
                    final RosterPresenter presenter = activity.getPresenter();
                    final BaseView view = (RosterView) presenter.view;
                    if (view != null) {
                        view.showLoading();
                    }
                    final JsonObject staff = new JsonObject();
                    final SharedPreferences userPreferences = AppPreferences.preferences;
                    String staffId;
                    // A missing preference store or key falls back to an empty string for StaffId,
                    // Token and CentreId, so the request is still sent.
                    if (userPreferences == null || (staffId = userPreferences.getString("pref_user_id", "")) == null) {
                        staffId = "";
                    }
                    staff.addProperty("StaffId", staffId);
                    final SharedPreferences tokenPreferences = AppPreferences.preferences;
                    String token;
                    if (tokenPreferences == null || (token = tokenPreferences.getString("pref_user_tkn", "")) == null) {
                        token = "";
                    }
                    staff.addProperty("Token", token);
                    final SharedPreferences centrePreferences = AppPreferences.preferences;
                    if (centrePreferences != null) {
                        final String savedCentreId = centrePreferences.getString("pref_centre_id", "");
                        if (savedCentreId != null) {
                            centreId = savedCentreId;
                        }
                    }
                    staff.addProperty("CentreId", centreId);
                    staff.addProperty("RoomId", roomId);
                    staff.addProperty("Shift", shiftName);
                    staff.addProperty("Day", date);
                    staff.addProperty("WeekStarting", title);
                    // The request body nests all fields under a "staff" object.
                    final JsonObject request = new JsonObject();
                    request.add("staff", staff);
                    // The call runs asynchronously through enqueue, and UpdateRosterCallback is
                    // given the presenter for the reply.
                    new ApiClient().service.updateRoster(request).enqueue(new UpdateRosterCallback(presenter));
                }
                return;
            }
            default: {
                final BaseActivity baseActivity = (BaseActivity) owner;
                final String child = key;
                final String childName = label;
                final InjuryEntity injuryEntity = (InjuryEntity) item;
                // All four values are required, and a null one throws NullPointerException before
                // the intent is built.
                Intrinsics.checkNotNullParameter(baseActivity, "$act");
                Intrinsics.checkNotNullParameter(child, "$childId");
                Intrinsics.checkNotNullParameter(childName, "$childName");
                Intrinsics.checkNotNullParameter(injuryEntity, "$report");
                final Intent intent =
                        new Intent(baseActivity, ParentIncidentReportsActivity.class);
                // The report id goes in intent_injury_edit, alongside the child id and name.
                intent.putExtra("intent_injury_child", child);
                intent.putExtra("intent_injury_child_name", childName);
                intent.putExtra("intent_injury_edit", injuryEntity.getId());
                baseActivity.startActivity(intent);
                return;
            }
        }
    }

    public RosterClickListener(RosterFragment owner, String key, String label,
            HomePopupEntity item) {
        this.type = 0;
        this.owner = owner;
        this.key = key;
        this.label = label;
        this.item = item;
    }

    public RosterClickListener(BaseActivity owner, String key, String label, InjuryEntity item) {
        this.type = 1;
        this.owner = owner;
        this.key = key;
        this.label = label;
        this.item = item;
    }
}
