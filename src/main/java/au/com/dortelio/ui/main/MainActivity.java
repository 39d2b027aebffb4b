package au.com.dortelio.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.steppingstoneselc.R;

/** The launcher. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppDatabase.instance == null) {
            AppDatabase.instance = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries().build();
        }
        setContentView(R.layout.activity_main);
    }
}
