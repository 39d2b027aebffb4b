package au.com.dortelio.ui.programdetails;

import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A program's details and checklist (extras intent_program_show_check, intent_program_from_public_mode). */
public final class ProgramDetailActivity extends BaseActivity {
    public static int STABLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
    }
}
