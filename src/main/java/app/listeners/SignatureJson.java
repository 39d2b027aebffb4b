package app.listeners;

import com.google.gson.JsonObject;

public final class SignatureJson {

    /** Adds both properties to params and returns a new, empty request object to wrap it in. */
    public static JsonObject build(JsonObject params, String key1, String value1, String key2, String value2) {
        params.addProperty(key1, value1);
        params.addProperty(key2, value2);
        return new JsonObject();
    }
}
