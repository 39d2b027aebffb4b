package au.com.dortelio.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.menu.MenuFragment;
import login.LoginFragment;
import prefs.AppPreferences;

/** The launcher: the login until a user is stored, then the menu. */
public class MainActivity extends AppCompatActivity implements MenuFragment.MenuListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppDatabase.instance == null) {
            AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries().build();
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_btn_menu).setOnClickListener(new app.listeners.ClickHandler(this));
        if (savedInstanceState == null) {
            if (AppPreferences.preferences.getString("pref_user_id", "").isEmpty()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new LoginFragment()).commitNow();
            } else {
                showMenu();
            }
        }
    }

    /** Opens the menu after a login. */
    public void showMenu() {
        findViewById(R.id.main_btn_menu).setVisibility(View.VISIBLE);
        MenuFragment menu = new MenuFragment();
        menu.menuListener = this;
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, menu).commitNow();
    }

    /** Opens the menu, or closes it when open. */
    public void onMenuClick() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (shown instanceof MenuFragment) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        } else {
            showMenu();
        }
    }

    @Override
    public void onMenuCollapsed() {
        ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).showItems(false);
    }

    @Override
    public void onMenuExpanded() {
        ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).showItems(true);
    }
}
