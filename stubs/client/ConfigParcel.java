// Stand-in for the ads client's configuration parcel: one string.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel implements Parcelable {
    public static final Creator<ConfigParcel> CREATOR = new Creator<ConfigParcel>() {
        @Override
        public ConfigParcel createFromParcel(Parcel in) {
            return new ConfigParcel(in.readString());
        }

        @Override
        public ConfigParcel[] newArray(int size) {
            return new ConfigParcel[size];
        }
    };
    public final String name;

    public ConfigParcel(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
