/*
 * Room maps each row to the public fields and builds objects through the five-argument
 * constructor, whose parameter names match them; the two getters read back the email and password.
 */
package au.com.dortelio.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** An account saved on this device for a quick login (table tblAccount). */
@Entity(tableName = "tblAccount")
public final class DbAccountEntity implements Serializable {
    /**
     * The id is the primary key, so inserting another account with the same id targets the
     * existing row.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;
    @ColumnInfo(name = "FirstName")
    public String firstName;
    @ColumnInfo(name = "SurName")
    public String surName;
    @ColumnInfo(name = "Email")
    public String email;
    @ColumnInfo(name = "Password")
    public String password;

    public DbAccountEntity(String id, String firstName, String surName, String email, String password) {
        this.id = id;
        this.firstName = firstName;
        this.surName = surName;
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
