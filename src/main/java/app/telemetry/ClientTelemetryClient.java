/*
 * Submits telemetry data. b wraps the data in a TelemetryCallback inside a task-based API call and
 * returns what d gives for it.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import o3.i_2;

import x2.s_2;
import x2.u_2;
import x2.v_2;

public final class ClientTelemetryClient extends v2.e_2<v_2> implements u_2 {
    public static final int NO_FLAGS = 0;
    private static final v2.a_2.g_2<ClientTelemetryService> CLIENT_KEY = new v2.a_2.g_2<>();
    private static final v2.a_2.a_3<ClientTelemetryService, v_2> CLIENT_BUILDER = new ClientTelemetryServiceBuilder();
    /**
     * The key and builder are combined into one static API descriptor that all instances share.
     */
    private static final v2.a_2<v_2> API = new v2.a_2<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public ClientTelemetryClient(Context context, v_2 options) {
        super(context, API, options, v2.e_2.a_2.c);
    }

    @Override
    public final i_2<Void> b(s_2 data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(h3.d_2.a);
        // The call runs with the feature list given above, without asking to resolve missing
        // features.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(data));
        return d(builder.build());
    }
}
