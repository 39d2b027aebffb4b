// Stand-in for the ads SDK's response event: the response it carries.
package app.ads;

public final class ResponseEvent {
    public final AdResponse response;

    public ResponseEvent(AdResponse response) {
        this.response = response;
    }
}
