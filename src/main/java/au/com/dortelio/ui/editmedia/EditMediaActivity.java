package au.com.dortelio.ui.editmedia;

import androidx.appcompat.app.AppCompatActivity;

public final class EditMediaActivity extends AppCompatActivity {
}
