package recorder;

import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;

import java.io.FileOutputStream;
import java.io.IOException;

import audio.AudioConfig;

/** Records PCM from an AudioRecord into a WAV file at filePath (header rewritten when recording stops). */
public final class WaveRecorder {
    public final String filePath;
    public final AudioConfig waveConfig = new AudioConfig();
    public boolean suppressNoise;
    public AudioRecord audioRecorder;
    public NoiseSuppressor noiseSuppressor;
    private final Object lock = new Object();
    private boolean recording;
    private boolean writing;

    public WaveRecorder(String filePath) {
        this.filePath = filePath;
    }

    public boolean isRecorderInitialized() {
        return audioRecorder != null && audioRecorder.getState() == AudioRecord.STATE_INITIALIZED;
    }

    public boolean getRecording() {
        synchronized (lock) {
            return recording;
        }
    }

    /** Turning recording off waits for the writer's last buffer, so the file's size is final afterwards. */
    public void setRecording(boolean on) {
        synchronized (lock) {
            recording = on;
            while (!on && writing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Writes a 44-byte header placeholder, then the recorded PCM while recording is on. */
    public void writeAudioData() throws IOException {
        synchronized (lock) {
            writing = true;
        }
        byte[] data = new byte[AudioRecord.getMinBufferSize(waveConfig.sampleRate, waveConfig.channelConfig, waveConfig.audioFormat)];
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(new byte[44]);
            while (getRecording()) {
                int read = audioRecorder.read(data, 0, data.length);
                if (read > 0) out.write(data, 0, read);
            }
        } finally {
            synchronized (lock) {
                writing = false;
                lock.notifyAll();
            }
        }
    }
}
