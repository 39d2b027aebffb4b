/*
 * Runs one of two background jobs, chosen by the constructor that built the instance and recorded
 * in mode. Mode 0 filters a roster list by a filter text. The "not rostered on" filter collects,
 * per day group, the staff from a second list who have no matching entry that day, and every other
 * filter goes to the presenter's filterRoster. Mode 1 builds a TopicSyncTask around a
 * TopicOperationStore that is shared through a weakly held cache and loaded from shared
 * preferences on first use. The four Object fields hold different types per mode and are cast back
 * in call().
 */
package app.roster;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import topics.TopicListener;
import topics.TopicOperationQueue;
import topics.TopicOperationStore;
import topics.TopicRegistry;
import topics.TopicSyncTask;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftCallable implements Callable {
    /**
     * 0 means the roster filter and 1 means topic sync; call() treats any value other than 0 as
     * topic sync.
     */
    public final int mode;

    public final Context context;

    /**
     * Mode 0: the roster day groups; mode 1: the scheduled executor.
     */
    public final Object primary;

    /**
     * Mode 0: the staff list to check; mode 1: the FirebaseMessaging instance.
     */
    public final Object secondary;

    /**
     * Mode 0: the filter text; mode 1: the topic registry.
     */
    public final Object tertiary;

    /**
     * Mode 0: the presenter; mode 1: the topic listener.
     */
    public final Object fourth;

    public ShiftCallable(List list, String str, Context context, List list2, RosterPresenter rosterPresenter) {
        this.mode = 0;
        this.primary = list;
        this.tertiary = str;
        this.context = context;
        this.secondary = list2;
        this.fourth = rosterPresenter;
    }

    public ShiftCallable(Context context, ScheduledExecutorService scheduledExecutorService, FirebaseMessaging firebaseMessaging, TopicRegistry topicRegistry, TopicListener topicListener) {
        this.mode = 1;
        this.context = context;
        this.primary = scheduledExecutorService;
        this.secondary = firebaseMessaging;
        this.tertiary = topicRegistry;
        this.fourth = topicListener;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Filters the roster; for "not rostered on" lists the staff missing from each day
                List list = (List) this.primary;
                String str = (String) this.tertiary;
                Context context = this.context;
                List list2 = (List) this.secondary;
                RosterPresenter rosterPresenter = (RosterPresenter) this.fourth;
                // The Kotlin null checks throw if the filter, context or presenter is null; the
                // two lists may be null.
                Intrinsics.checkNotNullParameter(str, "$filter");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(rosterPresenter, "this$0");
                ArrayList arrayList = new ArrayList();
                // A null roster list returns the empty result with no filtering.
                if (list != null) {
                    // The filter is compared with the localised resource text, so it must be
                    // exactly that string in the current language.
                    if (Intrinsics.areEqual(str, context.getString(R.string.not_restered_on))) {
                        int i = 1;
                        // i ends as 0 only when the staff list has entries; with no staff or no
                        // day groups, the empty result is returned.
                        if (list2 != null && !list2.isEmpty()) {
                            i = 0;
                        }
                        if (i == 0 && !list.isEmpty()) {
                            // One shared list per weekday, with arrayList2 to arrayList8 holding
                            // Tuesday, Wednesday, Thursday, Monday, Friday, Saturday and Sunday.
                            // Every group for a day wraps the same list, so two groups for the
                            // same day share their missing-staff entries.
                            ArrayList arrayList2 = new ArrayList();
                            ArrayList arrayList3 = new ArrayList();
                            ArrayList arrayList4 = new ArrayList();
                            ArrayList arrayList5 = new ArrayList();
                            ArrayList arrayList6 = new ArrayList();
                            ArrayList arrayList7 = new ArrayList();
                            ArrayList arrayList8 = new ArrayList();
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                RosterEntity rosterEntity = (RosterEntity) iterator.next();
                                String groupTitle = rosterEntity.getGroupTitle();
                                // The day comes from the first three characters of the group
                                // title, so a non-null title needs at least three characters. A
                                // null title becomes the text "null" and lands in the default
                                // list.
                                String subSequence = String.valueOf(groupTitle == null ? null : groupTitle.subSequence(0, 3));
                                Locale locale = Locale.US;
                                Intrinsics.checkNotNullExpressionValue(locale, "US");
                                String lowerCase = subSequence.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                RosterEntity dayEntity;
                                // Any prefix other than the six named ones, "sun" included, wraps
                                // the Sunday list.
                                switch (lowerCase) {
                                    case "fri":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList6);
                                        break;
                                    case "mon":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList5);
                                        break;
                                    case "sat":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList7);
                                        break;
                                    case "thu":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList4);
                                        break;
                                    case "tue":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList2);
                                        break;
                                    case "wed":
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList3);
                                        break;
                                    default:
                                        dayEntity = new RosterEntity(rosterEntity.getGroupTitle(), arrayList8);
                                        break;
                                }
                                // Group entries are added before their lists are filled; the
                                // result holds the lists themselves, which keep filling as the
                                // loop goes on.
                                arrayList.add(dayEntity);
                                ArrayList<BaseEntity> childList = rosterEntity.getChildList();
                                // A staff member counts as rostered when any HomePopupEntity in
                                // the group's child list has a staff id equal to the user's id;
                                // other child types are ignored.
                                Iterator it = list2.iterator();
                                while (it.hasNext()) {
                                    UserEntity userEntity = (UserEntity) it.next();
                                    boolean rostered = false;
                                    if (!childList.isEmpty()) {
                                        for (BaseEntity next : childList) {
                                            if (next instanceof HomePopupEntity
                                                    && Intrinsics.areEqual(((HomePopupEntity) next).getStaffId(), userEntity.getId())) {
                                                rostered = true;
                                                break;
                                            }
                                        }
                                    }
                                    // For example, a "Mon" group with staff A and B, where only A
                                    // has a popup entry, adds B to the Monday list.
                                    if (!rostered) {
                                        Locale locale2 = Locale.US;
                                        Intrinsics.checkNotNullExpressionValue(locale2, "US");
                                        String lowerCase2 = subSequence.toLowerCase(locale2);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                                        // Here only "sun" reaches the Sunday list; an unmatched
                                        // prefix adds nobody, so the group built for such a title
                                        // in the default case stays empty.
                                        switch (lowerCase2) {
                                            case "fri":
                                                arrayList6.add(userEntity);
                                                break;
                                            case "mon":
                                                arrayList5.add(userEntity);
                                                break;
                                            case "sat":
                                                arrayList7.add(userEntity);
                                                break;
                                            case "sun":
                                                arrayList8.add(userEntity);
                                                break;
                                            case "thu":
                                                arrayList4.add(userEntity);
                                                break;
                                            case "tue":
                                                arrayList2.add(userEntity);
                                                break;
                                            case "wed":
                                                arrayList3.add(userEntity);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Other filters go to filterRoster, with the my-shift flag true only when
                        // the filter equals the my_shift resource text.
                        arrayList.addAll(RosterPresenter.filterRoster$default(rosterPresenter, context, list, Intrinsics.areEqual(str, context.getString(R.string.my_shift)), str, null, 16));
                    }
                }
                return arrayList;
            default:
                // Builds the topic sync task around the shared, cached operation store
                Context context2 = this.context;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.primary;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.secondary;
                TopicRegistry topicRegistry = (TopicRegistry) this.tertiary;
                TopicListener topicListener = (TopicListener) this.fourth;
                int initValue = TopicSyncTask.INIT_VALUE;
                TopicOperationStore topicOperationStore;
                // The class lock makes the cache check and the creation atomic, so concurrent
                // calls end with one store while it stays strongly reachable.
                synchronized (TopicOperationStore.class) {
                    WeakReference<TopicOperationStore> weakReference = TopicOperationStore.cache;
                    if (weakReference != null) {
                        topicOperationStore = weakReference.get();
                    } else {
                        topicOperationStore = null;
                    }
                    // A store is rebuilt when none was cached or when the weak reference was
                    // cleared after the last holder let go of it.
                    if (topicOperationStore == null) {
                        // The preferences file is opened in private mode (0); the queue is then
                        // read from its "topic_operation_queue" key with comma separators.
                        SharedPreferences sharedPreferences = context2.getSharedPreferences("com.google.android.gms.appid", 0);
                        topicOperationStore = new TopicOperationStore(sharedPreferences, scheduledExecutorService);
                        // The queue is loaded under the store's own lock before the store is
                        // published to the cache, so no other caller sees the store without a
                        // queue.
                        synchronized (topicOperationStore) {
                            topicOperationStore.queue = TopicOperationQueue.load(sharedPreferences, "topic_operation_queue", ",", scheduledExecutorService);
                        }
                        TopicOperationStore.cache = new WeakReference<>(topicOperationStore);
                    }
                }
                // Each call returns a new task, but every task made while the store stays cached
                // shares that store.
                return new TopicSyncTask(firebaseMessaging, topicRegistry, topicOperationStore, topicListener, context2, scheduledExecutorService);
        }
    }
}
