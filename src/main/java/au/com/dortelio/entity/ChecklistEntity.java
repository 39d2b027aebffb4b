package au.com.dortelio.entity;

/** A checklist. */
public final class ChecklistEntity extends BaseEntity {
}
