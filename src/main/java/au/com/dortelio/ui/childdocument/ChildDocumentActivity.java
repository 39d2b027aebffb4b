package au.com.dortelio.ui.childdocument;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A child's documents (extras intent_injury_child: id, intent_injury_child_name). */
public final class ChildDocumentActivity extends BaseActivity {
}
