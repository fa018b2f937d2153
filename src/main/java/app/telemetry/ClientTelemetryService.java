/*
 * Connection class for the telemetry service. It supplies the interface descriptor and start
 * action strings, passes the options' bundle, and turns a raw IBinder into a
 * ClientTelemetryInterface. TelemetryCallback later casts the result of D() to that interface to
 * send data.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import w2.h_2;

import x2.g_2;
import x2.v_2;

public final class ClientTelemetryService extends g_2 {
    private final v_2 options;

    public ClientTelemetryService(
            Context context,
            Looper looper,
            x2.d_2 clientSettings,
            v_2 options,
            w2.c_2 connectionCallbacks,
            h_2 connectionFailedListener
    ) {
        super(
                context,
                looper,
                270,
                clientSettings,
                connectionCallbacks,
                connectionFailedListener
        );
        this.options = options;
    }

    @Override
    protected final Bundle A() {
        return options.d();
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean I() {
        return true;
    }

    @Override
    public final int k() {
        return 203400000;
    }

    @Override
    protected final IInterface s(IBinder binder) {
        ClientTelemetryInterface service;
        // A null binder yields a null service rather than a wrapper.
        if (binder == null) {
            service = null;
        } else {
            // This descriptor must match the one returned by E(). Under standard Binder rules, a
            // service in the same process returns its local object here, and it is reused when it
            // is a ClientTelemetryInterface. Otherwise a new ClientTelemetryInterface wraps the
            // binder.
            IInterface localInterface = binder.queryLocalInterface(
                    "com.google.android.gms.common.internal.service.IClientTelemetryService"
            );
            service = localInterface instanceof ClientTelemetryInterface
                    ? (ClientTelemetryInterface) localInterface
                    : new ClientTelemetryInterface(binder);
        }
        return service;
    }

    @Override
    public final u2.d_2[] v() {
        return h3.d_2.b;
    }
}
