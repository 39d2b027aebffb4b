/*
 * Declares the Room database type, exposing its account DAO and a static instance field.
 */
package au.com.dortelio.dao;

import accounts.AccountDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract AccountDao getAccountDao();
}
