/*
 * Shows staff leave records in a RecyclerView, one row per UserEntity. onCreateViewHolder builds
 * each row from the item_roster_leave layout and wraps it in a LeaveViewHolder, which looks up the
 * four child views once. onBindViewHolder fills those views with the staff name, the leave type, a
 * localized weekday name and an avatar. The constructor hands the context and list to the
 * BaseListAdapter base, and binding reads them back through items and getContext().
 */
package app.roster;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.listeners.BaseListAdapter;
import app.click.ViewInflater;

import java.util.List;

import app.utils.DialogHelper;
import ids.ItemIds;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveAdapter extends BaseListAdapter {

    public LeaveAdapter(final Context context, final List<UserEntity> list) {
        this.context = context;
        setItems(list);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        // These casts rely on onCreateViewHolder returning only LeaveViewHolder and on every list
        // element being a UserEntity; any other element type throws ClassCastException.
        final LeaveViewHolder leaveViewHolder = (LeaveViewHolder) recyclerViewHolder;
        final Object value = items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "adapterItems[position]");
        final UserEntity userEntity = (UserEntity) value;
        leaveViewHolder.nameView.setText(userEntity.getStaff());
        leaveViewHolder.leaveTypeView.setText(userEntity.getLeaveType());
        final Context context;
        final int dayRes;
        // Days 1 to 6 map to Monday through Saturday, and every other value, including 0, 7 or a
        // negative number, falls to the default and shows Sunday; for example, day 3 picks
        // R.string.wednesday.
        switch (userEntity.getDay()) {
            case 1:
                context = getContext();
                dayRes = R.string.monday;
                break;
            case 2:
                context = getContext();
                dayRes = R.string.tuesday;
                break;
            case 3:
                context = getContext();
                dayRes = R.string.wednesday;
                break;
            case 4:
                context = getContext();
                dayRes = R.string.thursday;
                break;
            case 5:
                context = getContext();
                dayRes = R.string.friday;
                break;
            case 6:
                context = getContext();
                dayRes = R.string.saturday;
                break;
            default:
                context = getContext();
                dayRes = R.string.sunday;
                break;
        }
        final String day = context.getString(dayRes);
        Intrinsics.checkNotNullExpressionValue(day, "when (staff.day) {\n\n    \u2026.string.sunday)\n        }");
        leaveViewHolder.dayView.setText(day);
        // The avatar is looked up by the staff id, with the literal "staff" and false passed to
        // DialogHelper.loadAvatar as they are.
        DialogHelper.INSTANCE.loadAvatar(getContext(), leaveViewHolder.avatarView,
                userEntity.getStaffId(), "staff", false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The viewType is ignored, so every row uses item_roster_leave; attachToRoot is false so
        // that RecyclerView attaches the row itself.
        final View view = ViewInflater.inflate(viewGroup, "parent", R.layout.item_roster_leave, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LeaveViewHolder(view);
    }

    public final class LeaveViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView dayView;
        public final ImageView avatarView;
        public final TextView leaveTypeView;

        /**
         * Each lookup goes through checkNotNullExpressionValue, so a layout missing one of the
         * four ids fails with a NullPointerException when the row is created rather than later
         * during binding. The custom view types are kept in plain TextView and ImageView fields.
         */
        public LeaveViewHolder(final View view) {
            super(view);

            final CustomClickTextView nameView =
                    view.findViewById(ItemIds.item_roster_leave_name);
            Intrinsics.checkNotNullExpressionValue(nameView,
                    "view.item_roster_leave_name");
            this.nameView = (TextView) nameView;

            final CircularImageView avatarView =
                    view.findViewById(ItemIds.item_roster_leave_avatar);
            Intrinsics.checkNotNullExpressionValue(avatarView,
                    "view.item_roster_leave_avatar");
            this.avatarView = (ImageView) avatarView;

            final CustomClickTextView leaveTypeView =
                    view.findViewById(ItemIds.item_roster_leave_type);
            Intrinsics.checkNotNullExpressionValue(leaveTypeView,
                    "view.item_roster_leave_type");
            this.leaveTypeView = (TextView) leaveTypeView;

            final CustomClickTextView dayView = view.findViewById(ItemIds.item_roster_leave_day);
            Intrinsics.checkNotNullExpressionValue(dayView,
                    "view.item_roster_leave_day");
            this.dayView = (TextView) dayView;
        }
    }
}
