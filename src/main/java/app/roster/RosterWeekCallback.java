/*
 * Builds the seven day entries of one roster week from the first element of the server reply and
 * hands them, with the week's leave list and comment text, to the roster view. The shared calendar
 * supplies the date of each day. It must point at the week's first day when the reply arrives, has
 * its hour and minute zeroed, and moves forward one day per entry, so it ends on the seventh day.
 * Day entries get their shift data from the presenter's buildDay, and extra rp items, leaves and
 * shift bids are then sorted into the matching day's lists. A failed call only hides loading.
 */
package app.roster;

import android.content.Context;

import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;

import retrofit2.Call;
import retrofit2.Response;
import api.BaseCallback;
import strings.StringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class RosterWeekCallback extends BaseCallback {
    /**
     * This calendar is shared with whoever created the callback; onResponse moves it forward six
     * days, so reusing it for another week needs a reset first.
     */
    public final Calendar calendar;
    /**
     * Needed only to build the add entries that go before each day's leaves.
     */
    public final Context context;
    public final RosterPresenter presenter;

    /**
     * The calendar is stored by reference, so the caller's own Calendar object is the one that
     * onResponse advances.
     */
    public RosterWeekCallback(Calendar calendar, RosterPresenter rosterPresenter, Context context) {
        this.calendar = calendar;
        this.presenter = rosterPresenter;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // showWeek is not called on failure; only the loading indicator is hidden.
        super.onFailure(call, throwable);
        RosterView rosterView = (RosterView) this.presenter.view;
        if (rosterView != null) {
            rosterView.hideLoading();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Each label holds the short day name, a line break, then the short month and two-digit
        // day of month, always in US English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE \n MMM dd", Locale.US);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the times passed to
        // buildDay have hour and minute zero.
        this.calendar.set(11, 0);
        this.calendar.set(12, 0);
        ArrayList arrayList = new ArrayList();
        ArrayList<UserEntity> weekLeaves = new ArrayList<>();

        // Only the first element of the reply is used; a null or empty body leaves body null and
        // comments at its empty default.
        Collection bodyList = (Collection) response.body();
        String comments = "";
        RosterEntity body;
        if (bodyList != null && !bodyList.isEmpty()) {
            List<?> body1 = (List<?>) response.body();
            Intrinsics.checkNotNull(body1);
            body = (RosterEntity) body1.get(0);
            String bodyComments = body.getComments();
            // A missing comment keeps the empty default, so showWeek never receives null comments.
            if (bodyComments != null) {
                comments = bodyComments;
            }
        } else {
            body = null;
        }
        // With no roster data the view still gets seven entries, one per consecutive day, each
        // with a label but no shift data. Field 5 is Calendar.DATE, so add(5, 1) moves to the next
        // day and rolls over the ends of months and years.
        if (body == null) {
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
            this.calendar.add(5, 1);
            arrayList.add(new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), null));
        } else {
            // Monday's data fills the first entry and uses the calendar's start date, so the
            // calendar must sit on the Monday when this runs. Every entry gets the week-starting
            // value from the reply.
            RosterEntity rosterEntity = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getMonday(), this.calendar.getTime()));
            rosterEntity.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity);

            // Each later day first advances the calendar one day. For example, a start on the 30th
            // of a 31-day month gives Tuesday the 31st and Wednesday the 1st of the next month.
            this.calendar.add(5, 1);
            RosterEntity rosterEntity2 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getTuesday(), this.calendar.getTime()));
            rosterEntity2.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity2);

            this.calendar.add(5, 1);
            RosterEntity rosterEntity3 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getWednesday(), this.calendar.getTime()));
            rosterEntity3.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity3);

            this.calendar.add(5, 1);
            RosterEntity rosterEntity4 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getThursday(), this.calendar.getTime()));
            rosterEntity4.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity4);

            this.calendar.add(5, 1);
            RosterEntity rosterEntity5 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getFriday(), this.calendar.getTime()));
            rosterEntity5.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity5);

            this.calendar.add(5, 1);
            RosterEntity rosterEntity6 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getSaturday(), this.calendar.getTime()));
            rosterEntity6.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity6);

            this.calendar.add(5, 1);
            RosterEntity rosterEntity7 = new RosterEntity(simpleDateFormat.format(this.calendar.getTime()), RosterPresenter.buildDay(this.presenter, body.getSunday(), this.calendar.getTime()));
            rosterEntity7.setWeekStarting(body.getWeekStarting());
            arrayList.add(rosterEntity7);

            // Extra rp items are appended to the rp list of the day named in their day field,
            // matched in lowercase. A null or unknown day name goes to Sunday, and an item whose
            // target list is null is dropped.
            List<RosterEntity> rp = body.getRp();
            if (rp != null && !rp.isEmpty()) {
                for (RosterEntity rosterEntity8 : rp) {
                    String lowerCase;
                    String day = rosterEntity8.getDay();
                    if (day != null) {
                        Locale locale = Locale.US;
                        lowerCase = StringHelper.toLowerCase(locale, "US", day, locale, "this as java.lang.String).toLowerCase(locale)");
                    } else {
                        lowerCase = null;
                    }
                    List<RosterEntity> dayRp;
                    if (lowerCase != null) {
                        switch (lowerCase) {
                            case "saturday":
                                dayRp = rosterEntity6.getRp();
                                break;
                            case "friday":
                                dayRp = rosterEntity5.getRp();
                                break;
                            case "monday":
                                dayRp = rosterEntity.getRp();
                                break;
                            case "tuesday":
                                dayRp = rosterEntity2.getRp();
                                break;
                            case "wednesday":
                                dayRp = rosterEntity3.getRp();
                                break;
                            case "thursday":
                                dayRp = rosterEntity4.getRp();
                                break;
                            default:
                                dayRp = rosterEntity7.getRp();
                                break;
                        }
                    } else {
                        dayRp = rosterEntity7.getRp();
                    }
                    if (dayRp != null) {
                        dayRp.add(rosterEntity8);
                    }
                }
            }

            // getLeaves() is dereferenced directly, so the reply must never carry a null leave
            // list.
            if (!body.getLeaves().isEmpty()) {
                // The full leave list goes to showWeek alongside the per-day groupings.
                weekLeaves = body.getLeaves();
                ArrayList monLeaves = new ArrayList();
                ArrayList tueLeaves = new ArrayList();
                ArrayList wedLeaves = new ArrayList();
                ArrayList thuLeaves = new ArrayList();
                ArrayList friLeaves = new ArrayList();
                ArrayList satLeaves = new ArrayList();
                ArrayList sunLeaves = new ArrayList();
                // Each element is null-checked; a null leave throws instead of being skipped.
                for (Object next : body.getLeaves()) {
                    Intrinsics.checkNotNullExpressionValue(next, "roster.getLeaves()");
                    UserEntity userEntity = (UserEntity) next;
                    // Every leave is marked checked before it is grouped. The same objects sit in
                    // both weekLeaves and the day child lists, so the flag shows in both places.
                    userEntity.setChecked(true);
                    // Day numbers 1 to 6 map Monday to Saturday; any other value, such as 0 or 7,
                    // goes to Sunday.
                    switch (userEntity.getDay()) {
                        case 1:
                            monLeaves.add(userEntity);
                            break;
                        case 2:
                            tueLeaves.add(userEntity);
                            break;
                        case 3:
                            wedLeaves.add(userEntity);
                            break;
                        case 4:
                            thuLeaves.add(userEntity);
                            break;
                        case 5:
                            friLeaves.add(userEntity);
                            break;
                        case 6:
                            satLeaves.add(userEntity);
                            break;
                        default:
                            sunLeaves.add(userEntity);
                            break;
                    }
                }

                // A day with leaves gets one add entry from the presenter first, then its leaves
                // in reply order. Days without leaves get nothing added, not even the add entry.
                if (!monLeaves.isEmpty()) {
                    ArrayList childList = rosterEntity.getChildList();
                    childList.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList.addAll(monLeaves);
                }
                if (!tueLeaves.isEmpty()) {
                    ArrayList childList2 = rosterEntity2.getChildList();
                    childList2.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList2.addAll(tueLeaves);
                }
                if (!wedLeaves.isEmpty()) {
                    ArrayList childList3 = rosterEntity3.getChildList();
                    childList3.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList3.addAll(wedLeaves);
                }
                if (!thuLeaves.isEmpty()) {
                    ArrayList childList4 = rosterEntity4.getChildList();
                    childList4.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList4.addAll(thuLeaves);
                }
                if (!friLeaves.isEmpty()) {
                    ArrayList childList5 = rosterEntity5.getChildList();
                    childList5.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList5.addAll(friLeaves);
                }
                if (!satLeaves.isEmpty()) {
                    ArrayList childList6 = rosterEntity6.getChildList();
                    childList6.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList6.addAll(satLeaves);
                }
                if (!sunLeaves.isEmpty()) {
                    ArrayList childList7 = rosterEntity7.getChildList();
                    childList7.add(RosterPresenter.createAddEntry(this.presenter, this.context));
                    childList7.addAll(sunLeaves);
                }
            }
            // Shift bids are routed like rp items: by lowercase day name into that day's
            // shiftBidding list. Null or unrecognised names go to Sunday, and a null target list
            // skips the bid.
            List<RosterEntity> shiftBidding = body.getShiftBidding();
            if (shiftBidding != null && !shiftBidding.isEmpty()) {
                for (RosterEntity rosterEntity9 : shiftBidding) {
                    String lowerCase2;
                    String day2 = rosterEntity9.getDay();
                    if (day2 != null) {
                        Locale locale = Locale.US;
                        lowerCase2 = StringHelper.toLowerCase(locale, "US", day2, locale, "this as java.lang.String).toLowerCase(locale)");
                    } else {
                        lowerCase2 = null;
                    }
                    List<RosterEntity> dayBidding;
                    if (lowerCase2 != null) {
                        switch (lowerCase2) {
                            case "saturday":
                                dayBidding = rosterEntity6.getShiftBidding();
                                break;
                            case "friday":
                                dayBidding = rosterEntity5.getShiftBidding();
                                break;
                            case "monday":
                                dayBidding = rosterEntity.getShiftBidding();
                                break;
                            case "tuesday":
                                dayBidding = rosterEntity2.getShiftBidding();
                                break;
                            case "wednesday":
                                dayBidding = rosterEntity3.getShiftBidding();
                                break;
                            case "thursday":
                                dayBidding = rosterEntity4.getShiftBidding();
                                break;
                            default:
                                dayBidding = rosterEntity7.getShiftBidding();
                                break;
                        }
                    } else {
                        dayBidding = rosterEntity7.getShiftBidding();
                    }
                    if (dayBidding != null) {
                        dayBidding.add(rosterEntity9);
                    }
                }
            }
        }

        // The view receives seven entries in Monday-to-Sunday order whether or not data arrived;
        // with an empty reply, weekLeaves stays the empty list created above.
        RosterView rosterView = this.presenter.view;
        if (rosterView != null) {
            rosterView.showWeek(arrayList, weekLeaves, comments);
        }
    }
}
