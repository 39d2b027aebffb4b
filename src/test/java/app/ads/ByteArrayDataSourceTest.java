/*
 * Checks that open returns how many bytes a request covers and that read copies them at the buffer
 * offset, returning -1 once they are used up. A position past the end fails with DataSourceError
 * reason 2008.
 */
package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class ByteArrayDataSourceTest {
    private final ByteArrayDataSource source = new ByteArrayDataSource(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

    @Test
    public void readsFromPositionForLength() throws Exception {
        assertEquals(3, source.open(new DataRequest(null, 4, 3)));
        byte[] buffer = new byte[5];
        // Position 4 with length 3 covers bytes 4 to 6. Asking for 5 bytes at offset 1 still
        // returns 3, and the rest of the buffer stays zero.
        assertEquals(3, source.read(buffer, 1, 5));
        assertArrayEquals(new byte[] {0, 4, 5, 6, 0}, buffer);
        assertEquals(-1, source.read(buffer, 0, 1));
        source.close();
        // Length -1 reads to the end: 10 bytes minus position 4 gives 6.
        assertEquals(6, source.open(new DataRequest(null, 4, -1)));
        assertEquals(2008, assertThrows(DataSourceError.class, () -> source.open(new DataRequest(null, 11, -1))).reason);
    }
}
