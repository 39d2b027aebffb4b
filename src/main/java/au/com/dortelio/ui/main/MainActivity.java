/*
 * Entry screen that chooses between login, a filtered timeline, and the timeline with the menu on
 * a first create. After a recreation it relies on the fragment manager to restore what was shown.
 * The main container holds either LoginFragment or MenuFragment, and the timeline list behind it
 * is filled by TimelinePresenter through showPosts. showPosts drops posts whose ids are in a
 * stored comma list. Taps on PDF posts open a viewer. The menu button toggles MenuFragment.
 * MenuFragment reports collapse and expand back here, and those calls show or hide its rows.
 */
package au.com.dortelio.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.post.PostCallback;
import app.post.PostPresenter;
import app.utils.MediaHelper;
import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.menu.MenuFragment;
import au.com.dortelio.ui.timelinepdf.TimelinePdfViewActivity;
import listeners.ItemClickListener;
import login.LoginFragment;
import prefs.AppPreferences;
import timeline.TimelineAdapter;
import timeline.TimelinePresenter;
import timeline.TimelineView;

/**
 * The launcher: the login until a user is stored, then the timeline with the menu over it. Opened
 * with intent_timeline_filter it shows only those posts, under intent_timeline_title. A tapped PDF post opens in
 * TimelinePdfViewActivity.
 */
public class MainActivity extends BaseActivity implements MenuFragment.MenuListener, TimelineView, PostCallback, ItemClickListener {
    public final TimelinePresenter timelinePresenter = new TimelinePresenter();
    public final PostPresenter postPresenter = new PostPresenter();
    private final TimelineAdapter timeline = new TimelineAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Room database is a process-wide singleton built on the first create and reused
        // afterwards. Main-thread queries are allowed on it.
        if (AppDatabase.instance == null) {
            AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries().build();
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_btn_menu).setOnClickListener(new app.listeners.ClickHandler(this));
        timeline.listener = this;
        ((RecyclerView) findViewById(R.id.main_rv_timeline)).setAdapter(timeline);
        // Only on a first create. After a recreation the fragment manager restores the container
        // itself, and replacing it again here would discard that state.
        if (savedInstanceState == null) {
            // No stored user id leads to the login. A stored id plus a filter extra shows just the
            // filtered timeline, without the menu. Otherwise the menu is shown, with the timeline
            // loaded behind it.
            if (AppPreferences.preferences.getString("pref_user_id", "").isEmpty()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new LoginFragment()).commitNow();
            } else if (getIntent().hasExtra("intent_timeline_filter")) {
                showTimeline();
            } else {
                showMenu();
            }
        }
    }

    /** Opens the menu after a login, over the timeline. */
    public void showMenu() {
        // The timeline loads first, so the list behind the menu is filled. MenuFragment is then
        // put in main_container, replacing login if it was there.
        showTimeline();
        MenuFragment menu = new MenuFragment();
        menu.menuListener = this;
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, menu).commitNow();
    }

    /** Opens the menu, or closes it when open. */
    public void onMenuClick() {
        // Whatever fragment is in main_container decides the toggle. A MenuFragment is removed.
        // Anything else, including an empty container, is replaced by a new menu.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (shown instanceof MenuFragment) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        } else {
            showMenu();
        }
    }

    /**
     * Assumes main_container holds a MenuFragment when this is called. Any other fragment fails
     * the cast, and an empty container throws on null.
     */
    @Override
    public void onMenuCollapsed() {
        ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).showItems(false);
    }

    @Override
    public void onMenuExpanded() {
        ((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).showItems(true);
    }

    /** Loads the posts of intent_timeline_filter (all without it) under intent_timeline_title. */
    public void showTimeline() {
        findViewById(R.id.main_btn_menu).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.main_tv_title)).setText(getIntent().getStringExtra("intent_timeline_title"));
        timelinePresenter.view = this;
        timelinePresenter.loadTimeline(getIntent().getStringExtra("intent_timeline_filter"));
    }

    /** Each post in a PostView, but for those blocked on this device. */
    @Override
    public void showPosts(List<MediaEntity> posts) {
        // The preference is a comma-separated list of ids, matched exactly. "12,40" blocks the
        // posts with ids "12" and "40", but not " 40".
        List<String> blocked = Arrays.asList(AppPreferences.preferences.getString("pref_timeline_block_ids", "").split(","));
        List<MediaEntity> shown = new ArrayList<>();
        for (MediaEntity post : posts) {
            if (!blocked.contains(post.getId())) shown.add(post);
        }
        timeline.setItems(shown);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        String url = ((MediaEntity) item).getUrl();
        // Locale.US keeps the lower-casing independent of the device language, so ".PDF" and
        // ".pdf" both match. Any other URL, or a null one, is ignored.
        if (url != null && url.toLowerCase(Locale.US).endsWith(".pdf")) {
            startActivity(new Intent(this, TimelinePdfViewActivity.class).putExtra("intent_pdf_url", url));
        }
    }

    /** A submitted form is a page to print. */
    @Override
    public void onEditCustomForm(String url) {
        MediaHelper.openUrl(this, url, getString(R.string.menu_form), true);
    }

    /** A blocked post leaves the timeline. */
    @Override
    public void onBlockPost(MediaEntity media, int position) {
        // Removes by equals from the adapter's own list. The whole list is then redrawn; the
        // position argument is not used.
        timeline.items.remove(media);
        timeline.notifyDataSetChanged();
    }
}
