package app.listeners;

import com.google.gson.JsonObject;

import app.network.ApiClient;

/** Request bodies of the server's calls. */
public final class JsonRequests {
    /** Adds inner to outer under key, e.g. {"incident": inner}, and gives the client that sends it. */
    public static ApiClient build(JsonObject outer, String key, JsonObject inner) {
        outer.add(key, inner);
        return new ApiClient();
    }
}
