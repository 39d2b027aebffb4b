// Stand-in: zxing-android-embedded's BarcodeResult (shrunk name): a = the zxing Result (a = text,
// b = rawBytes, d = format, e = resultMetadata), b = sourceData.
package pj;

import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class b_2 {
    public a_2 a;
    public o_2 b;

    public static final class a_2 {
        public String a;
        public byte[] b;
        public Object d;
        public Map<ResultMetadataType, Object> e;
    }
}
