// Stand-in for the ads SDK's error mapping: a LoadError keeps its code, anything else is an
// internal error (code 1).
package app.ads;

import client.ErrorInfo;

public final class ErrorMapper {
    public static ErrorInfo map(Throwable t) {
        if (t instanceof LoadError) {
            return new ErrorInfo(t.getMessage(), ((LoadError) t).code);
        }
        return new ErrorInfo("Internal error.", 1);
    }
}
