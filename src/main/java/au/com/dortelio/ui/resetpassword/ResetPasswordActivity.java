/*
 * Sends the typed email to the reset-password service and shows one of two messages depending on
 * the answer. The submit button's clicks go to a click dispatcher for this activity, and submit
 * builds the request and reports the outcome.
 */
package au.com.dortelio.ui.resetpassword;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import com.google.gson.JsonObject;

import api.BaseCallback;
import app.listeners.JsonRequests;
import app.utils.DialogHelper;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;
import retrofit2.Call;
import retrofit2.Response;

/** Asks for the account's email to reset its password. */
public final class ResetPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        findCachedView(R.id.reset_password_btn_submit).setOnClickListener(new ClickDispatcher(this));
    }

    /** Sends {"user":{"Email"}}; the server mails the link when it knows the address. */
    public void submit() {
        CustomEditText email = findViewById(R.id.reset_password_edt_email);
        // If the field fails the required check, nothing is sent.
        if (DialogHelper.validateRequired(email)) {
            JsonObject user = new JsonObject();
            user.addProperty("Email", email.getText().toString());
            JsonObject body = new JsonObject();
            // build is handed both the body and the user object under the "user" key, and it is
            // the body that is sent.
            JsonRequests.build(body, "user", user).service.resetPassword(body).enqueue(new BaseCallback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    // Only a body whose result is exactly "sent" picks the sent message; a missing
                    // body or any other result picks the unknown-address message.
                    showMessage(response.body() != null && "sent".equals(response.body().getResult())
                            ? R.string.reset_password_sent : R.string.reset_password_unknown);
                }
            });
        }
    }
}
