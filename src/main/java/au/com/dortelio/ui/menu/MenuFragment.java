package au.com.dortelio.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import au.com.dortelio.steppingstoneselc.R;

/** The app's menu: a row for each screen that nothing else opens. */
public final class MenuFragment extends Fragment {
    /** Title and screen of each row, in order: one line SCREENS.put(R.string.title, SomeActivity.class) a screen. */
    static final Map<Integer, Class<? extends Activity>> SCREENS = new LinkedHashMap<>();

    static {
        SCREENS.put(R.string.menu_re_enrolment, au.com.dortelio.ui.reenrolments.WelteRexActivity.class);
        SCREENS.put(R.string.menu_board, au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity.class);
        SCREENS.put(R.string.menu_staff_diary, au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity.class);
        SCREENS.put(R.string.menu_push_notification, au.com.dortelio.ui.pushnoti.PushNotificationActivity.class);
        SCREENS.put(R.string.menu_upload, au.com.dortelio.ui.upload.UploadActivity.class);
        SCREENS.put(R.string.menu_nappy, au.com.dortelio.ui.nappy.NappyActivity.class);
        SCREENS.put(R.string.roster, au.com.dortelio.ui.roster.RosterActivity.class);
    }

    public MenuListener menuListener;

    public MenuFragment() {
        super(R.layout.fragment_menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout items = view.findViewById(R.id.menu_ll_items);
        for (Map.Entry<Integer, Class<? extends Activity>> screen : SCREENS.entrySet()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_menu, items, false);
            row.setText(screen.getKey());
            row.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen.getValue())));
            items.addView(row);
        }
    }

    public View findCachedView(int id) {
        return requireView().findViewById(id);
    }

    /** Shows or hides the rows. */
    public void showItems(boolean shown) {
        findCachedView(R.id.menu_ll_items).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public interface MenuListener {
        void onMenuCollapsed();

        void onMenuExpanded();
    }
}
