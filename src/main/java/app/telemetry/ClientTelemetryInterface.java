/*
 * Sends telemetry to a remote service through the wrapped binder, packing the interface token and
 * data into a pooled parcel.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import x2.s_2;

/**
 * Proxy for the telemetry service over its binder; each logTelemetry call is sent one-way.
 */
public final class ClientTelemetryInterface implements IInterface {
    private final IBinder binder;

    public ClientTelemetryInterface(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void logTelemetry(s_2 data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(
                    "com.google.android.gms.common.internal.service.IClientTelemetryService"
            );
            data.writeToParcel(parcel, 0);
            // First transaction, one-way with no reply parcel, so the call returns without waiting
            // for the service.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A remote failure surfaces as an unchecked exception; the parcel is still recycled.
            throw e.rethrowAsRuntimeException();
        } finally {
            parcel.recycle();
        }
    }
}
