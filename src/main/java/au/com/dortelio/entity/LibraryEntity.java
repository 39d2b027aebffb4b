/*
 * Holds only a title, read from JSON and exposed through one getter.
 */
package au.com.dortelio.entity;

/** A library item. */
public final class LibraryEntity extends BaseEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
