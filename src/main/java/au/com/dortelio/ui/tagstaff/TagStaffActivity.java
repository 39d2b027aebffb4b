package au.com.dortelio.ui.tagstaff;

import java.util.List;

import app.staff.StaffPresenter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import io.reactivex.rxjava3.functions.Consumer;

/** Picks the centre's staff to tag on a message (those of extra intent_tag_people start ticked); done hands them back under intent_tag_people. */
public final class TagStaffActivity extends TagPeopleActivity {
    @Override
    protected void load(Consumer<List<UserEntity>> show) {
        StaffPresenter.loadStaff(show);
    }
}
