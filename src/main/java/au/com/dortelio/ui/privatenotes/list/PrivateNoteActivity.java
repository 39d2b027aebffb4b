package au.com.dortelio.ui.privatenotes.list;

import au.com.dortelio.mvvm.base.BaseActivity;

/** Private notes on a child (extra intent_injury_child: the child). */
public final class PrivateNoteActivity extends BaseActivity {
}
