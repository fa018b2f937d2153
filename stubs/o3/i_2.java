/* Stand-in for the Play services Task: a result set once, listeners told on completion. */
package o3;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    boolean a;
    T b;
    final List<d_2<T>> c = new ArrayList<>();

    public boolean n() {
        return a;
    }

    /**
     * Null before completion; Play services' getResult throws.
     */
    public T k() {
        return b;
    }

    public i_2<T> c(d_2<T> listener) {
        if (a) {
            listener.a(this);
        } else {
            c.add(listener);
        }
        return this;
    }
}
