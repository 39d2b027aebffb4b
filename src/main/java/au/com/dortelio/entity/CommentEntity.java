/*
 * Pairs a comment's text with its author, a UserEntity, through plain getters and setters;
 * MediaEntity keeps a list of these as the feedback on an item.
 */
package au.com.dortelio.entity;

/** A comment with its author. */
public final class CommentEntity extends BaseEntity {
    private String comment;
    private UserEntity user;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
