/* Stand-in for the engine's Array. */
package g1;

import java.util.ArrayList;

public class a_2<T> extends ArrayList<T> {
    public void e(T item) {
        add(item);
    }
}
