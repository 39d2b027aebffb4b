/*
 * Carries one incident report between JSON and the app; each private field is read from the
 * lowercase key in its @SerializedName, or, by Gson's default naming, from its own name where
 * there is none. Getters expose most fields for reading, while setters exist only for the fields
 * the client fills in: the parent's name, signature, comments and date, the incident type, date
 * and location, the child and child id, the media URL, the witness name and the director's
 * notification time.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** An incident, injury, trauma or illness report of a child. */
public final class InjuryEntity extends BaseEntity {
    /**
     * A list of strings rather than one value, so a report can name several affected entries; null
     * when the key is absent.
     */
    private List<String> affected;
    @SerializedName("mediaurl")
    private String mediaUrl;
    @SerializedName("additionalnotes")
    private String additionalNotes;
    /**
     * draft is kept as a string, not a boolean, and its getter returns that text unchanged.
     */
    private String draft;
    @SerializedName("viewed")
    private boolean viewed;
    @SerializedName("staffname")
    private String staffName;
    @SerializedName("witnessname")
    private String witnessName;
    @SerializedName("witnesssignature")
    private String witnessSignature;
    @SerializedName("personcompletingsignature")
    private String personCompletingSignature;
    @SerializedName("rpname")
    private String rpName;
    @SerializedName("rpsignature")
    private String rpSignature;
    /**
     * Each notification pairs a string, for who or whether, with its own date-time string; all are
     * plain text, so nothing here parses or checks a date.
     */
    @SerializedName("directornotified")
    private String directorNotified;
    @SerializedName("directornotifieddatetime")
    private String directorNotifiedDateTime;
    @SerializedName("parentnotified")
    private String parentNotified;
    @SerializedName("parentnotifieddatetime")
    private String parentNotifiedDateTime;
    @SerializedName("otheragency")
    private String otherAgency;
    @SerializedName("otheragencydatetime")
    private String otherAgencyDateTime;
    @SerializedName("regulatoryauthority")
    private String regulatoryAuthority;
    @SerializedName("regulatoryauthoritydatetime")
    private String regulatoryAuthorityDateTime;
    /**
     * Both flags read false when the JSON omits their keys.
     */
    @SerializedName("ismedicalattention")
    private boolean medicalAttention;
    @SerializedName("isemergencyservicesattend")
    private boolean emergencyServicesAttend;
    @SerializedName("actiontakendetails")
    private String actionTakenDetails;
    @SerializedName("stepstaken")
    private String stepsTaken;
    @SerializedName("actiontaken")
    private String actionTaken;
    @SerializedName("incidentdate")
    private String incidentDate;
    private String location;
    /**
     * childid and child are separate fields with separate setters; nothing links them, so a form
     * that picks a child must call setChildId and setChild together to keep them in step.
     */
    @SerializedName("childid")
    private String childId;
    private String child;
    @SerializedName("generalactivity")
    private String generalActivity;
    @SerializedName("injurytrauma")
    private String injuryTrauma;
    private String illness;
    private String missing;
    @SerializedName("takenorremoved")
    private String takenOrRemoved;
    @SerializedName("parentsignature")
    private String parentSignature;
    @SerializedName("parentname")
    private String parentName;
    @SerializedName("incidenttype")
    private String incidentType;
    /**
     * parentDate is a DateEntity, unlike the other dates here, which are plain strings.
     */
    @SerializedName("parentdate")
    private DateEntity parentDate;
    @SerializedName("parentcomments")
    private String parentComments;

    /**
     * Returns the stored list itself, so a caller's edits change this report.
     */
    public List<String> getAffected() {
        return affected;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Replaces the URL read from JSON; the object then carries the new value wherever it goes
     * next.
     */
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public String getDraft() {
        return draft;
    }

    public String getStaffName() {
        return staffName;
    }

    /**
     * The witness name has a setter but the witness signature does not, so only the name can be
     * changed here.
     */
    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public String getWitnessSignature() {
        return witnessSignature;
    }

    public String getPersonCompletingSignature() {
        return personCompletingSignature;
    }

    public String getRpName() {
        return rpName;
    }

    public String getRpSignature() {
        return rpSignature;
    }

    public String getDirectorNotified() {
        return directorNotified;
    }

    public String getDirectorNotifiedDateTime() {
        return directorNotifiedDateTime;
    }

    public String getParentNotified() {
        return parentNotified;
    }

    public String getParentNotifiedDateTime() {
        return parentNotifiedDateTime;
    }

    public String getOtherAgency() {
        return otherAgency;
    }

    public String getOtherAgencyDateTime() {
        return otherAgencyDateTime;
    }

    public String getRegulatoryAuthority() {
        return regulatoryAuthority;
    }

    public String getRegulatoryAuthorityDateTime() {
        return regulatoryAuthorityDateTime;
    }

    public boolean isMedicalAttention() {
        return medicalAttention;
    }

    public boolean isEmergencyServicesAttend() {
        return emergencyServicesAttend;
    }

    public String getActionTakenDetails() {
        return actionTakenDetails;
    }

    public String getStepsTaken() {
        return stepsTaken;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public String getIncidentDate() {
        return incidentDate;
    }

    public String getLocation() {
        return location;
    }

    public String getGeneralActivity() {
        return generalActivity;
    }

    public String getInjuryTrauma() {
        return injuryTrauma;
    }

    public String getIllness() {
        return illness;
    }

    public String getMissing() {
        return missing;
    }

    public String getTakenOrRemoved() {
        return takenOrRemoved;
    }

    public String getParentSignature() {
        return parentSignature;
    }

    /**
     * Parent name, signature, comments and date all have setters, so the parent's part of the
     * report can be filled on the device.
     */
    public void setParentSignature(String parentSignature) {
        this.parentSignature = parentSignature;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(String incidentType) {
        this.incidentType = incidentType;
    }

    public DateEntity getParentDate() {
        return parentDate;
    }

    public void setParentDate(DateEntity parentDate) {
        this.parentDate = parentDate;
    }

    public String getParentComments() {
        return parentComments;
    }

    public void setParentComments(String parentComments) {
        this.parentComments = parentComments;
    }

    /**
     * The incident date is stored as given; no format is checked.
     */
    public void setIncidentDate(String incidentDate) {
        this.incidentDate = incidentDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChild(String child) {
        this.child = child;
    }

    /**
     * The director's notification time is the only notification field with a setter; the others
     * keep the values read from JSON.
     */
    public void setDirectorNotifiedDateTime(String directorNotifiedDateTime) {
        this.directorNotifiedDateTime = directorNotifiedDateTime;
    }
}
