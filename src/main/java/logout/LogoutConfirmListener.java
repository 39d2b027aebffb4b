/*
 * Handles the log-out dialog's positive button. It removes every key from the shared preferences
 * file, including the user and token that login wrote. It then starts MainActivity in a fresh task
 * and finishes the current activity.
 */
package logout;

import android.content.DialogInterface;
import android.content.Intent;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.ui.main.MainActivity;
import prefs.AppPreferences;

/** OK of the log-out dialog: forgets the user and returns to the launcher. */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public LogoutConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPreferences.editor.clear().apply();
        // NEW_TASK together with CLEAR_TASK removes every activity of the old task, so Back cannot
        // return to a logged-in screen.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
