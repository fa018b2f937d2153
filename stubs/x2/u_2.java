/* Stand-in for the Play services TelemetryLoggingClient. */
package x2;

import o3.i_2;

public interface u_2 {
    i_2<Void> b(s_2 data);
}
