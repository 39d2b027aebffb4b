// Stand-in for the ads player's descriptor bytes holder (cf. ExoPlayer's TS EsInfo).
package data;

public final class ByteSource {
    public final Object bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }
}
