/* Stand-in for the Play services TaskCompletionSource: sets its task's result. */
package o3;

public class j_2<T> {
    final i_2<T> a = new i_2<>();

    /**
     * A second call overwrites; Play services' setResult throws.
     */
    public void c(T result) {
        a.b = result;
        a.a = true;
        for (d_2<T> listener : a.c) {
            listener.a(a);
        }
        a.c.clear();
    }

    public i_2<T> a() {
        return a;
    }
}
