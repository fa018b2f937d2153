/*
 * This callback is handed to the API call builder. It logs the stored data through the client's
 * service interface, then calls c(null) on the second argument.
 */
package app.telemetry;

import o3.j_2;

import w2.i_2;

import x2.s_2;

public final class TelemetryCallback implements i_2 {
    public final s_2 data;

    public TelemetryCallback(s_2 data) {
        this.data = data;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        ClientTelemetryService client = (ClientTelemetryService) clientObject;
        j_2 taskSource = (j_2) sourceObject;
        ((ClientTelemetryInterface) client.D()).logTelemetry(data);
        taskSource.c(null);
    }
}
