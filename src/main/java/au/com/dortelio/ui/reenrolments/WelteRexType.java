package au.com.dortelio.ui.reenrolments;

/** The care option chosen on the re-enrolment form. */
public enum WelteRexType {
    CARE_REQUIRED,
    DO_NOT_REQUIRED,
    RETURNING
}
