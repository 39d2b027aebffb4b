// Stand-in for the ads SDK's error parcel sent to a request listener: message and code.
package support;

public final class ErrorParcel {
    public final String message;
    public final int code;

    public ErrorParcel(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
