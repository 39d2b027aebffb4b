/*
 * Wires a parent-details form to two presenters, one updating the profile and one sending invites.
 * onCreate makes this activity the view of each presenter, so their results come back through
 * onUpdated and onInviteSent. Those two callbacks only turn the outcome into a message. Media
 * returned from another screen is appended to mParentMedia.
 */
package au.com.dortelio.ui.parentdetails;

import app.clicks.ClickDispatcher;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import com.google.gson.JsonObject;
import invite.InvitePresenter;
import invite.InviteView;
import java.util.ArrayList;
import au.com.dortelio.steppingstoneselc.R;
import profile.ProfilePresenter;
import profile.ProfileView;

/**
 * A parent's details; the date field opens a date picker, add-photo adds the camera screen's media to the parent's;
 * save sends the date field as the parent's profile, invite sends an invite to the email typed.
 */
public final class ParentDetailsActivity extends BaseActivity implements ProfileView, InviteView {
    /** The parent's photos picked. */
    public ArrayList<MediaEntity> mParentMedia = new ArrayList<>();
    private final ProfilePresenter profile = new ProfilePresenter();
    private final InvitePresenter invite = new InvitePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_details);
        findCachedView(R.id.parent_details_edt_date).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.parent_details_btn_add_photo).setOnClickListener(new ClickDispatcher(this));
        // Set before any button listener can run, so a presenter reply always has a view to reach.
        profile.view = this;
        invite.view = this;
        findCachedView(R.id.parent_details_btn_save).setOnClickListener(v -> {
            JsonObject fields = new JsonObject();
            // Only the date field goes into the profile fields, under the key Date; an empty field
            // sends an empty string.
            fields.addProperty("Date", text(R.id.parent_details_edt_date));
            profile.updateProfile(fields);
        });
        findCachedView(R.id.parent_details_btn_invite).setOnClickListener(v -> invite.sendInvite(text(R.id.parent_details_edt_email)));
    }

    /**
     * The id must name an EditText, or the cast fails.
     */
    private String text(int id) {
        return ((EditText) findCachedView(id)).getText().toString();
    }

    @Override
    public void onUpdated(boolean updated, String message) {
        // The message argument is ignored; only the flag chooses between the two string resources.
        showMessage(updated ? R.string.employee_details_updated : R.string.update_fails);
    }

    @Override
    public void onInviteSent(boolean sent) {
        showMessage(sent ? R.string.invite_sent : R.string.invite_not_sent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. On RESULT_OK, the list under intent_injury_media is
        // appended, so each successful return adds to the media picked earlier.
        if (resultCode == RESULT_OK) mParentMedia.addAll((ArrayList<MediaEntity>) data.getSerializableExtra("intent_injury_media"));
    }
}
