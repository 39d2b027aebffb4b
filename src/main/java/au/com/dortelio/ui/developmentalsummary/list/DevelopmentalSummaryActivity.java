package au.com.dortelio.ui.developmentalsummary.list;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A child's developmental summaries (extras intent_injury_child: id, intent_injury_child_name). */
public final class DevelopmentalSummaryActivity extends BaseActivity {
}
