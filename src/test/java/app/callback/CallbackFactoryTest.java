/*
 * Checks CallbackFactory.ZERO. It merges two lists in order, gives one logging interceptor, reads
 * JSON into maps, lists, doubles and nulls, does nothing in apply and consume, and creates a
 * session that keeps the given bundle.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import logging.LoggingInterceptor;
import session.SessionImpl;

@RunWith(RobolectricTestRunner.class)
public class CallbackFactoryTest {
    private final CallbackFactory factory = CallbackFactory.ZERO;

    @Test
    public void mergesTwoLists() {
        assertEquals(Arrays.asList(1, 2, 3), factory.merge(Arrays.asList(1), Arrays.asList(2, 3)));
    }

    @Test
    public void givesOneLoggingInterceptorEitherWay() {
        assertEquals(LoggingInterceptor.class, factory.getInterceptors()[0].getClass());
        // The request interceptors for this URL and an empty header map also come to one.
        assertEquals(1, factory.getRequestInterceptors(Uri.parse("http://localhost/a"), Collections.emptyMap()).length);
    }

    @Test
    public void readsJson() throws Exception {
        Object json = factory.readJson(new JsonReader(new StringReader("{\"a\":[1,\"b\",null]}")));
        // JSON numbers come back as Double, so 1 is expected as 1.0. Objects become maps and
        // arrays become lists, and null is kept.
        assertEquals(Collections.singletonMap("a", Arrays.asList(1.0, "b", null)), json);
    }

    @Test
    public void applyAndConsumeDoNothing() {
        assertNull(factory.apply(new items.Item() {}));
        // consume must not throw when its second argument is null.
        factory.consume(new messaging.Message() {}, null);
    }

    @Test
    public void createsASessionFromTheBundle() {
        Bundle bundle = new Bundle();
        assertSame(bundle, ((SessionImpl) factory.create(bundle)).arguments);
    }
}
