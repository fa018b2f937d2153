/* Stand-in for the Play services telemetry feature list. */
package h3;

public final class d_2 {
    public static final u2.d_2 a = new u2.d_2("CLIENT_TELEMETRY", 1L);
    public static final u2.d_2[] b = {a};
}
