package au.com.dortelio.ui.camera;

import androidx.appcompat.app.AppCompatActivity;

public final class CameraActivity extends AppCompatActivity {
}
