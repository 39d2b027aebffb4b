package audio;

import android.media.AudioFormat;

/** The recording format: sample rate, channel mask (AudioFormat.CHANNEL_IN_*) and encoding (AudioFormat.ENCODING_*). */
public final class AudioConfig {
    public int sampleRate = 44100;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
}
