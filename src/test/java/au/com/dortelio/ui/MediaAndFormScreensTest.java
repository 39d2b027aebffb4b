/*
 * Follows the media, picker and form screens through the chains the app starts. A button starts an
 * activity for a result, opened launches that activity from the peeked intent, and returned hands
 * its result code and intent back to the caller and idles. photo runs camera, preview and back
 * twice, so the picked photo reaches the first caller. Requests are checked as the JSON that
 * ApiServer last received. Signatures are drawn with two touch events, and the upload service that
 * a submit starts is run by hand with upload.
 */
package au.com.dortelio.ui;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.RandomAccessFile;

import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.view.SignatureView;
import prefs.AppPreferences;
import recorder.AudioRecordFragment;
import server.ApiServer;

/** The media, picker and form screens as the app opens them: camera, preview, media editor, child picker, collage, forms, excursion, market, program. */
@RunWith(RobolectricTestRunner.class)
public class MediaAndFormScreensTest extends ScreenTest {
    @Before
    public void noUserType() {
        // Every test starts without a stored user type; the parent tests store one themselves.
        AppPreferences.editor.remove("pref_user_type").commit();
    }

    /** Clicks view, then opens the screen that caller started for a result, with that intent. */
    private static <T extends Activity> T opened(Activity caller, Class<T> screen, View view) {
        view.performClick();
        // peek leaves the intent queued, so returned can take it later and reply to it; removing
        // it here would leave returned nothing to answer.
        return open(screen, shadowOf(caller).peekNextStartedActivityForResult().intent);
    }

    /** Hands what screen finished with back to the caller that started it. */
    private static void returned(Activity caller, Activity screen) {
        // Takes the caller's oldest pending start-for-result, so each returned call must answer
        // the screen that the caller started first.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // receiveResult passes the screen's result code and intent to the caller's
        // onActivityResult; idle then runs the work it posts.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Opens the camera screen from the caller's button, takes a photo, sees it in the preview and picks it there. */
    private static CameraActivity photo(Activity caller, int button) throws InterruptedException {
        CameraActivity camera = opened(caller, CameraActivity.class, caller.findViewById(button));
        PreviewActivity preview = opened(camera, PreviewActivity.class, camera.findViewById(R.id.camera_btn_take));
        // The preview loads the image asynchronously, and the wait ends once the ImageView holds a
        // BitmapDrawable.
        await(() -> ((ImageView) preview.findViewById(R.id.preview_imv_media)).getDrawable() instanceof BitmapDrawable);
        preview.findViewById(R.id.preview_btn_pick).performClick();
        // The order matters: the preview's pick returns to the camera first, and the camera then
        // finishes with the photo for the caller.
        returned(camera, preview);
        returned(caller, camera);
        return camera;
    }

    @Test // A photo taken and picked in the preview is added as a staff document
    public void photoPickedInThePreviewIsAddedAsADocument() throws Exception {
        StaffAddDocumentActivity documents = open(StaffAddDocumentActivity.class);
        // The camera screen finishes after handing the photo back, and the document is sent under
        // the photo's name.
        assertTrue(photo(documents, R.id.staff_add_document_btn_add_file).isFinishing());
        assertEquals("photo.jpg", ApiServer.last("addDocument").getAsJsonObject("document").get("Name").getAsString());
        assertEquals(documents.getString(R.string.document_added), ShadowToast.getTextOfLatestToast());
    }

    @Test // The audio page records a WAV file whose header gives the final sizes; the files page's documents go back
    public void audioIsRecordedAndFilesArePicked() throws Exception {
        // The microphone stand-in gives a buffer of silence every 10 ms, as a device would.
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // The sleep paces the reads at about one buffer per 10 ms. An interrupt
                    // restores the thread's flag and still returns a full read, so the recorder's
                    // loop is not broken by the interrupt.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Returning size reports the whole requested buffer as read.
                return size;
            }
        });
        CameraActivity camera = open(CameraActivity.class);
        camera.findViewById(R.id.camera_btn_audio).performClick();
        // The audio button swaps in a fragment, and idling commits that transaction so
        // findFragmentById can find it.
        idle();
        AudioRecordFragment recorder = (AudioRecordFragment) camera.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        View button = camera.findViewById(R.id.audio_btn_take);
        button.performClick();
        // About one second passes between start and stop, roughly a hundred reads of the paced
        // source.
        Thread.sleep(1100);
        button.performClick();
        try (RandomAccessFile wav = new RandomAccessFile(recorder.audioPath, "r")) {
            // A canonical WAV header is 44 bytes, and the sample data follows it.
            byte[] header = new byte[44];
            wav.readFully(header);
            assertEquals("RIFF", new String(header, 0, 4));
            // Bytes 40 to 43 hold the data chunk size, little-endian; for example 00 10 00 00
            // gives 4096. The top byte is widened to long so that a size of 2^31 or more does not
            // turn negative. The size must equal the file length minus the 44 header bytes.
            assertEquals(wav.length() - 44, (header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16 | (long) (header[43] & 0xff) << 24);
        }
        // Stopping the recording starts the preview for it.
        assertEquals(PreviewActivity.class.getName(), shadowOf(camera).getNextStartedActivityForResult().intent.getComponent().getClassName());
        camera.findViewById(R.id.camera_btn_file).performClick();
        idle();
        camera.findViewById(R.id.file_picker_btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        // The picker asks for files of four MIME types.
        assertEquals(4, pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).length);
        // A document returned by the picker makes the camera finish with it as a MediaEntity list
        // under intent_injury_media.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://docs/policy.pdf")));
        java.util.List<?> files = (java.util.List<?>) shadowOf(camera).getResultIntent().getSerializableExtra("intent_injury_media");
        assertEquals("content://docs/policy.pdf", ((au.com.dortelio.entity.MediaEntity) files.get(0)).getData());
    }

    @Test // The media editor lists the rooms and children; a recorded video fills a slot and goes back
    public void mediaEditorTakesARecordedVideo() throws Exception {
        AddMessageActivity message = open(AddMessageActivity.class);
        EditMediaActivity edit = opened(message, EditMediaActivity.class, message.findViewById(R.id.add_message_btn_media));
        assertEquals("All", text(edit, R.id.edit_media_rv_rooms, 0));
        row(edit, R.id.edit_media_rv_rooms, 1).findViewById(R.id.item_row_imv_icon).performClick();
        // Room 1's icon adds that room, so two rooms are held.
        assertEquals(2, edit.rooms.size());
        row(edit, R.id.edit_media_rv_users, 0).performClick();
        // A user row starts the preview of that child's photo, ph-ch1.
        assertEquals("ph-ch1", shadowOf(edit).getNextStartedActivity().getStringExtra("intent_preview_media"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) edit.findViewById(R.id.edit_media_rv_users)).getAdapter().getItemCount());
        CameraActivity camera = opened(edit, CameraActivity.class, row(edit, R.id.edit_media_rv_media, 0));
        View take = camera.findViewById(R.id.camera_btn_take);
        take.performClick();
        // The first take starts a video; the second, inside opened, stops it after about a second
        // and starts the preview.
        Thread.sleep(1100);
        PreviewActivity preview = opened(camera, PreviewActivity.class, take);
        preview.findViewById(R.id.preview_btn_pick).performClick();
        returned(camera, preview);
        returned(edit, camera);
        row(edit, R.id.edit_media_rv_media, 1).findViewById(R.id.item_row_imv_icon).performClick();
        assertEquals(10, edit.media.size());
        edit.findViewById(R.id.edit_media_btn_done).performClick();
        java.util.List<?> media = (java.util.List<?>) shadowOf(edit).getResultIntent().getSerializableExtra("intent_injury_media");
        // Done hands back the media list, with the recorded video first.
        assertTrue(((au.com.dortelio.entity.MediaEntity) media.get(0)).getData().endsWith("video.mp4"));
    }

    @Test // A picked photo is fetched into the collage; its caption no longer picks it; a tap on an added one marks it, the next unmarks it
    public void pickedPhotoIsFetchedIntoTheCollage() throws Exception {
        ChildCollageActivity screen = open(ChildCollageActivity.class);
        android.view.ViewGroup collage = screen.findViewById(R.id.child_collage_ll_collage);
        // A row tap adds photo 0 to the collage; the title tap after it adds nothing more, so one
        // view remains.
        row(screen, R.id.child_collage_rv_photos, 0).performClick();
        row(screen, R.id.child_collage_rv_photos, 0).findViewById(R.id.item_row_tv_title).performClick();
        assertEquals(1, collage.getChildCount());
        // The icon fetches the photo, and after idling the collage's second view holds an
        // 8-pixel-wide image.
        row(screen, R.id.child_collage_rv_photos, 0).findViewById(R.id.item_row_imv_icon).performClick();
        idle();
        assertEquals(8, ((android.widget.ImageView) collage.getChildAt(1)).getDrawable().getIntrinsicWidth());
        row(screen, R.id.child_collage_rv_photos, 1).performClick();
        row(screen, R.id.child_collage_rv_added, 0).performClick();
        assertEquals("\u2713 Mia painting, Leo in the sandpit", text(screen, R.id.child_collage_rv_added, 0) + ", " + text(screen, R.id.child_collage_rv_added, 2));
        row(screen, R.id.child_collage_rv_added, 0).performClick();
        assertEquals("Mia painting", text(screen, R.id.child_collage_rv_added, 0));
    }

    @Test // The bottle receipt's name opens the child picker (one child, found by name, all again when cleared), its fridge time a 24-hour time picker
    public void bottleReceiptTakesOneChildFromThePicker() throws Exception {
        BottleReceiptActivity bottle = open(BottleReceiptActivity.class);
        TagPeopleActivity people = opened(bottle, TagPeopleActivity.class, bottle.findViewById(R.id.bottle_receipt_tv_name));
        row(people, R.id.tag_people_rv, 0).performClick();
        // Two rows are tapped but only one child comes back, the second pick, Leo Brown.
        row(people, R.id.tag_people_rv, 1).performClick();
        people.findViewById(R.id.tag_people_btn_done).performClick();
        returned(bottle, people);
        assertEquals("Leo Brown", ((TextView) bottle.findViewById(R.id.bottle_receipt_edt_child_name)).getText().toString());
        // The picker's views still answer after it returned; its search runs on the IME search
        // action.
        TextView search = people.findViewById(R.id.search_view_edt_search);
        search.setText("mia");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, people.mAdapter.getItemCount());
        people.findViewById(R.id.search_view_btn_close).performClick();
        idle();
        // After close, the search text is empty and the list holds all three children, so the
        // joined string is "" + "3".
        assertEquals("3", search.getText() + "" + people.mAdapter.getItemCount());
        TextView fridge = bottle.findViewById(R.id.bottle_receipt_edt_fridge_time);
        fridge.performClick(); // a 24-hour time picker, no date
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(time).getIs24HourView());
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The chosen time is written as two-digit hours and minutes.
        assertTrue(fridge.getText().toString().matches("\\d\\d:\\d\\d"));
        bottle.findViewById(R.id.bottle_receipt_imv_select_child).performClick();
        // The select-child icon shows the screen's child popup.
        assertTrue(bottle.childPopup.isShowing());
    }

    @Test // The media editor's list replaces the screen's, which the next edit starts from
    public void editedMediaReplaceTheScreensList() {
        java.util.List<?> media = java.util.Arrays.asList(new au.com.dortelio.entity.MediaEntity());
        Class<?>[] screens = {AddMessageActivity.class, au.com.dortelio.ui.board.addcard.AddBoardCardActivity.class, au.com.dortelio.ui.hazardlogs.add.HazardLogAddActivity.class,
                au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity.class, au.com.dortelio.ui.injuryreport.InjuryReportActivity.class};
        int[] buttons = {R.id.add_message_btn_media, R.id.add_board_card_btn_media, R.id.hazard_log_add_btn_media, R.id.add_private_note_btn_add_media, R.id.injury_report_btn_add_media};
        // screens and buttons pair by index, five of each.
        for (int i = 0; i < 5; i++) {
            Activity screen = open((Class<Activity>) screens[i]);
            screen.findViewById(buttons[i]).performClick();
            // The media are returned as the editor would return them. The second click must start
            // the editor with that same list under intent_camera_media_selected.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("intent_injury_media", new java.util.ArrayList<>(media)));
            screen.findViewById(buttons[i]).performClick();
            assertEquals(media, shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("intent_camera_media_selected"));
        }
    }

    @Test // The parent's details save the date field, and invite the email typed
    public void parentDetailsAreSavedAndAnInviteSent() {
        ParentDetailsActivity parent = open(ParentDetailsActivity.class);
        ((EditText) parent.findViewById(R.id.parent_details_edt_date)).setText("09:30 AM");
        // The date field's text is saved as typed.
        parent.findViewById(R.id.parent_details_btn_save).performClick();
        idle();
        assertEquals(parent.getString(R.string.employee_details_updated), ShadowToast.getTextOfLatestToast());
        ((EditText) parent.findViewById(R.id.parent_details_edt_email)).setText("gran@family.test");
        parent.findViewById(R.id.parent_details_btn_invite).performClick();
        idle();
        assertEquals(parent.getString(R.string.invite_sent), ShadowToast.getTextOfLatestToast());
        // Both requests are recorded: the profile update with the date and the invite with the
        // email.
        assertEquals("09:30 AM gran@family.test", ApiServer.last("updateProfile").getAsJsonObject("user").get("Date").getAsString() + " "
                + ApiServer.last("sendInvite").getAsJsonObject("invite").get("Email").getAsString());
    }

    @Test // The program opened from the menu ticks its checklist by box or icon; the program's and the parent's photos come from the camera screen
    public void programChecklistTicksAndPhotosComeFromTheCamera() throws Exception {
        // Opens the program with the intent that the menu's program row started.
        ProgramDetailActivity program = open(ProgramDetailActivity.class, shadowOf(menu(R.string.menu_program)).getNextStartedActivity());
        CheckBox box = row(program, R.id.program_detail_rv, 0).findViewById(R.id.item_check_row_cb);
        assertTrue(box.isEnabled());
        box.performClick();
        // Row 1's icon ticks the lunch item.
        row(program, R.id.program_detail_rv, 1).findViewById(R.id.item_row_imv_icon).performClick();
        CheckBox lunch = row(program, R.id.program_detail_rv, 1).findViewById(R.id.item_check_row_cb);
        assertTrue(lunch.isChecked());
        assertEquals("Lunch served", lunch.getText().toString());
        photo(program, R.id.program_detail_btn_add_photo);
        // The photo from the camera adds one entry to the program's media, and in the same way to
        // the parent's.
        assertEquals(1, program.mProgramMedia.size());
        ParentDetailsActivity parent = open(ParentDetailsActivity.class);
        photo(parent, R.id.parent_details_btn_add_photo);
        assertEquals(1, parent.mParentMedia.size());
    }

    private static void sign(View signature) {
        // A down at (10,10) and an up at (60,40), one millisecond apart, give the pad a stroke,
        // enough for the submit to go on.
        View pad = ((SignatureView) signature).getSignaturePad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** Runs the signature upload the screen started, then its reply. */
    private static void upload() {
        // The submit starts SignatureUploadService. Its intent is taken off the queue, the service
        // is created and given one start command with id 1, and idle delivers the reply.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SignatureUploadService.class, service).create().startCommand(0, 1);
        idle();
    }

    @Test // The excursion from the menu links to its risk page; the consent for a picked child of Paula's own is sent with the signature
    public void excursionConsentIsSentWithTheSignature() {
        AppPreferences.editor.putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1").putString("pref_user_type", "parent").commit();
        ExcursionActivity screen = open(ExcursionActivity.class);
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.excursion_chips_child_name)).getChildCount()); // not Zoe, of another family
        screen.findViewById(R.id.excursion_tv_risk).performClick();
        // The risk link's URL carries the excursion id.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("intent_web_url").endsWith("&excursionId=x1"));
        ((EditText) screen.findViewById(R.id.excursion_edt_parent_name)).setText("Paula Brown");
        screen.findViewById(R.id.excursion_btn_submit).performClick();
        // Submitting without a picked child stops at the please_select_a_child toast.
        assertEquals(screen.getString(R.string.please_select_a_child), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) screen.findViewById(R.id.excursion_chips_child_name)).getChildAt(0).performClick();
        // Chip 0 is Mia Brown; signing gives the submit a signature to upload.
        sign(screen.findViewById(R.id.excursion_signature_view_parent));
        screen.findViewById(R.id.excursion_btn_submit).performClick();
        upload();
        JsonObject consent = ApiServer.last("addExcursionConsent").getAsJsonObject("excursion");
        assertEquals("x1 Mia Brown", consent.get("ExcursionId").getAsString() + " " + consent.get("Children").getAsString());
        // The consent names excursion x1 and Mia Brown, and refers to the uploaded signature as a
        // jpg file.
        assertTrue(consent.get("Signature").getAsString().endsWith(".jpg"));
        assertTrue(screen.isFinishing());
    }

    @Test // The centre's form, from the menu, checks its required field and a child picked; its signature is uploaded and the answers sent
    public void formAnswersAreSentWithTheSignature() throws Exception {
        FormDetailsActivity screen = open(FormDetailsActivity.class);
        ViewGroup fields = screen.findViewById(R.id.form_details_ln);
        screen.findViewById(R.id.form_details_btn_submit).performClick();
        // With the required fields empty, the submit stops at the required-field toast.
        assertEquals(screen.getString(R.string.please_fill_all_required_field), ShadowToast.getTextOfLatestToast());
        ((EditText) fields.getChildAt(0)).setText("09:30 AM");
        ((EditText) fields.getChildAt(1)).setText("Mia");
        // Field 3 is the signature view. Field 2 is left alone, so Agree is sent as No.
        sign(fields.getChildAt(3));
        screen.findViewById(R.id.form_details_btn_submit).performClick();
        // With the fields filled, the submit still needs a picked child.
        assertEquals(screen.getString(R.string.please_select_a_child), ShadowToast.getTextOfLatestToast());
        row(screen, R.id.form_details_rv_children, 0).performClick();
        screen.findViewById(R.id.form_details_btn_submit).performClick();
        upload();
        JsonObject form = ApiServer.last("submitForm").getAsJsonObject("form");
        // Response lists each field in screen order, then Children; ChildIds carries ch1.
        assertEquals("form1 [{\"Time\":\"09:30 AM\"},{\"Name\":\"Mia\"},{\"Agree\":\"No\"},{\"Children\":\"Mia Brown\"}] [\"ch1\"]",
                form.get("FormId").getAsString() + " " + form.get("Response") + " " + form.get("ChildIds"));
        assertTrue(screen.isFinishing());
    }

    @Test // The market lists its items and the filter keeps one type; a row opens the item, whose comment is sent
    public void marketFilterKeepsATypeAndItsItemTakesAComment() throws Exception {
        MarketListingActivity market = open(MarketListingActivity.class);
        RecyclerView items = market.findViewById(R.id.buy_swap_sell_rv_items);
        assertEquals(2, items.getAdapter().getItemCount());
        // Calls onMenuItemClick directly with a RoboMenuItem carrying the swap id, without opening
        // the menu, and the list drops to one item.
        market.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.market_filter_swap).setTitle("Swap"));
        idle();
        assertEquals(1, items.getAdapter().getItemCount());
        row(items, 0).performClick();
        // Row 0 of the filtered list starts the item, mk2.
        MarketItemDetailActivity item = open(MarketItemDetailActivity.class, shadowOf(market).getNextStartedActivity());
        ((EditText) item.findViewById(R.id.market_detail_edt_message)).setText(" Still to swap? ");
        item.findViewById(R.id.market_detail_btn_send).performClick();
        idle();
        JsonObject sent = ApiServer.last("addMarketItemComment").getAsJsonObject("message");
        // The comment is sent trimmed, under the item's id.
        assertEquals("mk2 Still to swap?", sent.get("Id").getAsString() + " " + sent.get("Comment").getAsString());
    }

    @Test // A post's photos are picked from the centre's, and unpicked
    public void postPhotoIsPickedFromTheCentres() throws Exception {
        UploadActivity post = open(UploadActivity.class);
        row(post, R.id.upload_rv_gallery, 0).performClick();
        // The first tap selects ph1 and the second clears the selection.
        assertEquals("ph1", post.gallery.getSelectedItems().get(0).getId());
        row(post, R.id.upload_rv_gallery, 0).performClick();
        assertEquals(0, post.gallery.getSelectedItems().size());
    }

    @Test // The upload screen's albums, one a post; an album's photo opens
    public void albumPhotoOpens() throws Exception {
        UploadActivity post = open(UploadActivity.class);
        assertEquals("Leo in the sandpit", text(post, R.id.upload_rv_albums, 1));
        // Album 1 opens its single photo, and a tap on it starts the web screen with its file URL.
        row(post, R.id.upload_rv_albums, 1).performClick();
        row(post, R.id.upload_rv_media, 0).performClick();
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) post.findViewById(R.id.upload_rv_media)).getAdapter().getItemCount());
        assertEquals("file:stubs/server/photo.png", shadowOf(post).getNextStartedActivity().getStringExtra("intent_web_url"));
        post.showPhotos(null); // a failed load (ResultConsumer kind 11) leaves no albums
        // After the null result, the album list is empty.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) post.findViewById(R.id.upload_rv_albums)).getAdapter().getItemCount());
    }

    @Test // A tap on a checklist row ticks it
    public void programChecklistRowTicksByATap() throws Exception {
        ProgramDetailActivity program = open(ProgramDetailActivity.class);
        // A tap on the whole of row 2 ticks its box, not only a tap on the box.
        row(program, R.id.program_detail_rv, 2).performClick();
        assertTrue(((CheckBox) row(program, R.id.program_detail_rv, 2).findViewById(R.id.item_check_row_cb)).isChecked());
    }
}
