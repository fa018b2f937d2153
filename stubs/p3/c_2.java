/* Stand-in for the in-app review library's ReviewManager: the review info arrives later on the main looper. */
package p3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import o3.i_2;
import o3.j_2;

public class c_2 {
    public i_2<b_2> b() {
        j_2<b_2> source = new j_2<>();
        new Handler(Looper.getMainLooper()).post(() -> source.c(new b_2()));
        return source.a();
    }

    public void a(Activity activity, b_2 info) {
    }
}
