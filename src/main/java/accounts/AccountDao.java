/*
 * Reads every row of tblAccount as DbAccountEntity objects, or inserts one account and replaces
 * the existing row on a conflict.
 */
package accounts;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import au.com.dortelio.entity.DbAccountEntity;

@Dao
public interface AccountDao {
    @Query("SELECT * FROM tblAccount")
    List<DbAccountEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DbAccountEntity account);
}
