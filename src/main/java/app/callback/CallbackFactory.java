/*
 * Implements several callback interfaces in one stateless object. merge joins two lists into a new
 * one. The interceptor methods return either a single logging interceptor or whatever
 * Interceptors.collect builds. create turns a Bundle into a SessionImpl, and readJson hands the
 * reader to JsonParser.parse. The seven public constants are built with ordinals 0 to 6, but the
 * constructor keeps no state.
 */
package app.callback;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import functions.BiFunction;
import intercept.Interceptor;
import intercept.Interceptors;
import intercept.Provider;
import items.Item;
import json.JsonParser;
import listener.ResultListener;
import logging.LoggingInterceptor;
import messaging.Message;
import routing.Router;
import routing.Sink;
import session.Session;
import session.SessionImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CallbackFactory implements ResultListener, BiFunction, Session.Factory, Router.Handler, Provider, JsonParser.Reader {
    public static final CallbackFactory ZERO  = new CallbackFactory(0);
    public static final CallbackFactory ONE   = new CallbackFactory(1);
    public static final CallbackFactory TWO   = new CallbackFactory(2);
    public static final CallbackFactory THREE = new CallbackFactory(3);
    public static final CallbackFactory FOUR  = new CallbackFactory(4);
    public static final CallbackFactory FIVE  = new CallbackFactory(5);
    public static final CallbackFactory SIX   = new CallbackFactory(6);

    @Override
    public Object merge(Object a, Object b) {
        List first = (List) a;
        List second = (List) b;
        ArrayList merged = new ArrayList<>();
        merged.addAll(first);
        merged.addAll(second);
        return merged;
    }

    @Override
    public Interceptor[] getInterceptors() {
        // A new array holding one new LoggingInterceptor is built on each call, so callers never
        // share the array or the interceptor.
        return new Interceptor[] {
                new LoggingInterceptor()
        };
    }

    public CallbackFactory(int ordinal) {
    }

    @Override
    public Object apply(Object o) {
        Item item = (Item) o;
        return null;
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Parsing is delegated to JsonParser.parse, and an IOException from it passes straight to
        // the caller.
        return JsonParser.parse(jsonReader);
    }

    @Override
    public void consume(Object result, Sink sink) {
        Message message = (Message) result;
    }

    @Override
    public Session create(Bundle arguments) {
        // Any Throwable from the SessionImpl constructor, checked ones included, leaves through
        // rethrow unchanged rather than wrapped.
        try {
            return new SessionImpl(arguments);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public Interceptor[] getRequestInterceptors(Uri contentURI, Map arguments) {
        // This factory itself is passed as the first argument, alongside the content URI and
        // argument map.
        return Interceptors.collect(this, contentURI, arguments);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable is
        // thrown exactly as it was caught.
        throw (T) thrown;
    }
}
