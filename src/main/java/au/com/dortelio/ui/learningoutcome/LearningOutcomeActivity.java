package au.com.dortelio.ui.learningoutcome;

import java.util.List;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A program's learning outcomes. */
public final class LearningOutcomeActivity extends BaseActivity {
    public static int STABLE;
    public List outcomes;

    /** Shows the outcomes; append adds them to those shown. */
    public void showOutcomes(List items, boolean append) {
        if (append && outcomes != null) outcomes.addAll(items);
        else outcomes = items;
    }
}
