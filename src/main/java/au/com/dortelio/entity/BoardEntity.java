package au.com.dortelio.entity;

/** A board of cards. */
public final class BoardEntity extends BaseEntity {
}
