// Stand-in for an ads SDK holder of a status value.
package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class StatusHolder {
    public final AtomicInteger status = new AtomicInteger();
}
