package app.roster;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import app.listeners.BaseListAdapter;
import app.text.StringFormatter;
import app.dialog.RosterItemClickListener;
import listeners.ItemClickListener;
import prefs.AppPreferences;
import app.utils.DialogHelper;
import ids.ItemIds;

import java.util.List;
import java.util.Locale;

/**
 * Shows one header row of responsible persons, then one row per item, then a note row. Items are
 * UserEntity rows (room headers or staff entries) or HomePopupEntity rows. Any other type is cast
 * to HomePopupEntity and fails with ClassCastException.
 */
public final class RosterAdapter extends BaseListAdapter {

    public List<RosterEntity> responsiblePersons;
    public final LayoutInflater inflater;
    public String note;

    /**
     * The responsible persons list and the note may be null. Binding treats null and empty the
     * same: there is nothing to show.
     */
    public RosterAdapter(Context context, ItemClickListener itemClickListener,
            List<? extends BaseEntity> roster, List<RosterEntity> responsiblePersons,
            String note) {
        h9.c_2.j(roster, "roster");
        this.context = context;
        listener = itemClickListener;
        this.note = note;
        setItems(roster);
        this.responsiblePersons = responsiblePersons;
        final LayoutInflater from = LayoutInflater.from(getContext());
        h9.c_2.i(from, "from(mCtx)");
        inflater = from;
    }

    // One extra row on top for the responsible persons and one at the bottom for the note.
    @Override
    public int getItemCount() {
        final List<? extends BaseEntity> adapterItems = items;
        // A null list counts as zero, so the header and note rows still appear. With 5 items there
        // are 7 rows: position 0 is the header, positions 1 to 5 are items 0 to 4, and position 6
        // is the note.
        return (((adapterItems == null) ? 0 : adapterItems.size()) + 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        h9.c_2.j(recyclerViewHolder, "holder");
        final RosterViewHolder rosterViewHolder = (RosterViewHolder) recyclerViewHolder;
        final int viewType = getItemViewType(i);
        boolean empty = true;
        if (viewType != 1) {
            if (viewType != 2) {
                // Subtracting one skips the header row, so position 1 reads item 0.
                final BaseEntity baseEntity = (BaseEntity) items.get(i - 1);
                if (baseEntity instanceof UserEntity) {
                    final UserEntity userEntity = (UserEntity) baseEntity;
                    // A room object becomes a section header and its entry layout is hidden; 8 is
                    // View.GONE.
                    if (userEntity.isRoomObject()) {
                        final TextView headerView = rosterViewHolder.headerView;
                        h9.c_2.g(headerView);
                        headerView.setText(userEntity.getName());
                        final ViewGroup layout = rosterViewHolder.layout;
                        h9.c_2.g(layout);
                        layout.setVisibility(8);
                        rosterViewHolder.headerView.setVisibility(View.VISIBLE);
                    } else {
                        // Visibility is set on every bind because holders are recycled across row
                        // kinds. A view that is not reset keeps the state of the row bound before
                        // it.
                        final TextView textView = rosterViewHolder.headerView;
                        h9.c_2.g(textView);
                        textView.setVisibility(8);
                        final ViewGroup linearLayout = rosterViewHolder.layout;
                        h9.c_2.g(linearLayout);
                        linearLayout.setVisibility(View.VISIBLE);
                        final TextView textView2 = rosterViewHolder.staffNameView;
                        h9.c_2.g(textView2);
                        // Checked entities show the staff value; unchecked ones show the name.
                        textView2.setText(
                                (CharSequence) (baseEntity.isChecked() ? userEntity.getStaff() : userEntity.getName()));
                        final String leaveType = userEntity.getLeaveType();
                        // A null or empty leave type hides the label instead of showing a blank
                        // one.
                        if (leaveType == null || leaveType.length() == 0) {
                            final TextView textView3 = rosterViewHolder.leaveTypeView;
                            h9.c_2.g(textView3);
                            textView3.setVisibility(8);
                        } else {
                            final TextView textView4 = rosterViewHolder.leaveTypeView;
                            h9.c_2.g(textView4);
                            textView4.setVisibility(View.VISIBLE);
                            rosterViewHolder.leaveTypeView.setText((CharSequence) userEntity.getLeaveType());
                        }
                        final TextView textView5 = rosterViewHolder.nameView;
                        h9.c_2.g(textView5);
                        textView5.setVisibility(8);
                        final TextView textView6 = rosterViewHolder.roomView;
                        h9.c_2.g(textView6);
                        textView6.setVisibility(8);
                        final TextView textView7 = rosterViewHolder.shiftView;
                        h9.c_2.g(textView7);
                        textView7.setVisibility(8);
                        final TextView textView8 = rosterViewHolder.lunchView;
                        h9.c_2.g(textView8);
                        textView8.setVisibility(8);
                        final TextView textView9 = rosterViewHolder.qualifyView;
                        h9.c_2.g(textView9);
                        textView9.setVisibility(8);
                        rosterViewHolder.staffNameView.setVisibility(View.VISIBLE);
                        // getId() must not be null. An empty id makes the avatar load by the staff
                        // id instead.
                        String id = baseEntity.getId();
                        if (id.length() == 0) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        if (empty) {
                            id = userEntity.getStaffId();
                        }
                        final Context context = getContext();
                        final DialogHelper dialogHelpers = DialogHelper.INSTANCE;
                        final ImageView imageView = rosterViewHolder.avatar;
                        h9.c_2.g(imageView);
                        dialogHelpers.loadAvatar(context, (ImageView) imageView, id, "staff", false);
                    }
                } else {
                    final TextView textView10 = rosterViewHolder.headerView;
                    h9.c_2.g(textView10);
                    textView10.setVisibility(8);
                    final TextView textView11 = rosterViewHolder.leaveTypeView;
                    h9.c_2.g(textView11);
                    textView11.setVisibility(8);
                    final TextView textView12 = rosterViewHolder.staffNameView;
                    h9.c_2.g(textView12);
                    textView12.setVisibility(8);
                    final TextView textView13 = rosterViewHolder.nameView;
                    h9.c_2.g(textView13);
                    textView13.setVisibility(View.VISIBLE);
                    final TextView textView14 = rosterViewHolder.roomView;
                    h9.c_2.g(textView14);
                    textView14.setVisibility(View.VISIBLE);
                    final TextView textView15 = rosterViewHolder.shiftView;
                    h9.c_2.g(textView15);
                    textView15.setVisibility(View.VISIBLE);
                    final TextView textView16 = rosterViewHolder.lunchView;
                    h9.c_2.g(textView16);
                    textView16.setVisibility(View.VISIBLE);
                    final TextView textView17 = rosterViewHolder.qualifyView;
                    h9.c_2.g(textView17);
                    textView17.setVisibility(View.VISIBLE);
                    final ViewGroup linearLayout2 = rosterViewHolder.layout;
                    h9.c_2.g(linearLayout2);
                    linearLayout2.setVisibility(View.VISIBLE);
                    // Every item that is not a UserEntity must be a HomePopupEntity.
                    final HomePopupEntity homePopupEntity = (HomePopupEntity) baseEntity;
                    rosterViewHolder.nameView.setText((CharSequence) homePopupEntity.getUsername());
                    rosterViewHolder.roomView.setText((CharSequence) homePopupEntity.getRoomName());
                    rosterViewHolder.shiftView.setText((CharSequence) homePopupEntity.getShift());
                    // The listener receives the adapter position i, which includes the one-row
                    // header offset.
                    rosterViewHolder.nameView
                            .setOnClickListener(new RosterItemClickListener(this, homePopupEntity, i));
                    // The medication icon shows when any of asthma, first aid or anaphylaxis is
                    // set. Otherwise the drawables are cleared so a recycled row does not keep the
                    // icon.
                    if (!homePopupEntity.isAsthma() && !homePopupEntity.isFirstAid()
                            && !homePopupEntity.isAnaphylaxis()) {
                        rosterViewHolder.nameView
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        rosterViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.ic_menu_medication, 0);
                    }
                    final TextView qualifyView = rosterViewHolder.qualifyView;
                    final String qualifications = homePopupEntity.getQualifications();
                    // Null or empty qualifications and lunch show as "-" rather than an empty
                    // cell.
                    qualifyView.setText((qualifications == null || qualifications.length() == 0)
                            ? "-"
                            : homePopupEntity.getQualifications());
                    final TextView lunchView = rosterViewHolder.lunchView;
                    final String lunch = homePopupEntity.getLunch();
                    lunchView.setText((lunch == null || lunch.length() == 0) ? "-" : homePopupEntity.getLunch());
                    final Context context2 = getContext();
                    final DialogHelper dialogHelpers2 = DialogHelper.INSTANCE;
                    final ImageView imageView2 = rosterViewHolder.avatar;
                    h9.c_2.g(imageView2);
                    dialogHelpers2.loadAvatar(context2, (ImageView) imageView2,
                            homePopupEntity.getStaffId(), "staff", false);
                }
            } else {
                // The note row stays hidden when the note is null or empty, when no preferences
                // are loaded, or when the stored user type is empty.
                final String note = this.note;
                if (note != null && note.length() != 0) {
                    // The note is shown to staff only, never to parents.
                    String userType = "";
                    final SharedPreferences preferences = AppPreferences.preferences;
                    if (preferences != null) {
                        final String string = preferences.getString("pref_user_type", "");
                        if (string != null) {
                            userType = string;
                        }
                    }
                    if (userType.length() != 0 && !kotlin.text.StringsKt.equals(userType, "parent", true)) {
                        final TextView noteView = rosterViewHolder.noteView;
                        h9.c_2.g(noteView);
                        noteView.setVisibility(View.VISIBLE);
                        rosterViewHolder.noteView.setText(note);
                        // Returning here skips the hide step below.
                        return;
                    }
                }
                final TextView textView18 = rosterViewHolder.noteView;
                h9.c_2.g(textView18);
                textView18.setVisibility(8);
            }
        } else {
            // A null list and an empty list both show the no-responsible-person text and hide the
            // shift container.
            final List<RosterEntity> responsiblePersons = this.responsiblePersons;
            if (responsiblePersons != null && !responsiblePersons.isEmpty()) {
                empty = false;
            }
            if (empty) {
                final TextView responsibleView = rosterViewHolder.responsibleView;
                h9.c_2.g(responsibleView);
                responsibleView.setText(R.string.no_responsible_person);
                final LinearLayout shiftContainer = rosterViewHolder.shiftContainer;
                h9.c_2.g(shiftContainer);
                shiftContainer.setVisibility(8);
            } else {
                final LinearLayout shiftContainer2 = rosterViewHolder.shiftContainer;
                h9.c_2.g(shiftContainer2);
                // The container is cleared first because a rebound header would otherwise append
                // another copy of every shift.
                shiftContainer2.removeAllViews();
                rosterViewHolder.shiftContainer.setVisibility(View.VISIBLE);
                final List<RosterEntity> responsiblePersons2 = this.responsiblePersons;
                h9.c_2.g(responsiblePersons2);
                for (RosterEntity rosterEntity : responsiblePersons2) {
                    // The view is inflated without a parent, so layout params are set below. Width
                    // 0 with weight 1 splits the row equally among shifts, and -2 is WRAP_CONTENT
                    // height.
                    final View inflate = inflater.inflate(R.layout.layout_roster_shift, null, false);
                    final CustomTextView name = inflate.findViewById(ItemIds.item_roster_tv_rp_name);
                    h9.c_2.i(name, "shiftView.item_roster_tv_rp_name");
                    final CustomTextView session = inflate.findViewById(ItemIds.item_roster_tv_session);
                    h9.c_2.i(session, "shiftView.item_roster_tv_session");
                    final CircularImageView avatar = inflate.findViewById(ItemIds.item_roster_imv_rp);
                    h9.c_2.i(avatar, "shiftView.item_roster_imv_rp");
                    name.setText((CharSequence) rosterEntity.getStaff());
                    StringFormatter.setFormattedText(new Object[] { rosterEntity.getSession() }, 1, "%s Session", "format(format, *args)", session);
                    DialogHelper.INSTANCE.loadAvatar(getContext(), avatar, rosterEntity.getStaffId(), "staff", false);
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    final String session2 = rosterEntity.getSession();
                    h9.c_2.g(session2);
                    final Locale us = Locale.US;
                    h9.c_2.i(us, "US");
                    final String s = session2.toLowerCase(us);
                    // Mid sessions go after the first shift, late ones at the end, the rest in front.
                    int insertIndex = 0;
                    // Sessions arriving as late, early, mid build [late], then [early, late], then
                    // [early, mid, late].
                    if (h9.c_2.e(s, "mid")) {
                        insertIndex = 1;
                    } else {
                        final String lowerCase = rosterEntity.getSession().toLowerCase(us);
                        h9.c_2.i(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (h9.c_2.e(lowerCase, "late")) {
                            insertIndex = rosterViewHolder.shiftContainer.getChildCount();
                        } else {
                            insertIndex = 0;
                        }
                    }
                    // The first view is appended without an index. A mid session would ask for
                    // index 1, and addView with index 1 on an empty container throws
                    // IndexOutOfBoundsException.
                    if (rosterViewHolder.shiftContainer.getChildCount() > 0) {
                        rosterViewHolder.shiftContainer.addView(inflate, insertIndex);
                    } else {
                        rosterViewHolder.shiftContainer.addView(inflate);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        h9.c_2.j(viewGroup, "parent");
        View inflate;
        // The view type picks the layout, and all three layouts share RosterViewHolder.
        if (viewType != 1) {
            if (viewType != 2) {
                inflate = inflater.inflate(R.layout.item_roster, viewGroup, false);
            } else {
                inflate = inflater.inflate(R.layout.item_roster_note, viewGroup, false);
            }
        } else {
            inflate = inflater.inflate(R.layout.item_roster_rp, viewGroup, false);
        }
        h9.c_2.i(inflate, "view");
        return new RosterViewHolder(inflate);
    }

    // 1: responsible persons row, 2: note row, 0: roster entry.
    @Override
    public int getItemViewType(final int position) {
        // Position 0 is tested first, so with no items the header is position 0 and the note is
        // position 1.
        if (position == 0) {
            return 1;
        }
        if (position == this.getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

    /**
     * One holder serves all three layouts. Fields whose id is not in the inflated layout are null,
     * so each bind branch may only touch the views of its own row kind.
     */
    public final class RosterViewHolder extends RecyclerView.ViewHolder {

        public final TextView headerView;
        public final ImageView avatar;
        public final ConstraintLayout layout;
        public final TextView staffNameView;
        public final TextView leaveTypeView;
        public final LinearLayout shiftContainer;
        public final TextView responsibleView;
        public final TextView noteView;
        public final TextView nameView;
        public final TextView roomView;
        public final TextView shiftView;
        public final TextView lunchView;
        public final TextView qualifyView;

        public RosterViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(ItemIds.item_roster_ll);
            avatar = itemView.findViewById(ItemIds.item_roster_imv_avatar);
            nameView = itemView.findViewById(ItemIds.item_roster_tv_name);
            lunchView = itemView.findViewById(ItemIds.item_roster_tv_lunch);
            qualifyView = itemView.findViewById(ItemIds.item_roster_tv_qualify);
            roomView = itemView.findViewById(ItemIds.item_roster_tv_room);
            shiftView = itemView.findViewById(ItemIds.item_roster_tv_shift);
            staffNameView = itemView.findViewById(ItemIds.item_roster_tv_name_staff_filter);
            leaveTypeView = itemView.findViewById(ItemIds.item_roster_tv_leave_type);
            headerView = itemView.findViewById(ItemIds.item_roster_tv_header);
            noteView = itemView.findViewById(ItemIds.roster_tv_note);
            shiftContainer = itemView.findViewById(ItemIds.item_roster_rp_ll_shift);
            responsibleView = itemView.findViewById(ItemIds.item_roster_rp_tv);
        }
    }
}
