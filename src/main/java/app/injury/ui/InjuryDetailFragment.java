/*
 * Shows one injury report, passed in the fragment arguments, as read-only sections, and lets a
 * parent add a signed acknowledgment. populateView fills each section from the InjuryEntity and
 * shows optional blocks only when their fields are non-empty. For non-draft reports it also sets
 * up the acknowledgment spinner and calls bindParentAcknowledgment, which switches between the
 * signature input and the stored signature. submitAcknowledgment checks the input, uploads the
 * drawn signature through ImageUploader, and then submitParentAcknowledgment builds a JSON request
 * from the inputs and stored preferences and enqueues it. When onReportSaved gets a success, it
 * copies the entered values into mInjury and rebinds; all views are looked up through
 * findCachedView and kept in viewCache until the view is destroyed.
 */
package app.injury.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import app.listeners.BaseMvpFragment;
import app.listeners.JsonRequests;
import app.listeners.MultiClickListener;
import app.listeners.SignatureJson;

import app.click.WelteRexPresenter;
import app.preview.PreviewAdapter;

import upload.UploadResultReceiver;

import com.google.gson.JsonObject;

import app.dialog.LoadingDialog;

import app.progress.ProgressCancelListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import listeners.ItemClickListener;

import app.text.StringFormatter;

import prefs.AppPreferences;
import app.utils.DialogHelper;
import app.utils.ImageUploader;

import ids.ItemIds;

/**
 * Implements InjuryDetailView, which gives the loading and save-result callbacks, and
 * ItemClickListener, which opens a preview when the media is clicked.
 */
public final class InjuryDetailFragment
  extends BaseMvpFragment<InjuryDetailView, InjuryDetailViewModel>
  implements InjuryDetailView, ItemClickListener
{
  public static final int DEFAULT_FLAG = 0;
  /**
   * Set only in populateView when the argument holds a report; bindParentAcknowledgment, both
   * submit methods, onReportSaved and onMediaClick all dereference it, so they rely on
   * populateView having found one.
   */
  public InjuryEntity mInjury;
  /**
   * Shared by showLoading and hideLoading so that a single dialog spans the upload and the submit
   * request; its cancel listener is attached in populateView.
   */
  public LoadingDialog progressDialog = new LoadingDialog();
  /**
   * Read by submitParentAcknowledgment to drop a request; submitAcknowledgment resets it to false
   * at the start of each attempt.
   */
  public boolean isSubmitting;
  /**
   * Holds the URL returned by the signature upload; submitParentAcknowledgment sends it when no
   * saved acknowledgment is used, and onReportSaved copies it into mInjury.
   */
  public String parentSignatureUrl;
  /**
   * Maps view ids to views already found under the root view; it is emptied in onDestroyView and
   * clearViewCache so that views from an old hierarchy are not handed out again.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.fragment_injury_detail;
  }
  
  @Override
  public void populateView()
  {
    attachView(this);
    ((CustomEditText)findCachedView(ItemIds.injury_detail_edt_parent_date)).setOnClickListener(new MultiClickListener(this));
    // requireArguments throws if the fragment has no arguments bundle; if the key is absent or
    // null, nothing below runs and the screen keeps its layout defaults.
    InjuryEntity injury = (InjuryEntity)requireArguments().getSerializable("INTENT_INJURY_REPORT");
    if (injury != null)
    {
      mInjury = injury;
      ((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).setHint(R.string.signature);
      progressDialog.cancelListener = new ProgressCancelListener(this);
      if (mInjury.getAffected() != null)
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_check_list_ll)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
        List<String> affected = mInjury.getAffected();
        for (String item : affected)
        {
          // Each affected item becomes a checked, disabled checkbox, so the list is for display
          // only; the row is inflated without a parent and added to the container by hand.
          View itemView = inflater.inflate(R.layout.layout_injury_check_box, null, false);
          CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.injury_check_box);
          checkBox.setChecked(true);
          checkBox.setEnabled(false);
          checkBox.setText(item);
          ((LinearLayout)findCachedView(ItemIds.injury_detail_check_list_ll)).addView(itemView);
        }
        ((LinearLayout)findCachedView(ItemIds.injury_detail_checklist)).setVisibility(View.VISIBLE);
      }
      String mediaUrl = mInjury.getMediaUrl();
      // The same URL feeds both the MediaView and a one-item PreviewAdapter; like the affected
      // list, this branch shows the injury_detail_checklist container.
      if (mediaUrl != null && mediaUrl.length() != 0)
      {
        MediaView mediaView = (MediaView)findCachedView(ItemIds.injury_detail_media);
        BaseActivity activity = getBaseActivity();
        mediaView.setMedia(activity, mInjury.getMediaUrl(), this);
        PreviewAdapter media = new PreviewAdapter(activity, mediaUrl);
        media.items = List.of(mediaUrl);
        ((RecyclerView)findCachedView(R.id.injury_detail_rv_media)).setAdapter(media);
        ((LinearLayout)findCachedView(ItemIds.injury_detail_checklist)).setVisibility(View.VISIBLE);
      }
      String additionalNotes = mInjury.getAdditionalNotes();
      if (additionalNotes != null && additionalNotes.length() != 0)
      {
        ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_additional_note)).setText(mInjury.getAdditionalNotes());
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_additional)).setVisibility(View.VISIBLE);
      }
      // dateAddedText stays null when the report has no added date and is passed as is to the
      // staff, witness and responsible-person formats below.
      BaseEntity.DateEntity dateAdded = mInjury.getDateAdded();
      String dateAddedText;
      if (dateAdded == null) {
        dateAddedText = null;
      } else {
        dateAddedText = dateAdded.getDateString("yyyy/MM/dd hh:mm aaa");
      }
      // Locale.US fixes how the name and date text is formatted, whatever the device locale.
      Locale locale = Locale.US;
      CustomTextView staffNameView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_staff_name);
      String staffFormat = getString(R.string.injure_name_date_holder);
      // Staff, witness and responsible-person lines share dateAddedText, while the director,
      // parent, other-agency and regulatory lines each pair a name with that party's own notified
      // date time.
      staffNameView.setText(String.format(locale, staffFormat, mInjury.getStaffName(), dateAddedText));
      CustomTextView witnessNameView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_witness_name);
      String witnessFormat = getString(R.string.injure_name_date_holder);
      witnessNameView.setText(String.format(locale, witnessFormat, mInjury.getWitnessName(), dateAddedText));
      CustomTextView directorView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_noti_director);
      String directorFormat = getString(R.string.injure_name_date_holder);
      Object[] directorArgs = new Object[] { mInjury.getDirectorNotified(), mInjury.getDirectorNotifiedDateTime() };
      StringFormatter.setFormattedText(directorArgs, 2, directorFormat, "format(format, *args)", directorView);
      String parentNotified = mInjury.getParentNotified();
      if (parentNotified != null && parentNotified.length() != 0)
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_noti_parent)).setVisibility(View.VISIBLE);
        CustomTextView parentView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_noti_parent);
        String parentFormat = getString(R.string.injure_name_date_holder);
        Object[] parentArgs = new Object[] { mInjury.getParentNotified(), mInjury.getParentNotifiedDateTime() };
        StringFormatter.setFormattedText(parentArgs, 2, parentFormat, "format(format, *args)", parentView);
      }
      String rpName = mInjury.getRpName();
      String rpSignature = mInjury.getRpSignature();
      // The responsible-person block appears when either the name or the signature is non-empty;
      // the signature is loaded as an image from its stored value.
      if ((rpName != null && rpName.length() != 0) || (rpSignature != null && rpSignature.length() != 0))
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_rp)).setVisibility(View.VISIBLE);
        CustomTextView rpNameView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_rp_name);
        String rpFormat = getString(R.string.injure_name_date_holder);
        rpNameView.setText(String.format(locale, rpFormat, mInjury.getRpName(), dateAddedText));
        BaseActivity activity = getBaseActivity();
        ImageView rpSignView = (ImageView)findCachedView(ItemIds.injury_detail_imv_rp_sign);
        DialogHelper.INSTANCE.loadImage(activity, rpSignView, mInjury.getRpSignature(), 0, 0);
      }
      String otherAgency = mInjury.getOtherAgency();
      if (otherAgency != null && otherAgency.length() != 0)
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_noti_other)).setVisibility(View.VISIBLE);
        CustomTextView otherView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_noti_other);
        String otherFormat = getString(R.string.injure_name_date_holder);
        Object[] otherArgs = new Object[] { mInjury.getOtherAgency(), mInjury.getOtherAgencyDateTime() };
        StringFormatter.setFormattedText(otherArgs, 2, otherFormat, "format(format, *args)", otherView);
      }
      String regulatoryAuthority = mInjury.getRegulatoryAuthority();
      if (regulatoryAuthority != null && regulatoryAuthority.length() != 0)
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_noti_regulatory)).setVisibility(View.VISIBLE);
        CustomTextView regulatoryView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_noti_regulatory);
        String regulatoryFormat = getString(R.string.injure_name_date_holder);
        Object[] regulatoryArgs = new Object[] { mInjury.getRegulatoryAuthority(), mInjury.getRegulatoryAuthorityDateTime() };
        StringFormatter.setFormattedText(regulatoryArgs, 2, regulatoryFormat, "format(format, *args)", regulatoryView);
      }
      ((CustomTextView)findCachedView(ItemIds.injury_report_tv_action_medical)).setText(mInjury.isMedicalAttention() ? "Yes" : "No");
      ((CustomTextView)findCachedView(ItemIds.injury_report_tv_action_service)).setText(!mInjury.isEmergencyServicesAttend() ? "No" : "Yes");
      if (mInjury.isMedicalAttention() || mInjury.isEmergencyServicesAttend())
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_medical)).setVisibility(View.VISIBLE);
        ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_action_medical)).setText(mInjury.getActionTakenDetails());
      }
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_action_medical_step)).setText(mInjury.getStepsTaken());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_action_detail)).setText(mInjury.getActionTaken());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_date)).setText(mInjury.getIncidentDate());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_loc)).setText(mInjury.getLocation());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_activity)).setText(mInjury.getGeneralActivity());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_cause)).setText(mInjury.getInjuryTrauma());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_surrounding)).setText(mInjury.getIllness());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_missing)).setText(mInjury.getMissing());
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_incident_removed)).setText(mInjury.getTakenOrRemoved());
      // Draft is held as a string, so only the exact value "true" hides the acknowledgment; null,
      // "false" or any other value shows it and loads the witness and staff signatures.
      if ("true".equals(mInjury.getDraft()))
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_acknowledgment)).setVisibility(View.GONE);
      }
      else
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_acknowledgment)).setVisibility(View.VISIBLE);
        BaseActivity activity = getBaseActivity();
        Spinner spinner = (Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack);
        // The spinner is filled from the injuryType array before binding; submitAcknowledgment
        // treats position 0 as no choice made.
        DialogHelper.INSTANCE.setupSpinner(activity, spinner, R.layout.item_spn_injury, R.array.injuryType);
        bindParentAcknowledgment();
        BaseActivity witnessActivity = getBaseActivity();
        ImageView witnessSignView = (ImageView)findCachedView(ItemIds.injury_detail_imv_witness_sign);
        DialogHelper.INSTANCE.loadImage(witnessActivity, witnessSignView, mInjury.getWitnessSignature(), 0, 0);
        BaseActivity staffActivity = getBaseActivity();
        ImageView staffSignView = (ImageView)findCachedView(ItemIds.injury_detail_imv_staff_sign);
        DialogHelper.INSTANCE.loadImage(staffActivity, staffSignView, mInjury.getPersonCompletingSignature(), 0, 0);
      }
    }
  }
  
  @Override
  public Class<InjuryDetailViewModel> getPresenterClass()
  {
    return InjuryDetailViewModel.class;
  }
  
  @Override
  public void showLoading()
  {
    // Guards against stacking a second show when the upload and the submit both call this method.
    if (!progressDialog.isShowing()) {
      progressDialog.show(getContext(), "");
    }
  }
  
  @Override
  public void hideLoading()
  {
    // Runs on every finish path, including failures, so it may be called when the dialog is
    // already gone.
    try
    {
      progressDialog.dismiss(false, false);
    }
    catch (Exception e) {
      // Dismiss failures are ignored
    }
  }
  
  @Override
  public void onReportSaved(boolean success, boolean useSavedAcknowledgment)
  {
    // The comments are saved back on any success; the name, type, signature URL and a fresh
    // timestamp are copied only for a new acknowledgment, so bindParentAcknowledgment can show the
    // signed state without reloading. hideLoading runs whether or not the save succeeded.
    if (success)
    {
      showMessage(R.string.incident_report_updated);
      mInjury.setParentComments(String.valueOf(((CustomEditText)findCachedView(ItemIds.injury_detail_parental_note)).getText()));
      if (!useSavedAcknowledgment)
      {
        // DateEntity is an inner class of BaseEntity, so it needs an enclosing BaseEntity
        // instance; it is stamped with the current time in milliseconds.
        BaseEntity.DateEntity parentDate = new BaseEntity(false, 1, null).new DateEntity(System.currentTimeMillis());
        mInjury.setParentSignature(parentSignatureUrl);
        mInjury.setParentName(String.valueOf(((CustomEditText)findCachedView(ItemIds.injury_detail_edt_parent)).getText()));
        mInjury.setIncidentType(((Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack)).getSelectedItem().toString());
        mInjury.setParentDate(parentDate);
      }
      if (!"true".equals(mInjury.getDraft()))
      {
        ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_acknowledgment)).setVisibility(View.VISIBLE);
        bindParentAcknowledgment();
      }
    }
    hideLoading();
  }
  
  /**
   * A null or empty parent signature selects input mode: the signature pad, date entry and input
   * fields are visible. Any other value selects display mode: the sentence, the date and the
   * signature image are visible. The comments are restored in either mode.
   */
  public final void bindParentAcknowledgment()
  {
    String parentSignature = mInjury.getParentSignature();
    if (parentSignature == null || parentSignature.length() == 0)
    {
      // Not signed yet: show the signature input
      ((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).setVisibility(View.VISIBLE);
      ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_date)).setVisibility(View.GONE);
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_parent_text)).setVisibility(View.GONE);
      ((ImageView)findCachedView(ItemIds.injury_detail_imv_parent_sign)).setVisibility(View.GONE);
      ((CustomEditText)findCachedView(ItemIds.injury_detail_edt_parent_date)).setVisibility(View.VISIBLE);
      ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_input)).setVisibility(View.VISIBLE);
    }
    else
    {
      ((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).setVisibility(View.GONE);
      ((CustomEditText)findCachedView(ItemIds.injury_detail_edt_parent_date)).setVisibility(View.GONE);
      ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_input)).setVisibility(View.GONE);
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_parent_text)).setVisibility(View.VISIBLE);
      ((LinearLayout)findCachedView(ItemIds.injury_detail_ll_parent_date)).setVisibility(View.VISIBLE);
      ((ImageView)findCachedView(ItemIds.injury_detail_imv_parent_sign)).setVisibility(View.VISIBLE);
      StringBuilder builder = new StringBuilder();
      builder.append("I ");
      builder.append((Object)mInjury.getParentName());
      builder.append(' ');
      builder.append(getString(R.string.have_been_notified_of_my_child));
      builder.append(' ');
      builder.append((Object)mInjury.getIncidentType());
      String text = builder.toString();
      ((CustomTextView)findCachedView(ItemIds.injury_detail_tv_parent_text)).setText(text);
      CustomTextView parentDateView = (CustomTextView)findCachedView(ItemIds.injury_detail_tv_parent_date);
      BaseEntity.DateEntity parentDate = mInjury.getParentDate();
      // The parent date is dereferenced without a check, so display mode expects it to be set;
      // onReportSaved sets it together with the signature for a new acknowledgment.
      parentDateView.setText(parentDate.getDateString("yyyy/MM/dd hh:mm aaa"));
      BaseActivity activity = getBaseActivity();
      ImageView parentSignView = (ImageView)findCachedView(ItemIds.injury_detail_imv_parent_sign);
      DialogHelper.INSTANCE.loadImage(activity, parentSignView, mInjury.getParentSignature(), 0, 0);
    }
    // Putting the cursor at the end of the restored text lets the parent keep typing after it.
    if (mInjury.getParentComments() != null)
    {
      ((CustomEditText)findCachedView(ItemIds.injury_detail_parental_note)).setText(mInjury.getParentComments());
      String parentComments = mInjury.getParentComments();
      ((CustomEditText)findCachedView(ItemIds.injury_detail_parental_note)).setSelection(parentComments.length());
    }
  }
  
  /**
   * Takes the signature, name and type from mInjury when resubmitting a saved acknowledgment, with
   * a null name or type sent as ""; otherwise it uses the uploaded URL, the typed name and the
   * spinner choice.
   */
  public final void submitParentAcknowledgment(String parentId, boolean useSavedAcknowledgment)
  {
    if (isSubmitting) {
      return;
    }
    String centreId = "";
    String incidentType;
    String parentSignature;
    String parentName;
    if (useSavedAcknowledgment)
    {
      parentSignature = mInjury.getParentSignature();
      parentName = mInjury.getParentName();
      if (parentName == null) {
        parentName = "";
      }
      incidentType = mInjury.getIncidentType();
      if (incidentType == null) {
        incidentType = "";
      }
    }
    else
    {
      parentSignature = parentSignatureUrl;
      parentName = String.valueOf(((CustomEditText)findCachedView(ItemIds.injury_detail_edt_parent)).getText());
      incidentType = ((Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack)).getSelectedItem().toString();
    }
    InjuryDetailViewModel viewModel = getPresenter();
    String id = mInjury.getId();
    // Throws NullPointerException before any request is built if neither source gave a signature.
    Objects.requireNonNull(parentSignature);
    String parentComments = String.valueOf(((CustomEditText)findCachedView(ItemIds.injury_detail_parental_note)).getText());
    JsonObject params = new JsonObject();
    // ParentId is added only when it is non-empty, so a null or "" value leaves the key out of the
    // request entirely.
    if (parentId != null && parentId.length() != 0) {
      params.addProperty("ParentId", parentId);
    }
    SharedPreferences userPrefs = AppPreferences.preferences;
    String userId;
    // Each preference read falls back to "" when AppPreferences.preferences is not set or the
    // stored value is null; the centre id below follows the same rule.
    if (userPrefs == null || (userId = userPrefs.getString("pref_user_id", "")) == null) {
      userId = "";
    }
    WelteRexPresenter.addProperty(params, "UserId", userId, "pref_user_tkn", "preName", "", "defaultValue");
    SharedPreferences tokenPrefs = AppPreferences.preferences;
    String token;
    if (tokenPrefs == null || (token = tokenPrefs.getString("pref_user_tkn", "")) == null) {
      token = "";
    }
    WelteRexPresenter.addProperty(params, "Token", token, "pref_centre_id", "preName", "", "defaultValue");
    SharedPreferences centrePrefs = AppPreferences.preferences;
    if (centrePrefs != null)
    {
      String savedCentreId = centrePrefs.getString("pref_centre_id", "");
      if (savedCentreId != null) {
        centreId = savedCentreId;
      }
    }
    params.addProperty("CentreId", centreId);
    params.addProperty("Id", id);
    params.addProperty("ParentName", parentName);
    params.addProperty("IncidentType", incidentType);
    // The signature and comments are combined with params through SignatureJson.build; the
    // resulting requestParams is the body passed to submitReport.
    JsonObject requestParams = SignatureJson.build(params, "ParentSignature", parentSignature, "ParentComments", parentComments);
    // enqueue returns at once; the view model and the acknowledgment mode are handed to
    // SubmitReportCallback, and the loading dialog stays up meanwhile.
    JsonRequests.build(requestParams, "incident", params).service.submitReport(requestParams).enqueue(new SubmitReportCallback(viewModel, useSavedAcknowledgment));
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The cache is cleared once the views are torn down, so a recreated view hierarchy is looked
    // up afresh.
    viewCache.clear();
  }
  
  @Override
  public void clearViewCache()
  {
    viewCache.clear();
  }
  
  @Override
  public void submitAcknowledgment(final String parentId)
  {
    isSubmitting = false;
    String parentSignature = mInjury.getParentSignature();
    // A report that already carries a signature skips the pad check, the spinner check and the
    // upload, and is resubmitted from its stored values.
    if (!(parentSignature == null || parentSignature.length() == 0))
    {
      // Already signed: resubmit the saved acknowledgment
      showLoading();
      submitParentAcknowledgment(parentId, true);
      return;
    }
    // requestChildFocus asks the parent to bring the empty pad into view before the message is
    // shown.
    if (((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).isEmpty())
    {
      ((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).getParent()
        .requestChildFocus((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign),
          (SignatureView)findCachedView(ItemIds.injury_detail_parental_sign));
      showMessage(R.string.must_sign_signature);
      return;
    }
    // Position 0 counts as no type chosen; the spinner is only brought into focus and no message
    // is shown.
    if (((Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack)).getSelectedItemPosition() == 0)
    {
      ((Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack)).getParent()
        .requestChildFocus((Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack),
          (Spinner)findCachedView(ItemIds.injury_detail_selector_parent_ack));
      return;
    }
    showLoading();
    // The drawn signature is read as a bitmap and uploaded first, because the request carries the
    // signature's URL rather than the image.
    Bitmap signatureBitmap = ((SignatureView)findCachedView(ItemIds.injury_detail_parental_sign)).getSignaturePad().getSignatureBitmap();
    BaseActivity activity = getBaseActivity();
    // Upload the signature image, then submit with its URL
    ImageUploader.INSTANCE.uploadSignature(activity, signatureBitmap, new UploadResultReceiver.Receiver()
    {
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData)
      {
        // A null result bundle or a missing URL means the upload gave nothing back. No request
        // follows, so the progress dialog must be hidden here. resultCode is not consulted.
        if (resultData == null || resultData.getString("intent_upload_service_media_url") == null)
        {
          showMessage(R.string.injury_report_media_fails);
          hideLoading();
          return;
        }
        // Kept on the fragment because both submitParentAcknowledgment(false) and onReportSaved
        // read it later.
        parentSignatureUrl = resultData.getString("intent_upload_service_media_url");
        submitParentAcknowledgment(parentId, false);
      }
    });
  }
  
  @Override
  public View findCachedView(int id)
  {
    // On a cache miss the view is looked up under the root view and cached only if found; a null
    // root, for example before the view exists, or an unknown id returns null without caching, so
    // a later call tries again.
    View view = viewCache.get(id);
    if (view == null)
    {
      View root = getView();
      if (root != null)
      {
        view = root.findViewById(id);
        if (view != null)
        {
          viewCache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }
  
  @Override
  public void onItemLongClick(Object item, View view, int position)
  {
    // Long clicks on the media are not handled
  }
  
  @Override
  public void onMediaClick(Object item, View view, int position)
  {
    // The preview is opened for the report's remote URL, marked as not local, together with the
    // clicked position; requireNonNull throws if the report has no media URL.
    Context context = getBaseActivity();
    String mediaUrl = mInjury.getMediaUrl();
    Objects.requireNonNull(mediaUrl);
    Intent intent = new Intent(context, PreviewActivity.class);
    intent.putExtra("intent_preview_media", mediaUrl);
    intent.putExtra("intent_preview_is_local", false);
    intent.putExtra("intent_preview_media_post", position);
    context.startActivity(intent);
  }
}
