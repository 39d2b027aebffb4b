/*
 * Checks that add(0) leaves the counter unchanged, while add(1) sets changed and a count of 1 that
 * a later add(0) keeps.
 */
package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class FlagCounterTest {
    @Test
    public void countsAndLatchesAtOne() {
        FlagCounter counter = new FlagCounter(new TrackedState());
        counter.add(0);
        assertFalse(counter.changed);
        counter.add(1);
        counter.add(0);
        assertTrue(counter.changed);
        assertEquals(1, counter.count);
    }
}
