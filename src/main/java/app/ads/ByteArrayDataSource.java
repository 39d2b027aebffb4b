/*
 * Serves a fixed in-memory byte array as a data source. open sets a read window from the request's
 * position and length, and read copies out of that window and shrinks it. close clears the open
 * state and the uri. The base class is told of opening, opened, bytes read and closing as each
 * happens.
 */
package app.ads;

import android.net.Uri;

public final class ByteArrayDataSource extends BaseDataSource {
    public final byte[] data;
    public Uri uri;
    public int readPosition;
    public int bytesRemaining;
    public boolean opened;

    public ByteArrayDataSource(byte[] data) {
        super(false);
        if (data != null) {
            boolean nonEmpty = false;
            if (data.length > 0) {
                nonEmpty = true;
            }
            // The result of the non-empty check is passed to k2_2.o.
            com.google.android.gms.internal.ads.k2_2.o(nonEmpty);
            this.data = data;
            return;
        }
        // A null array ends construction by throwing a NullPointerException.
        throw null;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        if (readLength == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        // An exhausted window reports end of input as -1. A zero-length read returns 0 before this
        // check, even at the end.
        if (remaining == 0) {
            return -1;
        }
        int min = Math.min(readLength, remaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, min);
        this.readPosition += min;
        this.bytesRemaining -= min;
        onBytesRead(min);
        return min;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        if (this.opened) {
            this.opened = false;
            onClosed();
        }
        this.uri = null;
    }

    @Override
    public final long open(DataRequest request) throws DataSourceError {
        this.uri = request.uri;
        onOpening(request);
        long position = request.position;
        int length = this.data.length;
        // The position may equal the array length, which opens an empty window. Any position past
        // the end fails with error 2008.
        if (position <= length) {
            this.readPosition = (int) position;
            int available = length - ((int) position);
            this.bytesRemaining = available;
            long requestedLength = request.length;
            if (requestedLength != -1) {
                // A known length caps the window. For example, 10 bytes opened at position 4 with
                // length 3 leave 3 bytes remaining; a length of -1 means read to the end.
                this.bytesRemaining = (int) Math.min(available, requestedLength);
            }
            this.opened = true;
            onOpened(request);
            // A known length is returned as given, even when it is larger than the bytes actually
            // available.
            long resultLength = request.length;
            if (resultLength != -1) {
                return resultLength;
            }
            return this.bytesRemaining;
        }
        throw new DataSourceError(2008);
    }
}
