package app.listeners;

import com.google.gson.JsonObject;

/** Builds request bodies of one wrapped object. */
public final class JsonBuilder {

    /** Adds key/value to target and returns {wrapperKey: wrapped}. */
    public static JsonObject buildRequest(JsonObject target, String key, String value, String wrapperKey, JsonObject wrapped) {
        target.addProperty(key, value);
        JsonObject request = new JsonObject();
        request.add(wrapperKey, wrapped);
        return request;
    }
}
