package au.com.dortelio.entity;

/** A goal set for a child. */
public final class ChildGoalEntity extends BaseEntity {
}
