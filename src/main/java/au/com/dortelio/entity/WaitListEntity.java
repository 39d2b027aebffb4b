/*
 * Holds a wait-list form both ways: every field has a getter and a setter, so the app can fill it
 * from input and Gson can map it to and from the lowercase keys named in the annotations. The
 * second child's fields mirror the first's under child2 keys, and nothing here checks whether
 * either set is filled.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

/** A wait-list application: the parent and up to two children. */
public final class WaitListEntity extends BaseEntity {
    private String phone;
    private String email;
    @SerializedName("parentsurname")
    private String parentSurName;
    @SerializedName("parentfirstname")
    private String parentFirstName;
    private String relationship;
    /**
     * Days and age are strings, so they are kept as entered; nothing here parses a number or a day
     * list.
     */
    @SerializedName("child1days")
    private String child1Days;
    @SerializedName("child1age")
    private String child1Age;
    @SerializedName("child1surname")
    private String child1SurName;
    @SerializedName("child1firstname")
    private String child1FirstName;
    @SerializedName("child1gender")
    private String child1Gender;
    /**
     * The child2 fields match child1's one for one; an application for one child can leave them
     * all null.
     */
    @SerializedName("child2days")
    private String child2Days;
    @SerializedName("child2age")
    private String child2Age;
    @SerializedName("child2surname")
    private String child2SurName;
    @SerializedName("child2firstname")
    private String child2FirstName;
    @SerializedName("child2gender")
    private String child2Gender;

    public String getPhone() {
        return phone;
    }

    /**
     * Setters store the value as given, with no trimming or checks, so any validation has to
     * happen in the caller.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParentSurName() {
        return parentSurName;
    }

    public void setParentSurName(String parentSurName) {
        this.parentSurName = parentSurName;
    }

    public String getParentFirstName() {
        return parentFirstName;
    }

    public void setParentFirstName(String parentFirstName) {
        this.parentFirstName = parentFirstName;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * Relationship is a free string, set and read without any fixed list of values.
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getChild1Days() {
        return child1Days;
    }

    public void setChild1Days(String child1Days) {
        this.child1Days = child1Days;
    }

    public String getChild1Age() {
        return child1Age;
    }

    public void setChild1Age(String child1Age) {
        this.child1Age = child1Age;
    }

    public String getChild1SurName() {
        return child1SurName;
    }

    public void setChild1SurName(String child1SurName) {
        this.child1SurName = child1SurName;
    }

    public String getChild1FirstName() {
        return child1FirstName;
    }

    public void setChild1FirstName(String child1FirstName) {
        this.child1FirstName = child1FirstName;
    }

    public String getChild1Gender() {
        return child1Gender;
    }

    public void setChild1Gender(String child1Gender) {
        this.child1Gender = child1Gender;
    }

    public String getChild2Days() {
        return child2Days;
    }

    public void setChild2Days(String child2Days) {
        this.child2Days = child2Days;
    }

    public String getChild2Age() {
        return child2Age;
    }

    public void setChild2Age(String child2Age) {
        this.child2Age = child2Age;
    }

    public String getChild2SurName() {
        return child2SurName;
    }

    public void setChild2SurName(String child2SurName) {
        this.child2SurName = child2SurName;
    }

    public String getChild2FirstName() {
        return child2FirstName;
    }

    public void setChild2FirstName(String child2FirstName) {
        this.child2FirstName = child2FirstName;
    }

    public String getChild2Gender() {
        return child2Gender;
    }

    /**
     * Like every setter here, it overwrites without checking, so passing null clears the field.
     */
    public void setChild2Gender(String child2Gender) {
        this.child2Gender = child2Gender;
    }
}
