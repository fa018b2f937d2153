/* Stand-in for the Play services TelemetryData: an api id and a payload, parcelable. */
package x2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an int and a string, unlike TelemetryData, which carries method invocations.
 */
public final class s_2 implements Parcelable {
    public static final Creator<s_2> CREATOR = new Creator<s_2>() {
        @Override
        public s_2 createFromParcel(Parcel p) {
            return new s_2(p.readInt(), p.readString());
        }

        @Override
        public s_2[] newArray(int n) {
            return new s_2[n];
        }
    };

    public final int a;
    public final String b;

    public s_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(a);
        p.writeString(b);
    }
}
