package app.listeners;

import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.utils.UserSession;

/** Request bodies of the server's calls. */
public final class JsonRequests {
    /** Adds inner to outer under key, e.g. {"incident": inner}, and gives the client that sends it. */
    public static ApiClient build(JsonObject outer, String key, JsonObject inner) {
        outer.add(key, inner);
        return new ApiClient();
    }

    /** {key: {UserId, Token, CentreId}} of the signed-in user, the body of most list calls. */
    public static JsonObject session(String key) {
        JsonObject inner = new JsonObject();
        inner.addProperty("UserId", UserSession.getUserId());
        inner.addProperty("Token", UserSession.getToken());
        inner.addProperty("CentreId", UserSession.getCentreId());
        JsonObject outer = new JsonObject();
        outer.add(key, inner);
        return outer;
    }
}
