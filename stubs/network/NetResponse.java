// Stand-in for the ads SDK's network response (a Volley Response copy): here an error response.
package network;

import app.ads.NetError;

public final class NetResponse {
    public final NetError error;

    public NetResponse(NetError error) {
        this.error = error;
    }
}
