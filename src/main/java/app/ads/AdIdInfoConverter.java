/*
 * Turns an AdvertisingInfo value into an AdIdInfo that u_2.o makes into the AsyncResult. A null
 * input still gives an AdIdInfo, with null id and -1.
 */
package app.ads;

public final class AdIdInfoConverter implements AsyncTransform {
    public static final AdIdInfoConverter INSTANCE = new AdIdInfoConverter();

    @Override
    public final AsyncResult convert(Object obj) {
        identifier.AdvertisingInfo info = (identifier.AdvertisingInfo) obj;
        if (info == null) {
            return com.google.android.gms.internal.ads.u_2.o(new AdIdInfo(null, -1, 0));
        }
        return com.google.android.gms.internal.ads.u_2.o(new AdIdInfo(info.id, info.limitTracking, 0));
    }
}
