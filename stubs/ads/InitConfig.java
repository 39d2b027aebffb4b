// Stand-in for the ads start-up configuration: whether the background or the secondary executor is
// allowed (both off unless set).
package ads;

import java.util.concurrent.atomic.AtomicReference;

public final class InitConfig {
    public static final AtomicReference<Boolean> background = new AtomicReference<>(false);
    public static final AtomicReference<Boolean> secondary = new AtomicReference<>(false);
}
