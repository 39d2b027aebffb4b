// Stand-in for an ads SDK (shrunk name) report sender: builder A, sender B, the report's parts y
// and z, and the setting key u that picks the send mode.
package com.google.android.gms.internal.ads;

public final class h2_2 {
    public final Builder A;
    public final Sender B;
    public final Object y;
    public final Request z;
    public final String u;

    public h2_2(Builder A, Sender B, Object y, Request z, String u) {
        this.A = A;
        this.B = B;
        this.y = y;
        this.z = z;
        this.u = u;
    }

    public interface Builder {
        Object build(Object y, Request z, boolean flag, String prefix, String value, Object params);
    }

    public interface Sender {
        void send(Object report, int mode);
    }

    public static final class Request {
        public final Object params;

        public Request(Object params) {
            this.params = params;
        }
    }
}
