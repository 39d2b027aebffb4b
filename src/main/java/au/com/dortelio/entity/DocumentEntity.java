/*
 * Holds a document's JSON with getters only, so its title, docid, url and questions can be read
 * but not changed through this class.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A centre document: its title, link and the questions readers answer. */
public final class DocumentEntity extends BaseEntity {
    private String title;
    @SerializedName("docid")
    private String docId;
    private String url;
    private List<String> questions;

    public String getTitle() {
        return title;
    }

    public String getDocId() {
        return docId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored list itself, or null when the JSON has no questions.
     */
    public List<String> getQuestions() {
        return questions;
    }
}
