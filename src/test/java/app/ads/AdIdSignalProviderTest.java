/*
 * Runs under Robolectric. Checks that the provider reports signal type 2 and returns a null signal
 * while the adIdCheckEnabled flag is off. Otherwise the signal reports whether the app holds the
 * advertising-ID permission.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdSignalProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdIdSignalProvider provider = new AdIdSignalProvider(app);

    @After
    public void resetFlag() {
        // The flag is a static field shared by every test, so it is turned off after each one.
        FlagKeys.adIdCheckEnabled.enabled = false;
    }

    @Test
    public void signalFollowsFlagAndPermission() throws Exception {
        assertEquals(2, provider.getSignalType());
        assertNull(provider.getAdIdSignal().get());
        FlagKeys.adIdCheckEnabled.enabled = true;
        assertFalse(((AdIdSignal) provider.getAdIdSignal().get()).granted);
        // Granting the permission changes the next signal, so the provider does not keep its first
        // answer.
        shadowOf(app).grantPermissions("com.google.android.gms.permission.AD_ID");
        assertTrue(((AdIdSignal) provider.getAdIdSignal().get()).granted);
    }
}
