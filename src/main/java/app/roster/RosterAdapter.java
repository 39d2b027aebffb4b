/*
 * Drives a roster list made of three row kinds: a header row with the responsible persons, one row
 * per roster item, and a final note row. getItemViewType picks the kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Item rows read
 * items at position minus one because the header takes slot 0. An item is either a UserEntity (a
 * room heading or a staff line with an optional leave type) or a HomePopupEntity (a shift entry
 * with room, shift, lunch and qualifications). One RosterViewHolder class serves all three
 * layouts.
 */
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
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;
import prefs.AppPreferences;
import app.utils.DialogHelper;
import ids.ItemIds;

import java.util.List;
import java.util.Locale;

/**
 * Extends BaseListAdapter; the constructor fills its context, listener and items fields.
 */
public final class RosterAdapter extends BaseListAdapter {

    /**
     * May be null or empty, and either case makes the header row show the no_responsible_person
     * text instead of shift cards. It is public and mutable, so a change shows only the next time
     * row 0 is bound.
     */
    public List<RosterEntity> responsiblePersons;
    /**
     * Created once in the constructor and reused for every row and for each responsible-person
     * card.
     */
    public final LayoutInflater inflater;
    /**
     * Displayed in the last row only when it is non-empty and the saved user type is set and is
     * not "parent"; null hides the row's text view.
     */
    public String note;

    /**
     * roster must be non-null, or the first check throws NullPointerException; responsiblePersons
     * and note may be null.
     */
    public RosterAdapter(Context context, ItemClickListener itemClickListener,
            List<? extends BaseEntity> roster, List<RosterEntity> responsiblePersons,
            String note) {
        Intrinsics.checkNotNullParameter(roster, "roster");
        this.context = context;
        listener = itemClickListener;
        this.note = note;
        setItems(roster);
        this.responsiblePersons = responsiblePersons;
        final LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(mCtx)");
        inflater = from;
    }

    // One extra row on top for the responsible persons and one at the bottom for the note.
    @Override
    public int getItemCount() {
        // A null item list still counts 2, so the header and note rows are always present; for
        // example, 5 items give 7 rows at positions 0 to 6.
        final List<? extends BaseEntity> adapterItems = items;
        return (((adapterItems == null) ? 0 : adapterItems.size()) + 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "holder");
        final RosterViewHolder rosterViewHolder = (RosterViewHolder) recyclerViewHolder;
        // Type 1 goes to the header branch at the bottom and type 2 to the note branch; anything
        // else is a roster item at i - 1, so with 3 items, positions 1 to 3 read items 0 to 2.
        final int viewType = getItemViewType(i);
        // A shared flag: in the staff branch it marks an empty entity id, and in the header branch
        // a missing responsible-person list. Starting at true makes a null list count as empty.
        boolean empty = true;
        if (viewType != 1) {
            if (viewType != 2) {
                final BaseEntity baseEntity = (BaseEntity) items.get(i - 1);
                if (baseEntity instanceof UserEntity) {
                    final UserEntity userEntity = (UserEntity) baseEntity;
                    // A room object renders as a section heading: only headerView is shown and the
                    // whole entry layout is hidden.
                    if (userEntity.isRoomObject()) {
                        final TextView headerView = rosterViewHolder.headerView;
                        Intrinsics.checkNotNull(headerView);
                        headerView.setText(userEntity.getName());
                        final ViewGroup layout = rosterViewHolder.layout;
                        Intrinsics.checkNotNull(layout);
                        layout.setVisibility(View.GONE);
                        rosterViewHolder.headerView.setVisibility(View.VISIBLE);
                    } else {
                        final TextView textView = rosterViewHolder.headerView;
                        Intrinsics.checkNotNull(textView);
                        textView.setVisibility(View.GONE);
                        final ViewGroup linearLayout = rosterViewHolder.layout;
                        Intrinsics.checkNotNull(linearLayout);
                        linearLayout.setVisibility(View.VISIBLE);
                        final TextView textView2 = rosterViewHolder.staffNameView;
                        Intrinsics.checkNotNull(textView2);
                        textView2.setText(
                                (CharSequence) (baseEntity.isChecked() ? userEntity.getStaff() : userEntity.getName()));
                        final String leaveType = userEntity.getLeaveType();
                        // A null or empty leave type hides the view, and otherwise it is shown
                        // with the text. Visibility is set in both cases because a recycled holder
                        // keeps whatever state its previous row left.
                        if (leaveType == null || leaveType.length() == 0) {
                            final TextView textView3 = rosterViewHolder.leaveTypeView;
                            Intrinsics.checkNotNull(textView3);
                            textView3.setVisibility(View.GONE);
                        } else {
                            final TextView textView4 = rosterViewHolder.leaveTypeView;
                            Intrinsics.checkNotNull(textView4);
                            textView4.setVisibility(View.VISIBLE);
                            rosterViewHolder.leaveTypeView.setText((CharSequence) userEntity.getLeaveType());
                        }
                        // The shift-entry views are hidden because this holder may last have
                        // displayed a HomePopupEntity row.
                        final TextView textView5 = rosterViewHolder.nameView;
                        Intrinsics.checkNotNull(textView5);
                        textView5.setVisibility(View.GONE);
                        final TextView textView6 = rosterViewHolder.roomView;
                        Intrinsics.checkNotNull(textView6);
                        textView6.setVisibility(View.GONE);
                        final TextView textView7 = rosterViewHolder.shiftView;
                        Intrinsics.checkNotNull(textView7);
                        textView7.setVisibility(View.GONE);
                        final TextView textView8 = rosterViewHolder.lunchView;
                        Intrinsics.checkNotNull(textView8);
                        textView8.setVisibility(View.GONE);
                        final TextView textView9 = rosterViewHolder.qualifyView;
                        Intrinsics.checkNotNull(textView9);
                        textView9.setVisibility(View.GONE);
                        rosterViewHolder.staffNameView.setVisibility(View.VISIBLE);
                        // The avatar uses the entity id and falls back to the staff id when that
                        // id is empty; for example, id "" with staffId "s1" loads "s1". getId() is
                        // read without a null check, so it must return a string.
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
                        Intrinsics.checkNotNull(imageView);
                        dialogHelpers.loadAvatar(context, (ImageView) imageView, id, "staff", false);
                    }
                } else {
                    // An item that is not a UserEntity is shown as a full shift entry. The
                    // heading, leave-type and staff-name views are hidden, and the name, room,
                    // shift, lunch and qualification views are shown.
                    final TextView textView10 = rosterViewHolder.headerView;
                    Intrinsics.checkNotNull(textView10);
                    textView10.setVisibility(View.GONE);
                    final TextView textView11 = rosterViewHolder.leaveTypeView;
                    Intrinsics.checkNotNull(textView11);
                    textView11.setVisibility(View.GONE);
                    final TextView textView12 = rosterViewHolder.staffNameView;
                    Intrinsics.checkNotNull(textView12);
                    textView12.setVisibility(View.GONE);
                    final TextView textView13 = rosterViewHolder.nameView;
                    Intrinsics.checkNotNull(textView13);
                    textView13.setVisibility(View.VISIBLE);
                    final TextView textView14 = rosterViewHolder.roomView;
                    Intrinsics.checkNotNull(textView14);
                    textView14.setVisibility(View.VISIBLE);
                    final TextView textView15 = rosterViewHolder.shiftView;
                    Intrinsics.checkNotNull(textView15);
                    textView15.setVisibility(View.VISIBLE);
                    final TextView textView16 = rosterViewHolder.lunchView;
                    Intrinsics.checkNotNull(textView16);
                    textView16.setVisibility(View.VISIBLE);
                    final TextView textView17 = rosterViewHolder.qualifyView;
                    Intrinsics.checkNotNull(textView17);
                    textView17.setVisibility(View.VISIBLE);
                    final ViewGroup linearLayout2 = rosterViewHolder.layout;
                    Intrinsics.checkNotNull(linearLayout2);
                    linearLayout2.setVisibility(View.VISIBLE);
                    // Any BaseEntity subtype other than UserEntity and HomePopupEntity throws
                    // ClassCastException here.
                    final HomePopupEntity homePopupEntity = (HomePopupEntity) baseEntity;
                    rosterViewHolder.nameView.setText((CharSequence) homePopupEntity.getUsername());
                    rosterViewHolder.roomView.setText((CharSequence) homePopupEntity.getRoomName());
                    rosterViewHolder.shiftView.setText((CharSequence) homePopupEntity.getShift());
                    // The click listener is replaced on every bind. It carries this adapter, the
                    // entity and the adapter position i, which includes the header offset.
                    rosterViewHolder.nameView
                            .setOnClickListener(new RosterItemClickListener(this, homePopupEntity, i));
                    // A medication icon is drawn on the end side of the name when any of asthma,
                    // first aid or anaphylaxis is set. Otherwise all compound drawables are
                    // cleared, so a recycled row doesn't keep the icon.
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
                    // A null or empty value shows "-", here and for lunch just below.
                    qualifyView.setText((qualifications == null || qualifications.length() == 0)
                            ? "-"
                            : homePopupEntity.getQualifications());
                    final TextView lunchView = rosterViewHolder.lunchView;
                    final String lunch = homePopupEntity.getLunch();
                    lunchView.setText((lunch == null || lunch.length() == 0) ? "-" : homePopupEntity.getLunch());
                    final Context context2 = getContext();
                    final DialogHelper dialogHelpers2 = DialogHelper.INSTANCE;
                    final ImageView imageView2 = rosterViewHolder.avatar;
                    Intrinsics.checkNotNull(imageView2);
                    dialogHelpers2.loadAvatar(context2, (ImageView) imageView2,
                            homePopupEntity.getStaffId(), "staff", false);
                }
            } else {
                // In the note row, every path except the early return hides noteView. That covers
                // a null or empty note, a null preference store, an empty user type and the parent
                // type.
                final String note = this.note;
                if (note != null && note.length() != 0) {
                    // The note is shown to staff only, never to parents.
                    String userType = "";
                    // The preference store may be null, and a null store or a missing key leaves
                    // userType empty, which hides the note.
                    final SharedPreferences preferences = AppPreferences.preferences;
                    if (preferences != null) {
                        final String string = preferences.getString("pref_user_type", "");
                        if (string != null) {
                            userType = string;
                        }
                    }
                    // The parent comparison ignores case, so "Parent" or "PARENT" also hides the
                    // note.
                    if (userType.length() != 0 && !kotlin.text.StringsKt.equals(userType, "parent", true)) {
                        final TextView noteView = rosterViewHolder.noteView;
                        Intrinsics.checkNotNull(noteView);
                        noteView.setVisibility(View.VISIBLE);
                        rosterViewHolder.noteView.setText(note);
                        // Returning here keeps the hide step below from undoing the visible note.
                        return;
                    }
                }
                final TextView textView18 = rosterViewHolder.noteView;
                Intrinsics.checkNotNull(textView18);
                textView18.setVisibility(View.GONE);
            }
        } else {
            final List<RosterEntity> responsiblePersons = this.responsiblePersons;
            if (responsiblePersons != null && !responsiblePersons.isEmpty()) {
                empty = false;
            }
            // With no responsible persons, the header shows the no_responsible_person string and
            // hides the card container.
            if (empty) {
                final TextView responsibleView = rosterViewHolder.responsibleView;
                Intrinsics.checkNotNull(responsibleView);
                responsibleView.setText(R.string.no_responsible_person);
                final LinearLayout shiftContainer = rosterViewHolder.shiftContainer;
                Intrinsics.checkNotNull(shiftContainer);
                shiftContainer.setVisibility(View.GONE);
            } else {
                final LinearLayout shiftContainer2 = rosterViewHolder.shiftContainer;
                Intrinsics.checkNotNull(shiftContainer2);
                // Cards are rebuilt on every bind; without removeAllViews, a rebound or recycled
                // header would keep its old cards and add duplicates.
                shiftContainer2.removeAllViews();
                rosterViewHolder.shiftContainer.setVisibility(View.VISIBLE);
                final List<RosterEntity> responsiblePersons2 = this.responsiblePersons;
                Intrinsics.checkNotNull(responsiblePersons2);
                for (RosterEntity rosterEntity : responsiblePersons2) {
                    // Inflated with a null parent, so the XML root's layout_ attributes are not
                    // applied; explicit layout params are set a few lines below.
                    final View inflate = inflater.inflate(R.layout.layout_roster_shift, null, false);
                    final CustomTextView name = inflate.findViewById(ItemIds.item_roster_tv_rp_name);
                    Intrinsics.checkNotNullExpressionValue(name, "shiftView.item_roster_tv_rp_name");
                    final CustomTextView session = inflate.findViewById(ItemIds.item_roster_tv_session);
                    Intrinsics.checkNotNullExpressionValue(session, "shiftView.item_roster_tv_session");
                    final CircularImageView avatar = inflate.findViewById(ItemIds.item_roster_imv_rp);
                    Intrinsics.checkNotNullExpressionValue(avatar, "shiftView.item_roster_imv_rp");
                    name.setText((CharSequence) rosterEntity.getStaff());
                    // The session label goes through StringFormatter with the "%s Session" pattern
                    // and the session as its single argument.
                    StringFormatter.setFormattedText(new Object[] { rosterEntity.getSession() }, 1, "%s Session", "format(format, *args)", session);
                    DialogHelper.INSTANCE.loadAvatar(getContext(), avatar, rosterEntity.getStaffId(), "staff", false);
                    // The width is 0 with weight 1, and -2 is WRAP_CONTENT for the height, so in a
                    // horizontal container each card takes an equal share of the width.
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    final String session2 = rosterEntity.getSession();
                    // A null session throws NullPointerException at this check.
                    Intrinsics.checkNotNull(session2);
                    // Locale.US keeps the lowercasing independent of the device locale, so "MID"
                    // still matches "mid" under locales such as Turkish.
                    final Locale us = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(us, "US");
                    final String s = session2.toLowerCase(us);
                    // Mid sessions go after the first shift, late ones at the end, the rest in front.
                    int insertIndex = 0;
                    if (Intrinsics.areEqual(s, "mid")) {
                        insertIndex = 1;
                    } else {
                        final String lowerCase = rosterEntity.getSession().toLowerCase(us);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (Intrinsics.areEqual(lowerCase, "late")) {
                            insertIndex = rosterViewHolder.shiftContainer.getChildCount();
                        } else {
                            insertIndex = 0;
                        }
                    }
                    // The first card is appended because the container is empty, and the computed
                    // index is used only once children exist. For example, early, mid and late
                    // arriving in that order give [early], then mid at index 1 gives [early, mid],
                    // then late at the child count 2 gives [early, mid, late].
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
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate;
        // Every layout is wrapped in the same RosterViewHolder, and each bind branch touches only
        // the fields for views its layout contains.
        if (viewType != 1) {
            if (viewType != 2) {
                inflate = inflater.inflate(R.layout.item_roster, viewGroup, false);
            } else {
                inflate = inflater.inflate(R.layout.item_roster_note, viewGroup, false);
            }
        } else {
            inflate = inflater.inflate(R.layout.item_roster_rp, viewGroup, false);
        }
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new RosterViewHolder(inflate);
    }

    // 1: responsible persons row, 2: note row, 0: roster entry.
    @Override
    public int getItemViewType(final int position) {
        // Position 0 is checked first, but because getItemCount adds 2 the two cases never
        // coincide; an empty list gives a count of 2, with the header at 0 and the note at 1.
        if (position == 0) {
            return 1;
        }
        if (position == this.getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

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
            // findViewById returns null for ids absent from the inflated layout, so which fields
            // are set depends on the view type. Binding calls Intrinsics.checkNotNull before most
            // uses, which turns a mismatch into a NullPointerException.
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
