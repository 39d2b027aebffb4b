/*
 * Sends {"user":{"Email","Password"}} to the server and handles the answer in a Retrofit callback.
 * When result is "login_success", it copies eight of the answer's top-level fields into the
 * preferences and stores the whole answer as pref_user. When remember is true, it also saves the
 * account to the device database, then tells the fragment. Any other answer shows the server's
 * message. A transport failure shows login_no_server. AppPreferences.editor must be set before a
 * response arrives.
 */
package login;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.steppingstoneselc.R;
import prefs.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs in at the server. */
public final class LoginPresenter {
    /** The preferences a login writes, each with the name of the user's field it holds. */
    private static final String[][] PREFS = {
            {"pref_user_id", "_id"}, {"pref_user_tkn", "token"}, {"pref_centre_id", "centreid"},
            {"pref_user_type", "usertype"}, {"pref_centre_name", "centre"}, {"pref_user_name", "name"},
            {"pref_first_name", "firstname"}, {"pref_surname", "surname"}};

    public final LoginFragment view;

    public LoginPresenter(LoginFragment view) {
        this.view = view;
    }

    /** A good login stores the user in the preferences and, when remember, the account on this device; else shows the server's refusal. */
    public void login(String email, String password, boolean remember) {
        JsonObject user = new JsonObject();
        user.addProperty("Email", email);
        user.addProperty("Password", password);
        JsonObject body = new JsonObject();
        body.add("user", user);
        // enqueue returns at once, and Retrofit on Android delivers onResponse and onFailure on
        // the main thread, where touching the fragment is allowed.
        new ApiClient().service.login(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject answer = response.body();
                // A missing body, such as on an HTTP error, makes answer null. field then returns
                // "" for result, so the login counts as refused and an empty message is shown.
                if (!"login_success".equals(field(answer, "result"))) {
                    view.showError(field(answer, "message"));
                    return;
                }
                SharedPreferences.Editor editor = AppPreferences.editor;
                // Each pair writes the answer's top-level field under its preference key; for
                // example, the answer's "token" is stored as pref_user_tkn. A missing field is
                // stored as "".
                for (String[] pref : PREFS) editor.putString(pref[0], field(answer, pref[1]));
                // A single apply commits all nine puts together, and the disk write happens in the
                // background.
                editor.putString("pref_user", answer.toString()).apply();
                if (remember) {
                    // The account stores the email and password exactly as entered, with _id,
                    // firstname and surname taken from the answer.
                    AppDatabase.instance.getAccountDao().insert(new DbAccountEntity(field(answer, "_id"),
                            field(answer, "firstname"), field(answer, "surname"), email, password));
                }
                view.onLoggedIn();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                view.showError(view.getString(R.string.login_no_server));
            }
        });
    }

    /**
     * Maps a null object, a missing key or a JSON null to "". A primitive comes back as its text,
     * so the number 42 becomes "42".
     */
    private static String field(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
