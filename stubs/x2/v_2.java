/* Stand-in for the Play services TelemetryLoggingOptions: an api name, given as a Bundle. */
package x2;

import android.os.Bundle;

public final class v_2 {
    final String a;

    public v_2(String api) {
        a = api;
    }

    public Bundle d() {
        Bundle b = new Bundle();
        b.putString("api", a);
        return b;
    }
}
