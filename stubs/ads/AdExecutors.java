// Stand-in for the ads SDK's executors.
package ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ExecutorService background = Executors.newSingleThreadExecutor(r -> new Thread(r, "ads-background"));
    public static final ExecutorService secondary = Executors.newSingleThreadExecutor(r -> new Thread(r, "ads-secondary"));
}
