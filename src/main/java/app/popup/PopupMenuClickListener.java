/*
 * Handles popup menu picks for three screens. The constructor used fixes both kind and the type
 * target is cast to: 0 for a PushNotificationActivity, 1 for a NappyFragment and 2 for an
 * UploadActivity. Kind 0 puts the chosen title on the push_tv_for text view. Kind 1 writes a time
 * with an am or pm suffix into the fragment's time view. Kind 2 sets the post type and, when not
 * editing, stores it in a draft preference.
 */
package app.popup;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.nappy.NappyFragment;
import ids.ItemIds;
import prefs.AppPreferences;

import java.util.Arrays;

public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {

	public final Object target;

	public final int kind;

	public PopupMenuClickListener(PushNotificationActivity activity) {
		this.target = activity;
		this.kind = 0;
	}

	public PopupMenuClickListener(UploadActivity activity) {
		this.target = activity;
		this.kind = 2;
	}

	public PopupMenuClickListener(NappyFragment fragment) {
		this.target = fragment;
		this.kind = 1;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		PushNotificationActivity activity;
		int type = this.kind;
		switch (type) {
			case 0:
				activity = (PushNotificationActivity) this.target;
				CharSequence userType = menuItem.getTitle().toString();

				// An empty title shows the zero string, and any other title shows itself. The tag
				// always keeps the title.
				if (userType.length() == 0) {
					((CustomClickTextView) activity.findCachedView(ItemIds.push_tv_for)).setText(R.string.zero);
					((CustomClickTextView) activity.findCachedView(ItemIds.push_tv_for)).setTag(userType);
				} else {
					((CustomClickTextView) activity.findCachedView(ItemIds.push_tv_for)).setText(userType);
					((CustomClickTextView) activity.findCachedView(ItemIds.push_tv_for)).setTag(userType);
				}
				break;
			case 1:
				NappyFragment fragment = (NappyFragment) this.target;

				TextView timeView;
				String format;

				// The nappy_time_0 item clears the time. Items nappy_time_9, 10 and 11 get "am"
				// and every other item gets "pm", so an item titled "10" under nappy_time_10 shows
				// as "10 am".
				if (menuItem.getItemId() == R.id.nappy_time_0) {
					timeView = fragment.getTimeView();
					format = "";
				} else {
					String amPm = "pm";

					if (menuItem.getItemId() == R.id.nappy_time_9 || menuItem.getItemId() == R.id.nappy_time_10
							|| menuItem.getItemId() == R.id.nappy_time_11) {
						amPm = "am";
					}

					timeView = fragment.getTimeView();
					Object[] args = new Object[]{menuItem.getTitle().toString(), amPm};
					format = String.format("%s %s", Arrays.copyOf(args, args.length));
				}
				timeView.setText(format);
				break;
			case 2:
				UploadActivity uploadActivity = (UploadActivity) this.target;

				// The title is used as the post type and, outside edit mode, is also written to
				// preferences below.
				uploadActivity.setPostType(menuItem.getTitle().toString());

				if (!uploadActivity.isEdit) {
					uploadActivity.getPresenter();
					// remember the chosen type for the portfolio draft
					AppPreferences.Companion.setString("pref_post_draft_portfolio", menuItem.getTitle().toString());
				}
				break;
			default:
				break;
		}
		// Returning false reports the click as not consumed by this listener.
		return false;
	}

}
