// Stand-in for threetenbp's UnsupportedTemporalTypeException under the used name.
package temporal;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public final class UnsupportedFieldException extends UnsupportedTemporalTypeException {
    public UnsupportedFieldException(String message) {
        super(message);
    }
}
