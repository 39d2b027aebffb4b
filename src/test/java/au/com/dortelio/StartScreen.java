/*
 * Starts ApiServer, clears the stored preferences and builds MainActivity, then prints the visible
 * text in its view tree. It fills the login form, clicks login and polls the main looper until the
 * main container holds a MenuFragment. It then prints the tree again and draws the decor view into
 * a PNG under target. print walks the tree depth-first and shows each visible TextView's text, or
 * its hint when the text is empty; a view that is not visible hides its whole subtree.
 */
package au.com.dortelio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.menu.MenuFragment;
import prefs.AppPreferences;
import server.ApiServer;

/** The start: runs the server stand-in and the launcher, logs in, prints what the screen shows and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        // Clearing before the activity is built means no user or token saved by an earlier run
        // survives, so the login screen is what appears first.
        AppPreferences.editor.clear().commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ", against the server stand-in at "
                + activity.getString(R.string.api_base_url) + ":");
        print(root, "  ");
        // Logs in with an account of the server's seed data, then shows the menu.
        ((EditText) activity.findViewById(R.id.login_edt_email)).setText("anna@centre.test");
        ((EditText) activity.findViewById(R.id.login_edt_password)).setText("anna1");
        activity.findViewById(R.id.login_btn_login).performClick();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("After logging in as anna@centre.test: "
                + activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass().getSimpleName());
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child, so only views that could appear on screen are
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so an empty field falls through to the next branch and prints
        // its hint in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + ": (" + ((TextView) view).getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            // Children are printed at the same indent, so the output is a flat list, not a nested
            // outline.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
