package au.com.dortelio.ui.resetpassword;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import app.utils.DialogHelper;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;

/** Asks for the account's email to reset its password. */
public final class ResetPasswordActivity extends BaseActivity {
    /** The email the reset was asked for. */
    public String requestedEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        findCachedView(R.id.reset_password_btn_submit).setOnClickListener(new ClickDispatcher(this));
    }

    public void submit() {
        CustomEditText email = findViewById(R.id.reset_password_edt_email);
        if (DialogHelper.validateRequired(email)) {
            requestedEmail = email.getText().toString();
            showMessage(R.string.reset_password_sent);
        }
    }
}
