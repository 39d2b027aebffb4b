// Stand-in for the ads player's charsets (an ExoPlayer Charsets copy).
package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
