package au.com.dortelio.dao;

import accounts.AccountDao;
import database.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {
    /**
     * Static holder with no assignment here, so it stays null until set.
     */
    public static AppDatabase instance;

    public abstract AccountDao getAccountDao();
}
