/*
 * Shows one medication record passed in the fragment arguments and lets the user add to it, either
 * as a parent signing or as staff recording an administration. populateView reads the serialized
 * record, shows or hides the authorisation, expiry, comments, media and signature sections
 * depending on which fields hold data, and inflates one row for each planned and each recorded
 * administration. submitForm validates the inputs, then hands the signature bitmaps to upload code
 * along with ActionCallback objects. The static uploadSignature builds a JSON body from an
 * Administered entry and sends it through updateMedication, with a MedicationUpdateCallback
 * holding the presenter. Every view lookup goes through findCachedView, which keeps found views
 * until onDestroyView clears the cache.
 */
package app.medication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.network.ApiClient;

import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.services.FileUploadService;
import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.gson.JsonObject;

import app.listeners.BaseMvpFragment;
import app.listeners.ClickHandler;
import app.listeners.JsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.ItemClickListener;

import upload.UploadResultReceiver;

import prefs.AppPreferences;
import app.utils.DialogHelper;
import app.utils.ImageUploader;
import app.utils.UserSession;

/**
 * Acts as the MVP view for MedicationDetailPresenter and as the item listener that MediaView calls
 * when its media is tapped.
 */
public final class MedicationDetailFragment extends BaseMvpFragment<MedicationDetailView, MedicationDetailPresenter> implements
        MedicationDetailView,
        ItemClickListener {

    /**
     * Maps layout ids to views already found under rootView. The entries belong to the current
     * view hierarchy, so they must be dropped when that hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final int NO_REQUEST = 0;
    /**
     * Set only by populateView from the fragment arguments. It stays null if the argument is
     * missing, and onMediaClick and uploadSignature read it without a check, so they depend on
     * populateView having found a record.
     */
    public MedicationEntity medication;

    @Override
    public void populateView() {
        // Attaches the view before the argument check, so the presenter is attached even when no
        // record is supplied.
        attachView(this);
        Serializable serializable = requireArguments().getSerializable("BUNDLE_MEDICATION");
        // With no record, every section keeps the visibility it has in the layout.
        if (serializable == null) {
            return;
        }
        this.medication = (MedicationEntity) serializable;
        // The authorisation block is hidden only when the authorisation list, contact date,
        // parent name and authorisation comments are all empty.
        if ((medication.getAuthorisationReceived() == null || medication.getAuthorisationReceived().isEmpty()) && medication.getContactedDate() == null && (medication.getParentName() == null || medication.getParentName().isEmpty()) && (medication.getAuthorisationComments() == null || medication.getAuthorisationComments().isEmpty())) {
            findCachedView(R.id.medication_detail_ll_authorisation).setVisibility(View.GONE);
        } else {
            findCachedView(R.id.medication_detail_ll_authorisation).setVisibility(View.VISIBLE);
            // Inside the shown block, each of the four fields hides or shows its own title and
            // value pair on its own.
            if (medication.getAuthorisationReceived() == null || medication.getAuthorisationReceived().isEmpty()) {
                findCachedView(R.id.medication_detail_tv_authorisation_type_title).setVisibility(View.GONE);
                findCachedView(R.id.medication_detail_tv_authorisation_type_value).setVisibility(View.GONE);
            } else {
                findCachedView(R.id.medication_detail_tv_authorisation_type_title).setVisibility(View.VISIBLE);
                findCachedView(R.id.medication_detail_tv_authorisation_type_value).setVisibility(View.VISIBLE);
                // Joins the entries with ", " and puts no separator before the first one. For
                // example, ["Phone", "Email"] gives "Phone" after the first pass, because the
                // accumulator is still empty, and "Phone, Email" after the second.
                String authorisation = "";
                for (String str : medication.getAuthorisationReceived()) {
                    authorisation = String.format("%s%s%s", authorisation, TextUtils.isEmpty(authorisation) ? "" : ", ", str);
                }
                ((CustomTextView) findCachedView(R.id.medication_detail_tv_authorisation_type_value)).setText(authorisation);
            }
            if (medication.getContactedDate() == null) {
                findCachedView(R.id.medication_detail_tv_contact_date_time_title).setVisibility(View.GONE);
                findCachedView(R.id.medication_detail_tv_contact_date_time_value).setVisibility(View.GONE);
            } else {
                findCachedView(R.id.medication_detail_tv_contact_date_time_title).setVisibility(View.VISIBLE);
                findCachedView(R.id.medication_detail_tv_contact_date_time_value).setVisibility(View.VISIBLE);
                ((CustomTextView) findCachedView(R.id.medication_detail_tv_contact_date_time_value)).setText(medication.getContactedDate()
                        .getDateString("yyyy/MM/dd hh:mm a"));
            }
            if (medication.getParentName() == null || medication.getParentName().isEmpty()) {
                findCachedView(R.id.medication_detail_tv_parent_carer_contacted_title).setVisibility(View.GONE);
                findCachedView(R.id.medication_detail_tv_parent_carer_contacted_value).setVisibility(View.GONE);
            } else {
                findCachedView(R.id.medication_detail_tv_parent_carer_contacted_title).setVisibility(View.VISIBLE);
                findCachedView(R.id.medication_detail_tv_parent_carer_contacted_value).setVisibility(View.VISIBLE);
                ((CustomTextView) findCachedView(R.id.medication_detail_tv_parent_carer_contacted_value)).setText(medication.getParentName());
            }
            if (medication.getAuthorisationComments() == null || medication.getAuthorisationComments().isEmpty()) {
                findCachedView(R.id.medication_detail_tv_comments_title).setVisibility(View.GONE);
                findCachedView(R.id.medication_detail_tv_comments_value).setVisibility(View.GONE);
            } else {
                findCachedView(R.id.medication_detail_tv_comments_title).setVisibility(View.VISIBLE);
                findCachedView(R.id.medication_detail_tv_comments_value).setVisibility(View.VISIBLE);
                ((CustomTextView) findCachedView(R.id.medication_detail_tv_comments_value)).setText(medication.getAuthorisationComments());
            }
        }
        ((CustomTextView) findCachedView(R.id.injury_detail_tv_name)).setText(R.string.name_of_medication);
        ((SignatureView) findCachedView(R.id.medication_details_sv_staff)).setHint(R.string.staff_signature);
        ((SignatureView) findCachedView(R.id.medication_details_sv_witness)).setHint(R.string.witness_signature);
        ((CustomTextView) findCachedView(R.id.injury_detail_tv_incident_date)).setText(medication.getMedicationName());
        // Last administered is hidden when it is null or empty. Expiry and comments below are only
        // ever made visible and never hidden here, so their hidden state depends on the layout
        // default.
        if (medication.getLastAdministered() == null || medication.getLastAdministered().length() <= 0) {
            findCachedView(R.id.injury_detail_tv_location).setVisibility(View.GONE);
            findCachedView(R.id.injury_detail_tv_incident_loc).setVisibility(View.GONE);
        } else {
            ((CustomTextView) findCachedView(R.id.injury_detail_tv_location)).setText(R.string.last_administered);
            ((CustomTextView) findCachedView(R.id.injury_detail_tv_incident_loc)).setText(medication.getLastAdministered());
        }
        if (!(medication.getExpiryDate() == null || medication.getExpiryDate().length() <= 0)) {
            findCachedView(R.id.injury_detail_tv_expiry).setVisibility(View.VISIBLE);
            findCachedView(R.id.injury_detail_tv_expiry_value).setVisibility(View.VISIBLE);
            ((CustomTextView) findCachedView(R.id.injury_detail_tv_expiry_value)).setText(medication.getExpiryDate());
        }
        if (!(medication.getComments() == null || medication.getComments().length() <= 0)) {
            findCachedView(R.id.medication_admin_detail_ll_comments).setVisibility(View.VISIBLE);
            ((CustomTextView) findCachedView(R.id.medication_admin_detail_tv_comments)).setText(medication.getComments());
        }
        // Passes this fragment as the listener, so tapping the media ends up in onMediaClick.
        if (!(medication.getMediaUrl() == null || medication.getMediaUrl().length() <= 0)) {
            ((MediaView) findCachedView(R.id.medication_detail_media)).setMedia(getBaseActivity(), medication.getMediaUrl(), this);
            findCachedView(R.id.medication_detail_ll_media).setVisibility(View.VISIBLE);
        }
        // A parent user with no stored signature falls to the else branch and gets the signing
        // pad. Every other user sees the stored signature with its caption, or, when no signature
        // exists, the whole completing section is hidden.
        if (!DialogHelper.INSTANCE.isParent() || (this.medication.getParentSignature() != null && this.medication.getParentSignature().length() > 0)) {
            if (this.medication.getParentSignature() == null || this.medication.getParentSignature().length() <= 0) {
                findCachedView(R.id.medication_detail_ll_completing).setVisibility(View.GONE);
            } else {
                findCachedView(R.id.medication_detail_imv_parent_sign).setVisibility(View.VISIBLE);
                findCachedView(R.id.medication_detail_tv_parent_name).setVisibility(View.VISIBLE);
                String format;
                // The caption prefers the acknowledgement text over the parent field. The date
                // prefers the acknowledgement date and falls back to the date added, for example
                // 14:05 shows as "02:05 PM".
                if (medication.getAcknowledgement() == null || medication.getAcknowledgement().isEmpty()) {
                    format = String.format("%s %s", medication.getParent(), DateFormat.format("yyyy/MM/dd hh:mm a", medication.getAcknowledgementDate() == null ? medication.getDateAdded().getDate() : medication.getAcknowledgementDate().getDate()).toString());
                    ((CustomTextView) findCachedView(R.id.medication_detail_tv_parent_name)).setText(format);
                } else {
                    String format2 = String.format("%s %s", medication.getAcknowledgement(), DateFormat.format("yyyy/MM/dd hh:mm a", medication.getAcknowledgementDate() == null ? medication.getDateAdded().getDate() : medication.getAcknowledgementDate().getDate()).toString());
                    ((CustomTextView) findCachedView(R.id.medication_detail_tv_parent_name)).setText(format2);
                }
                // Loads the stored parent signature into its image view.
                DialogHelper.INSTANCE.loadImage(getBaseActivity(), (ImageView) findCachedView(R.id.medication_detail_imv_parent_sign), medication.getParentSignature(), 0, 0);
            }
        } else {
            ((SignatureView) findCachedView(R.id.medication_detail_sv_parent)).setHint(R.string.parent_guardian_signature);
            findCachedView(R.id.medication_detail_sv_parent).setVisibility(View.VISIBLE);
        }
        // Builds one row per planned administration. The last row hides its separator, so with
        // three entries rows 0 and 1 keep their divider and row 2 does not. The variable i always
        // equals i2 at the end of each pass, so the loop steps by one.
        if (!(this.medication.getTobeAdministered() == null || this.medication.getTobeAdministered().isEmpty())) {
            LayoutInflater layoutInflater = LayoutInflater.from(getBaseActivity());
            int i = 0;
            for (int i2 = 0; i2 < this.medication.getTobeAdministered().size(); i2 = i + 1) {
                MedicationEntity.Administered administered = (MedicationEntity.Administered) this.medication.getTobeAdministered().get(i2);
                // Inflates with no parent. The row is attached to the container by the addView
                // call further down.
                View inflate = layoutInflater.inflate(R.layout.layout_medication_admin_details, null);
                if (i2 == this.medication.getTobeAdministered().size() - 1) {
                    inflate.findViewById(R.id.medication_admin_detail_sep).setVisibility(View.GONE);
                }
                // A planned entry with no time hides both the label and the value of its time row.
                if (administered.getTime() == null || administered.getTime().length() <= 0) {
                    inflate.findViewById(R.id.medication_admin_detail_lb_tobe).setVisibility(View.GONE);
                    inflate.findViewById(R.id.medication_admin_detail_tv_tobe).setVisibility(View.GONE);
                } else {
                    ((CustomTextView) inflate.findViewById(R.id.medication_admin_detail_tv_tobe)).setText(administered.getTime());
                }
                ((CustomTextView) inflate.findViewById(R.id.medication_admin_detail_tv_dosage)).setText(administered.getDosage());
                ((CustomTextView) inflate.findViewById(R.id.medication_admin_detail_tv_method)).setText(administered.getMethod());
                ((LinearLayout) findCachedView(R.id.medication_detail_ll_administered)).addView(inflate);
                i = i2;
            }
            findCachedView(R.id.medication_detail_ll_administered).setVisibility(View.VISIBLE);
        }
        // Recorded administrations reuse the same row layout. Each row is relabelled as date/time
        // and dosage administered, and the staff and witness names and signature images are made
        // visible.
        if (!(this.medication.getMedicationAdministered() == null || this.medication.getMedicationAdministered().isEmpty())) {
            LayoutInflater layoutInflater2 = LayoutInflater.from(getBaseActivity());
            int i3 = 0;
            for (int i4 = 0; i4 < this.medication.getMedicationAdministered().size(); i4 = i3 + 1) {
                MedicationEntity.Administered administered2 = (MedicationEntity.Administered) this.medication.getMedicationAdministered().get(i4);
                View inflate2 = layoutInflater2.inflate(R.layout.layout_medication_admin_details, null);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_staff)).setText(R.string.staff_name);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_witness)).setText(R.string.witness_name);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_tv_staff_name)).setVisibility(View.VISIBLE);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_tv_witness_name)).setVisibility(View.VISIBLE);
                ((ImageView) inflate2.findViewById(R.id.medication_admin_imv_staff_sign)).setVisibility(View.VISIBLE);
                ((ImageView) inflate2.findViewById(R.id.medication_admin_imv_witness_sign)).setVisibility(View.VISIBLE);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_staff)).setVisibility(View.VISIBLE);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_witness)).setVisibility(View.VISIBLE);
                if (i4 == this.medication.getMedicationAdministered().size() - 1) {
                    inflate2.findViewById(R.id.medication_admin_detail_sep).setVisibility(View.GONE);
                }
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_tobe)).setText(R.string.date_time);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_lb_dosage)).setText(R.string.dosage_administered);
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_tv_tobe)).setText(administered2.getDateTime());
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_tv_dosage)).setText(administered2.getDosage());
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_detail_tv_method)).setText(administered2.getMethod());
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_tv_staff_name)).setText(administered2.getStaffName());
                ((CustomTextView) inflate2.findViewById(R.id.medication_admin_tv_witness_name)).setText(administered2.getWitness());
                // The staff and witness signatures for each recorded row are loaded straight into
                // that row's image views.
                DialogHelper.INSTANCE.loadImage(getBaseActivity(), (ImageView) inflate2.findViewById(R.id.medication_admin_imv_staff_sign), administered2.getStaffSignature(), 0, 0);
                DialogHelper.INSTANCE.loadImage(getBaseActivity(), (ImageView) inflate2.findViewById(R.id.medication_admin_imv_witness_sign), administered2.getWitnessSignature(), 0, 0);
                ((LinearLayout) findCachedView(R.id.medication_detail_ll_staff_admin)).addView(inflate2);
                i3 = i4;
            }
            findCachedView(R.id.medication_detail_ll_staff_admin).setVisibility(View.VISIBLE);
        }
        // Reads the user type from the shared preferences. A missing preferences object or a
        // missing value leaves it as "".
        String userType = "";
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences != null) {
            String string = preferences.getString("pref_user_type", "");
            if (string != null) {
                userType = string;
            }
        }
        // The administration input section is hidden for an empty or "parent" user type (case
        // ignored). For other users it is hidden only when the record is completed.
        if (TextUtils.isEmpty(userType) || userType.equalsIgnoreCase("parent")) {
            findCachedView(R.id.medication_detail_ll_administered_input).setVisibility(View.GONE);
        } else if (medication.isCompleted()) {
            findCachedView(R.id.medication_detail_ll_administered_input).setVisibility(View.GONE);
        }
        // The date/time input field gets a ClickHandler bound to this fragment instead of being
        // typed into directly.
        findCachedView(R.id.medication_details_edt_tobe_administered).setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void showMedications(List<MedicationEntity> list) {
    }

    @Override
    public void onItemLongClick(Object o, View view, int i) {
    }

    /**
     * Opens PreviewActivity on the record's media URL. The media is marked as not local, and the
     * tapped position i is passed along.
     */
    @Override
    public void onMediaClick(Object o, View view, int i) {
        Context context = getBaseActivity();
        String mediaUrl = this.medication.getMediaUrl();
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("intent_preview_media", mediaUrl);
        intent.putExtra("intent_preview_is_local", false);
        intent.putExtra("intent_preview_media_post", i);
        context.startActivity(intent);
    }

    /**
     * Holds the entry built by the staff branch of submitForm while its two signature uploads run.
     */
    public MedicationEntity.Administered admin;
    public int selectedIndex;

    @Override
    public void submitForm(String str) {
        // Parents only sign. Staff must fill the administration fields as well.
        if (DialogHelper.INSTANCE.isParent()) {
            if (((SignatureView) findCachedView(R.id.medication_detail_sv_parent)).isEmpty()) {
                showMessage(R.string.must_sign_signature);
            } else {
                showLoading();
                // The parent signature is taken from the pad shown by populateView when a parent
                // has no stored signature.
                Bitmap bmStaff = ((SignatureView) findCachedView(R.id.medication_detail_sv_parent)).getSignaturePad().getSignatureBitmap();
                Context context = getBaseActivity();
                ActionCallback callback = new ActionCallback(this, 12);
                // Shrink the signature to 40% of its height before uploading it
                int height = bmStaff.getHeight() * 40 / 100;
                // Scales the width by the same ratio to keep the aspect. For example, 500x200
                // gives height 80 and width 500*80/200 = 200. Multiplying before dividing keeps
                // the integer maths from rounding the ratio down to zero.
                Bitmap bitmap = Bitmap.createScaledBitmap(bmStaff, bmStaff.getWidth() * height / bmStaff.getHeight(), height, false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 50 in memory. The bytes travel to the service as
                // an intent extra.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                new DecimalFormat("#.##");
                byte[] bytes = stream.toByteArray();
                // Clears the shared static cancellation flag on FileUploadService before this
                // upload starts.
                FileUploadService.cancelled = false;
                // A Handler created without arguments uses the current thread's looper, so results
                // reach the callback on the thread that called submitForm.
                UploadResultReceiver receiver = new UploadResultReceiver(new Handler());
                receiver.callback = callback;
                Intent intent = new Intent(context, SignatureUploadService.class);
                intent.putExtra("intent_upload_service_sign", bytes);
                // No media URL goes with a signature-only upload.
                intent.putExtra("intent_upload_service_media_url", (String) null);
                intent.putExtra("intent_upload_service_receiver", receiver);
                context.startService(intent);
            }
        } else if (!DialogHelper.INSTANCE.validateRequired((CustomEditText) findCachedView(R.id.medication_details_edt_tobe_administered))) {
        } else {
            if (!DialogHelper.INSTANCE.validateRequired((CustomEditText) findCachedView(R.id.medication_details_edt_dosage_administered))) {
            } else {
                if (!DialogHelper.INSTANCE.validateRequired((CustomEditText) findCachedView(R.id.medication_details_edt_method))) {
                } else {
                    if (!DialogHelper.INSTANCE.validateRequired((CustomEditText) findCachedView(R.id.medication_details_edt_witness_name))) {
                    } else if (((SignatureView) findCachedView(R.id.medication_details_sv_staff)).isEmpty() || ((SignatureView) findCachedView(R.id.medication_details_sv_witness)).isEmpty()) {
                        showMessage(R.string.must_sign_signature);
                    } else if (((CustomCheckbox) findCachedView(R.id.medication_details_cbx_five_rights)).isChecked()) {
                        showLoading();
                        // Administered is an inner class, so a fresh MedicationEntity is created
                        // just to act as its outer instance. Only the method, witness, date/time
                        // and dosage are filled from the inputs here.
                        admin = new MedicationEntity().new Administered();
                        admin.setMethod(String.valueOf(((CustomEditText) findCachedView(R.id.medication_details_edt_method)).getText()));
                        admin.setWitness(String.valueOf(((CustomEditText) findCachedView(R.id.medication_details_edt_witness_name)).getText()));
                        admin.setDateTime(String.valueOf(((CustomEditText) findCachedView(R.id.medication_details_edt_tobe_administered)).getText()));
                        admin.setDosage(String.valueOf(((CustomEditText) findCachedView(R.id.medication_details_edt_dosage_administered)).getText()));
                        Bitmap bmStaff = ((SignatureView) findCachedView(R.id.medication_details_sv_staff)).getSignaturePad().getSignatureBitmap();
                        // The staff and witness uploads are started back to back without waiting.
                        // Each one gets its own ActionCallback, built with a different integer.
                        ImageUploader.INSTANCE.uploadSignature(getBaseActivity(), bmStaff, new ActionCallback(this, 11));
                        Bitmap bmWitness = ((SignatureView) findCachedView(R.id.medication_details_sv_witness)).getSignaturePad().getSignatureBitmap();
                        ImageUploader.INSTANCE.uploadSignature(getBaseActivity(), bmWitness, new ActionCallback(this, 10));
                    } else {
                        showMessage(R.string.must_five_rights_of_medication_administration);
                    }
                }
            }
        }
    }

    /**
     * On success the hosting activity is asked to finish, and the second flag picks the signing
     * message or the updated message. On failure only the failure message is shown.
     */
    @Override
    public void onSubmitResult(boolean z, boolean z2) {
        if (z) {
            getBaseActivity().finish();
            showMessage(z2 ? R.string.signing_medication_report_success : R.string.medication_updated);
            return;
        }
        showMessage(R.string.update_fails);
    }

    /**
     * The flag picks the payload. When it is true, the parent's name goes under Parent and the
     * value from the entry's staff signature slot is sent under ParentSignature. Otherwise the
     * administration fields, the session username as StaffName and the staff signature are sent,
     * with the witness signature under WitnessSignature.
     */
    public static final void uploadSignature(MedicationDetailFragment fragment, boolean z, MedicationEntity.Administered administered) {
        MedicationDetailPresenter presenter = fragment.getPresenter();
        String id = fragment.medication.getId();
        JsonObject object = new JsonObject();
        // Every request carries the session user id and token whichever branch is taken.
        object.addProperty("StaffId", UserSession.getUserId());
        object.addProperty("Token", UserSession.getToken());
        String signature;
        String signatureKey;
        if (z) {
            object.addProperty("Parent", UserSession.getUsername());
            signature = administered.getStaffSignature();
            signatureKey = "ParentSignature";
        } else {
            object.addProperty("DateTime", administered.getDateTime());
            object.addProperty("Dosage", administered.getDosage());
            object.addProperty("Method", administered.getMethod());
            object.addProperty("StaffName", UserSession.getUsername());
            object.addProperty("StaffSignature", administered.getStaffSignature());
            object.addProperty("Witness", administered.getWitness());
            signature = administered.getWitnessSignature();
            signatureKey = "WitnessSignature";
        }
        // The same object is passed both as the base and as the final argument to buildRequest,
        // together with the chosen signature key, its value and "medication".
        JsonObject body = JsonBuilder.buildRequest(object, signatureKey, signature, "medication", object);
        // Sends the update for the current record's id. The callback receives the presenter and
        // the same flag, so the result can tell a parent signing apart from a staff update.
        new ApiClient().service.updateMedication(body, id).enqueue(new MedicationUpdateCallback(presenter, z));
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base teardown so no stale views survive into a later view
        // hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the cached view when there is one. On a miss it searches rootView and caches only a
     * non-null result, so a missing id is searched again on every call, and a null rootView always
     * gives null.
     */
    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            View rootView = this.rootView;
            if (rootView != null) {
                view = rootView.findViewById(i);
                if (view != null) {
                    map.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Empties the lookup cache. Later calls to findCachedView search rootView again.
        this.viewCache.clear();
    }

    @Override
    public int getLayoutResId() {
        // The layout that holds every id this fragment looks up.
        return R.layout.fragment_medication_detail;
    }

    @Override
    public Class<MedicationDetailPresenter> getPresenterClass() {
        return MedicationDetailPresenter.class;
    }
}
