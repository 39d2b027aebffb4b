// Stand-in for the ads SDK's (shrunk name) ad-request parcel: its two request fields B and D.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class g1_2 implements Parcelable {
    public static final Creator<g1_2> CREATOR = new Creator<g1_2>() {
        @Override
        public g1_2 createFromParcel(Parcel in) {
            return new g1_2(in.readString(), in.readString());
        }

        @Override
        public g1_2[] newArray(int size) {
            return new g1_2[size];
        }
    };
    public final String B;
    public final String D;

    public g1_2(String B, String D) {
        this.B = B;
        this.D = D;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(B);
        out.writeString(D);
    }
}
