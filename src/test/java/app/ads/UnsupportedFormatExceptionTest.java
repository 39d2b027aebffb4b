/*
 * Checks that a null format still yields a message, printed as "Unhandled format: null".
 */
package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class UnsupportedFormatExceptionTest {
    @Test
    public void messageNamesTheFormat() {
        assertEquals("Unhandled format: null", new UnsupportedFormatException(null).getMessage());
    }
}
