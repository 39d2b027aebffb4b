/*
 * Login screen built from fragment_login. The login button hands the trimmed email and the
 * password to LoginPresenter, with remember always true. The forgot link opens
 * ResetPasswordActivity. Each account saved in AppDatabase becomes a tappable row under
 * login_ll_accounts. The presenter answers through showError and onLoggedIn.
 */
package login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.click.ClickDispatcher2;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity;

/** The login form, and the accounts saved on this device. */
public final class LoginFragment extends Fragment {
    /**
     * There is one presenter per fragment instance; it holds this fragment so that its callbacks
     * can call back into it.
     */
    private final LoginPresenter presenter = new LoginPresenter(this);

    public LoginFragment() {
        super(R.layout.fragment_login);
    }

    public LoginPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText email = view.findViewById(R.id.login_edt_email);
        EditText password = view.findViewById(R.id.login_edt_password);
        // Only the email is trimmed, so spaces inside or around a password stay part of it.
        // Because remember is true, every successful login here saves the account.
        view.findViewById(R.id.login_btn_login).setOnClickListener(
                v -> presenter.login(email.getText().toString().trim(), password.getText().toString(), true));
        view.findViewById(R.id.login_tv_forgot).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), ResetPasswordActivity.class)));
        LinearLayout accounts = view.findViewById(R.id.login_ll_accounts);
        // The accounts are read once per view creation, so accounts saved later appear only when
        // the view is rebuilt.
        for (DbAccountEntity account : AppDatabase.instance.getAccountDao().getAll()) {
            TextView row = new TextView(requireContext());
            row.setText(account.getEmail());
            row.setOnClickListener(new ClickDispatcher2(this, account));
            accounts.addView(row);
        }
    }

    /**
     * requireView throws IllegalStateException if this is called while the fragment has no view.
     */
    public void showError(String message) {
        ((TextView) requireView().findViewById(R.id.login_tv_error)).setText(message);
    }

    /**
     * The fragment must be hosted by MainActivity; any other host makes this cast throw
     * ClassCastException.
     */
    public void onLoggedIn() {
        ((MainActivity) requireActivity()).showMenu();
    }
}
