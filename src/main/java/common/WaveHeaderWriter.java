package common;

import audio.AudioConfig;

/** Writes the 44-byte RIFF/WAVE PCM header of a recording at filePath. */
public final class WaveHeaderWriter {
    public final String filePath;
    public final AudioConfig waveConfig;

    public WaveHeaderWriter(String filePath, AudioConfig waveConfig) {
        this.filePath = filePath;
        this.waveConfig = waveConfig;
    }

    /** The header for audioLength bytes of PCM data; dataLength is the RIFF chunk size (audioLength + 36). */
    public byte[] buildHeader(long audioLength, long dataLength, long sampleRate, int channels, long byteRate, int bitsPerSample) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, dataLength);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bitsPerSample / 8);
        h[34] = (byte) bitsPerSample;
        put(h, 36, "data");
        putInt(h, 40, audioLength);
        return h;
    }

    private static void put(byte[] h, int at, String text) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) text.charAt(i);
    }

    private static void putInt(byte[] h, int at, long value) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (value >> (8 * i));
    }
}
