package au.com.dortelio.ui.tagstaff;

import androidx.appcompat.app.AppCompatActivity;

public final class TagStaffActivity extends AppCompatActivity {
}
