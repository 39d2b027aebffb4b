package au.com.dortelio.ui.pushnoti;

import android.os.Bundle;
import android.widget.PopupMenu;

import app.popup.PopupMenuClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A push notification being written; push_tv_for picks whom it is for. */
public class PushNotificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
        findCachedView(R.id.push_tv_for).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.push_notification_for);
            popup.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            popup.show();
        });
    }
}
