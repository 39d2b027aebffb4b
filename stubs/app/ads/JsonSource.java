// Stand-in for an ads SDK JSON source.
package app.ads;

public interface JsonSource {
    org.json.JSONObject getJson();

    org.json.JSONObject getExtraJson();
}
