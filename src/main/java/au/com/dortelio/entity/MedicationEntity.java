/*
 * Maps a child's medication record from JSON: the medication, its expiry and last dose, the
 * parent's authorisation with signature and acknowledgement, and two lists of doses held in the
 * inner Administered class. tobeAdministered carries planned doses and medicationAdministered the
 * doses given, both with the same dose type. The outer record has getters only; a dose has setters
 * for its dosage, method, date-time, witness and both signatures, so the app can fill in a dose.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** A medication record of a child: authorisation, doses to give and doses given. */
public final class MedicationEntity extends BaseEntity {
    @SerializedName("medicationname")
    private String medicationName;
    @SerializedName("lastadministered")
    private String lastAdministered;
    @SerializedName("expirydate")
    private String expiryDate;
    private String comments;
    @SerializedName("mediaurl")
    private String mediaUrl;
    /**
     * completed reads false when the key is absent, so such a record shows as not completed.
     */
    @SerializedName("iscompleted")
    private boolean completed;
    /**
     * authorisationReceived holds any number of string entries rather than one value; null when
     * the key is absent.
     */
    @SerializedName("authorisationreceived")
    private List<String> authorisationReceived;
    /**
     * contactedDate and acknowledgementDate are DateEntity objects, while expiryDate and
     * lastAdministered stay plain strings.
     */
    @SerializedName("contacteddate")
    private DateEntity contactedDate;
    @SerializedName("parentname")
    private String parentName;
    @SerializedName("authorisationcomments")
    private String authorisationComments;
    @SerializedName("parentsignature")
    private String parentSignature;
    private String acknowledgement;
    @SerializedName("acknowledgementdate")
    private DateEntity acknowledgementDate;
    private String parent;
    /**
     * Both lists are null when their keys are missing, and each getter returns the stored list
     * itself, so edits to a dose change this record.
     */
    @SerializedName("tobeadministered")
    private List<Administered> tobeAdministered;
    @SerializedName("medicationadministered")
    private List<Administered> medicationAdministered;

    public String getMedicationName() {
        return medicationName;
    }

    public String getLastAdministered() {
        return lastAdministered;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getComments() {
        return comments;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isCompleted() {
        return completed;
    }

    public List<String> getAuthorisationReceived() {
        return authorisationReceived;
    }

    public DateEntity getContactedDate() {
        return contactedDate;
    }

    public String getParentName() {
        return parentName;
    }

    public String getAuthorisationComments() {
        return authorisationComments;
    }

    public String getParentSignature() {
        return parentSignature;
    }

    public String getAcknowledgement() {
        return acknowledgement;
    }

    public DateEntity getAcknowledgementDate() {
        return acknowledgementDate;
    }

    public String getParent() {
        return parent;
    }

    public List<Administered> getTobeAdministered() {
        return tobeAdministered;
    }

    public List<Administered> getMedicationAdministered() {
        return medicationAdministered;
    }

    /** A dose: to be given (time, dosage, method) or given (with staff, witness and signatures). */
    public final class Administered implements Serializable {
        /**
         * time has no setter, so a dose's time keeps its JSON value while dosage and method can be
         * changed.
         */
        private String time;
        private String dosage;
        private String method;
        @SerializedName("datetime")
        private String dateTime;
        /**
         * staffName likewise has only a getter; the witness and both signatures can be set.
         */
        @SerializedName("staffname")
        private String staffName;
        private String witness;
        @SerializedName("staffsignature")
        private String staffSignature;
        @SerializedName("witnesssignature")
        private String witnessSignature;

        public String getTime() {
            return time;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getDateTime() {
            return dateTime;
        }

        /**
         * dateTime is a free string; the setter stores it without parsing.
         */
        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getWitness() {
            return witness;
        }

        public void setWitness(String witness) {
            this.witness = witness;
        }

        public String getStaffSignature() {
            return staffSignature;
        }

        /**
         * The signature setters store whatever string is passed, with no check of its content.
         */
        public void setStaffSignature(String staffSignature) {
            this.staffSignature = staffSignature;
        }

        public String getWitnessSignature() {
            return witnessSignature;
        }

        public void setWitnessSignature(String witnessSignature) {
            this.witnessSignature = witnessSignature;
        }
    }
}
