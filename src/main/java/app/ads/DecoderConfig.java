/*
 * Immutable holder of the codec details, media format, track format and output surface used to set
 * up a decoder.
 */
package app.ads;

import android.media.MediaFormat;
import android.view.Surface;

public final class DecoderConfig {
    public final CodecDetails codec;
    public final MediaFormat format;
    public final TrackFormat sampleBuffer;
    public final Surface surface;

    public DecoderConfig(CodecDetails codecDetails, MediaFormat mediaFormat, TrackFormat trackFormat, Surface surface) {
        this.codec = codecDetails;
        this.format = mediaFormat;
        // This field holds the TrackFormat argument, whatever its name suggests.
        this.sampleBuffer = trackFormat;
        this.surface = surface;
    }
}
