/*
 * Checks that a hub from the supplier holds the very objects its first and last providers return,
 * and that a second get builds a new hub.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.s2_2;
import org.junit.Test;

public class CompositeSupplierTest {
    @Test
    public void getBuildsANewHubFromEachProvider() {
        AdLoadEvents load = new AdLoadEvents();
        AdFailureEvents failure = new AdFailureEvents();
        // Providers are passed by position, with load first and failure last.
        CompositeSupplier supplier = new CompositeSupplier(() -> load, AdClickEvents::new, AdImpressionEvents::new, AdOpenEvents::new, AdCloseEvents::new, AdRewardEvents::new, AdAppEvents::new, s2_2::new, AdVideoEvents::new, AdPaidEvents::new, () -> failure);
        AdEventHub hub = (AdEventHub) supplier.get();
        assertSame(load, hub.loadEvents);
        assertSame(failure, hub.failureEvents);
        assertNotSame(hub, supplier.get());
    }
}
