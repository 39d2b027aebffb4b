// Stand-in for an ads SDK three-value holder; built from audio stages it is the audio processor
// chain (an ExoPlayer DefaultAudioProcessorChain copy) holding them first.
package app.ads;

public final class ValueHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ValueHolder(AudioStage[] stages) {
        this(stages, null, null);
    }
}
