package app.telemetry;

import android.content.Context;
import android.os.Looper;

import w2.h_2;

import x2.v_2;

/**
 * Builds the telemetry service client for the API; the options are handed through to the client.
 */
public final class ClientTelemetryServiceBuilder extends v2.a_2.a_3<ClientTelemetryService, v_2> {
    /**
     * Each call builds a new ClientTelemetryService, passing all six arguments on unchanged and in
     * the same order.
     */
    @Override
    public final ClientTelemetryService c(
            Context context,
            Looper looper,
            x2.d_2 clientSettings,
            v_2 options,
            w2.c_2 connectionCallbacks,
            h_2 connectionFailedListener
    ) {
        return new ClientTelemetryService(
                context,
                looper,
                clientSettings,
                options,
                connectionCallbacks,
                connectionFailedListener
        );
    }
}
