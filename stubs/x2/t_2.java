/* Stand-in for the remote telemetry service (its Binder): keeps each TelemetryData it is sent. */
package x2;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class t_2 extends Binder {
    public final List<s_2> a = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(
                "com.google.android.gms.common.internal.service.IClientTelemetryService");
        a.add(s_2.CREATOR.createFromParcel(data));
        return true;
    }
}
