/* Stand-in for the engine's Sound: reads its file; the device plays nothing, a play is logged. */
package v0;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class n_2 {
    final String a;

    public n_2(String path) {
        try (InputStream in = i_2.e.b(path)) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        a = path;
    }

    public void b() {
        Log.d("Sound", a);
    }
}
