/*
 * Checks the shared BundleRecordFactory constants. The two error consumers take exceptions without
 * rethrowing, and ON_INVALID picks a result type from the int stored under key "0".
 * TRACK_OVERRIDES collects overrides by the group string of each nested bundle, and EXTRACTORS
 * yields a single extractor. Robolectric supplies working Bundle and Uri classes.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import ed.l_2;
import pb.i0_2;
import pb.m1_2;
import pb.q1_2;
import pb.v0_2;

@RunWith(RobolectricTestRunner.class)
public class BundleRecordFactoryTest {
    /**
     * Builds a bundle holding only the type code under key "0", the key the factory switches on.
     */
    private static Bundle rating(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("0", type);
        return bundle;
    }

    @Test
    public void ignoresErrors() {
        // There is no assertion; the test passes only if neither consumer throws.
        BundleRecordFactory.ON_REDIRECTION.accept(new IllegalStateException());
        BundleRecordFactory.ON_VALID.accept(new IllegalStateException());
    }

    @Test
    public void readsTheRatingOfItsType() {
        BundleRecordFactory ratings = BundleRecordFactory.ON_INVALID;
        assertTrue(ratings.f(rating(0)) instanceof i0_2);
        assertTrue(ratings.f(rating(1)) instanceof v0_2);
        assertTrue(ratings.f(rating(2)) instanceof m1_2);
        // Type 3 also reads keys "1" and "2": with both true the result reports thumbs up, while a
        // bare type-3 bundle leaves rated false.
        Bundle thumb = rating(3);
        thumb.putBoolean("1", true);
        thumb.putBoolean("2", true);
        assertTrue(((q1_2) ratings.f(thumb)).thumbsUp);
        assertFalse(((q1_2) ratings.f(rating(3))).rated);
        // An empty bundle has no type code, and the factory rejects it instead of falling back to
        // a default type.
        assertThrows(IllegalArgumentException.class, () -> ratings.f(new Bundle()));
    }

    @Test
    public void readsTrackOverridesByGroup() {
        Bundle override = new Bundle();
        override.putString("0", "group");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("0", new ArrayList<>(Collections.singletonList(override)));
        assertEquals(Collections.singleton("group"), ((l_2) BundleRecordFactory.TRACK_OVERRIDES.f(bundle)).overrides.keySet());
        // A bundle without a list under "0" gives an empty map rather than an error.
        assertTrue(((l_2) BundleRecordFactory.TRACK_OVERRIDES.f(new Bundle())).overrides.isEmpty());
    }

    @Test
    public void makesOneExtractorEitherWay() {
        assertEquals(1, BundleRecordFactory.EXTRACTORS.d().length);
        // Even with an empty URI and a null second argument, the array's single element is a
        // wb.b_2.
        assertTrue(BundleRecordFactory.EXTRACTORS.g(Uri.EMPTY, null)[0] instanceof wb.b_2);
    }
}
