/*
 * Checks that the converter copies the id and the tracking value from an AdvertisingInfo. It also
 * checks that a null input yields an AdIdInfo with a null id and a limitTracking of -1.
 */
package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class AdIdInfoConverterTest {
    @Test
    public void convertsInfoOrItsAbsence() throws Exception {
        AdIdInfo info = (AdIdInfo) AdIdInfoConverter.INSTANCE.convert(new identifier.AdvertisingInfo("id-1", 1)).get();
        assertEquals("id-1", info.id);
        assertEquals(1, info.limitTracking);
        AdIdInfo none = (AdIdInfo) AdIdInfoConverter.INSTANCE.convert(null).get();
        assertNull(none.id);
        assertEquals(-1, none.limitTracking);
    }
}
