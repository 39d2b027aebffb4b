/*
 * Declares the app's server endpoints for Retrofit, each path relative to the client's base URL;
 * every method except the calendar GET posts a JsonObject body. The return type sets how a caller
 * runs the request: a Call is enqueued or executed, in the shown code with a BaseCallback
 * subclass, while a Single or Observable is subscribed to with schedulers and success and error
 * consumers, as BookingPresenter does. The calendar GET takes all its inputs as query parameters,
 * and updateMedication sends the medication id as a query parameter beside its body.
 */
package app.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.entity.ChildGoalEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.entity.HazardLogEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.StaffMeetingEntity;
import au.com.dortelio.entity.UserEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's REST calls. Each write sends one JSON object wrapping its fields, e.g. {"staff":{...}}. */
public interface ApiService {
    /**
     * Login answers with a raw JsonObject rather than an entity, so the caller reads its fields by
     * name.
     */
    @POST("login")
    Call<JsonObject> login(@Body JsonObject body);

    // Roster
    @POST("updateRoster")
    Call<BaseEntity> updateRoster(@Body JsonObject body);

    @POST("setRosterStatus")
    Call<BaseEntity> setRosterStatus(@Body JsonObject body);

    @POST("getRosterWeek")
    Call<List<RosterEntity>> getRosterWeek(@Body JsonObject body);

    /**
     * Shifts come back as HomePopupEntity items, not as roster entries.
     */
    @POST("getShifts")
    Call<List<HomePopupEntity>> getShifts(@Body JsonObject body);

    @POST("addBlockout")
    Call<BaseEntity> addBlockout(@Body JsonObject body);

    /**
     * BookingPresenter calls this with {"room":{"Token":...,"CentreId":...}}; because it is a
     * Call, it is enqueued with a BaseCallback.
     */
    @POST("getRooms")
    Call<List<RoomEntity>> getRooms(@Body JsonObject body);

    @POST("changeChildRoom")
    Call<BaseEntity> changeChildRoom(@Body JsonObject body);

    /**
     * Unlike the roster writes before it, this returns a Single, so it must be subscribed to
     * rather than enqueued.
     */
    @POST("addWaitList")
    Single<BaseEntity> addWaitList(@Body JsonObject body);

    @POST("resetPassword")
    Call<BaseEntity> resetPassword(@Body JsonObject body);

    @POST("sendPushNotification")
    Call<BaseEntity> sendPushNotification(@Body JsonObject body);

    // Medication and incidents
    @POST("updateMedication")
    Call<BaseEntity> updateMedication(@Body JsonObject body, @Query("id") String medicationId);

    @POST("getMedications")
    Call<List<MedicationEntity>> getMedications(@Body JsonObject body);

    @POST("submitReport")
    Call<BaseEntity> submitReport(@Body JsonObject body);

    @POST("getInjuries")
    Call<List<InjuryEntity>> getInjuries(@Body JsonObject body);

    @POST("addInjury")
    Call<BaseEntity> addInjury(@Body JsonObject body);

    @POST("updateInjury")
    Call<BaseEntity> updateInjury(@Body JsonObject body);

    // Child sign-in and reports
    @POST("parentSignIn")
    Call<BaseEntity> parentSignIn(@Body JsonObject body);

    @POST("updateChildAttendance")
    Call<BaseEntity> updateChildAttendance(@Body JsonObject body);

    @POST("addCasualBooking")
    Call<BaseEntity> addCasualBooking(@Body JsonObject body);

    /**
     * Reports and attendances share ReportEntity, the same type BookingPresenter builds locally
     * for each day to book.
     */
    @POST("getReports")
    Call<List<ReportEntity>> getReports(@Body JsonObject body);

    @POST("getAttendances")
    Call<List<ReportEntity>> getAttendances(@Body JsonObject body);

    @POST("saveReport")
    Call<BaseEntity> saveReport(@Body JsonObject body);

    /**
     * Same entity type again, but as a Single, so this list is subscribed to instead of enqueued.
     */
    @POST("getReportList")
    Single<List<ReportEntity>> getReportList(@Body JsonObject body);

    /**
     * Bookings come back as UserEntity items.
     */
    @POST("getBookings")
    Single<List<UserEntity>> getBookings(@Body JsonObject body);

    // Messages and posts
    @POST("pinMessage")
    Single<BaseEntity> pinMessage(@Body JsonObject body);

    @POST("deleteMessage")
    Single<BaseEntity> deleteMessage(@Body JsonObject body);

    @POST("deletePost")
    Single<BaseEntity> deletePost(@Body JsonObject body);

    @POST("addChildNote")
    Single<BaseEntity> addChildNote(@Body JsonObject body);

    @POST("muteNotification")
    Call<BaseEntity> muteNotification(@Body JsonObject body);

    @POST("pinPost")
    Call<BaseEntity> pinPost(@Body JsonObject body);

    @POST("addComment")
    Call<BaseEntity> addComment(@Body JsonObject body);

    /**
     * Messages map to MediaEntity, the same type as photos and the timeline.
     */
    @POST("getMessages")
    Single<List<MediaEntity>> getMessages(@Body JsonObject body);

    @POST("saveDraft")
    Call<BaseEntity> saveDraft(@Body JsonObject body);

    @POST("addReply")
    Single<BaseEntity> addReply(@Body JsonObject body);

    /**
     * The unread count arrives as one SettingEntity, while getSettings returns a list of them.
     */
    @POST("getUnreadCount")
    Single<SettingEntity> getUnreadCount(@Body JsonObject body);

    /**
     * The menu is a raw JsonArray, left for the caller to parse.
     */
    @POST("getMenu")
    Single<JsonArray> getMenu(@Body JsonObject body);

    // Boards and staff diary
    @POST("addList")
    Single<BaseEntity> addList(@Body JsonObject body);

    @POST("editList")
    Single<BaseEntity> editList(@Body JsonObject body);

    @POST("getDiaries")
    Single<List<DiaryEntity>> getDiaries(@Body JsonObject body);

    /**
     * An Observable rather than a Single; it is subscribed to the same way, but the type allows
     * more than one emission.
     */
    @POST("completeDiary")
    Observable<BaseEntity> completeDiary(@Body JsonObject body);

    @POST("updateCard")
    Single<BaseEntity> updateCard(@Body JsonObject body);

    // Staff
    @POST("checkOut")
    Call<BaseEntity> checkOut(@Body JsonObject body);

    /**
     * Another Observable write, like completeDiary.
     */
    @POST("updateMeetingAttendance")
    Observable<BaseEntity> updateMeetingAttendance(@Body JsonObject body);

    @POST("getStaffDetails")
    Single<List<UserEntity>> getStaffDetails(@Body JsonObject body);

    @POST("updateStaffDetails")
    Single<BaseEntity> updateStaffDetails(@Body JsonObject body);

    @POST("updateProfile")
    Single<BaseEntity> updateProfile(@Body JsonObject body);

    /**
     * BookingPresenter calls this with {"user":{"ParentId":...,"Token":...,"CentreId":...}} and
     * shows the answer as that parent's children.
     */
    @POST("getUsers")
    Single<List<UserEntity>> getUsers(@Body JsonObject body);

    /**
     * Parents come back as plain strings, not entities.
     */
    @POST("getParents")
    Single<List<String>> getParents(@Body JsonObject body);

    @POST("sendInvite")
    Single<BaseEntity> sendInvite(@Body JsonObject body);

    @POST("getSettings")
    Single<List<SettingEntity>> getSettings(@Body JsonObject body);

    // Feedback
    @POST("sendQipFeedback")
    Call<BaseEntity> sendQipFeedback(@Body JsonObject body);

    @POST("sendUserFeedback")
    Call<BaseEntity> sendUserFeedback(@Body JsonObject body);

    @POST("sendFeedback")
    Call<BaseEntity> sendFeedback(@Body JsonObject body);

    @POST("sendCurriculumFeedback")
    Call<BaseEntity> sendCurriculumFeedback(@Body JsonObject body);

    // Documents, programs, checklists
    @POST("submitStaffResponses")
    Call<BaseEntity> submitStaffResponses(@Body JsonObject body);

    @POST("submitUserResponses")
    Call<BaseEntity> submitUserResponses(@Body JsonObject body);

    @POST("addDocument")
    Single<BaseEntity> addDocument(@Body JsonObject body);

    @POST("getOutcomes")
    Single<List<OutcomeEntity>> getOutcomes(@Body JsonObject body);

    @POST("getChecklist")
    Single<List<ChecklistEntity>> getChecklist(@Body JsonObject body);

    @POST("updateChecklist")
    Single<BaseEntity> updateChecklist(@Body JsonObject body);

    // Library and market
    @POST("addLibraryItem")
    Observable<BaseEntity> addLibraryItem(@Body JsonObject body);

    @POST("postReview")
    Single<BaseEntity> postReview(@Body JsonObject body);

    @POST("addMarketItemComment")
    Observable<BaseEntity> addMarketItemComment(@Body JsonObject body);

    // Hazard log, re-enrolment
    @POST("updateHazardLog")
    Observable<BaseEntity> updateHazardLog(@Body JsonObject body);

    @POST("submitWelteRex")
    Call<BaseEntity> submitWelteRex(@Body JsonObject body);

    // Calendar
    @GET("getCalendar")
    Call<ResponseBody> getCalendar(@Query("year") String year, @Query("month") String month,
            @Query("centreId") String centreId, @Query("userId") String userId, @Query("token") String token);

    /**
     * Unlike getCalendar, which returns an unparsed ResponseBody for the caller to read and close,
     * this POST returns parsed CalendarEntity items.
     */
    @POST("getEventsPdf")
    Call<List<CalendarEntity>> getEventsPdf(@Body JsonObject body);

    // Answers handled by app.callback.ResultConsumer
    @POST("getList")
    Single<List<BaseEntity>> getList(@Body JsonObject body);

    @POST("getReferences")
    Single<List<BaseEntity>> getReferences(@Body JsonObject body);

    /**
     * Posts to the same "getRooms" path as getRooms, with the same item type, but as a Single for
     * Rx subscribers instead of a Call.
     */
    @POST("getRooms")
    Single<List<RoomEntity>> getItems(@Body JsonObject body);

    @POST("getPhotos")
    Single<List<MediaEntity>> getPhotos(@Body JsonObject body);

    @POST("getRoutine")
    Single<List<BaseEntity>> getRoutine(@Body JsonObject body);

    @POST("getNotices")
    Single<List<BaseEntity>> getNotices(@Body JsonObject body);

    @POST("getObservations")
    Single<List<BaseEntity>> getObservations(@Body JsonObject body);

    @POST("getTimeline")
    Single<List<MediaEntity>> getTimeline(@Body JsonObject body);

    /**
     * Child sign-in, child sign-out and check-in are Singles here, while parentSignIn and checkOut
     * are Calls.
     */
    @POST("signChild")
    Single<BaseEntity> signChild(@Body JsonObject body);

    @POST("signOutChild")
    Single<BaseEntity> signOutChild(@Body JsonObject body);

    @POST("checkIn")
    Single<BaseEntity> checkIn(@Body JsonObject body);

    /**
     * Boards and their lists share BoardEntity.
     */
    @POST("getBoards")
    Single<List<BoardEntity>> getBoards(@Body JsonObject body);

    @POST("getBoardLists")
    Single<List<BoardEntity>> getBoardLists(@Body JsonObject body);

    @POST("getExcursions")
    Single<List<BaseEntity>> getExcursions(@Body JsonObject body);

    @POST("addExcursionConsent")
    Single<BaseEntity> addExcursionConsent(@Body JsonObject body);

    @POST("addEvacuation")
    Single<BaseEntity> addEvacuation(@Body JsonObject body);

    @POST("getLibrary")
    Single<List<LibraryEntity>> getLibrary(@Body JsonObject body);

    @POST("getDocuments")
    Single<List<DocumentEntity>> getDocuments(@Body JsonObject body);

    /**
     * Immunisations and developmental summaries reuse DocumentEntity, like getDocuments.
     */
    @POST("getImmunisations")
    Single<List<DocumentEntity>> getImmunisations(@Body JsonObject body);

    @POST("getDevelopmentalSummaries")
    Single<List<DocumentEntity>> getDevelopmentalSummaries(@Body JsonObject body);

    /**
     * Private notes map to CommentEntity.
     */
    @POST("getPrivateNotes")
    Single<List<CommentEntity>> getPrivateNotes(@Body JsonObject body);

    /**
     * Contacts and members both map to UserEntity, like users, bookings and staff details.
     */
    @POST("getContacts")
    Single<List<UserEntity>> getContacts(@Body JsonObject body);

    @POST("getMembers")
    Single<List<UserEntity>> getMembers(@Body JsonObject body);

    /**
     * Hazard logs and staff meetings are Calls in this group, so they are enqueued, not subscribed
     * to.
     */
    @POST("getHazardLogs")
    Call<List<HazardLogEntity>> getHazardLogs(@Body JsonObject body);

    @POST("getStaffMeetings")
    Call<List<StaffMeetingEntity>> getStaffMeetings(@Body JsonObject body);

    /**
     * Forms come back as raw JsonObject items whose fields are read by name; submitForm sends a
     * filled form back.
     */
    @POST("getForms")
    Single<List<JsonObject>> getForms(@Body JsonObject body);

    @POST("submitForm")
    Single<BaseEntity> submitForm(@Body JsonObject body);

    @POST("getMarketItems")
    Single<List<BaseEntity>> getMarketItems(@Body JsonObject body);

    @POST("getChildGoals")
    Single<List<ChildGoalEntity>> getChildGoals(@Body JsonObject body);
}
