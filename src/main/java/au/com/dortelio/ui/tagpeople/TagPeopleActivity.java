package au.com.dortelio.ui.tagpeople;

import au.com.dortelio.mvvm.base.BaseActivity;

/** Picks children or staff to tag (extra intent_tag_people). */
public final class TagPeopleActivity extends BaseActivity {
}
