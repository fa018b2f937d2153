/* Stand-in for the ads SDK's InterstitialAd: loads answer later on the main looper; show runs the callback. */
package h2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w1.f_2;
import w1.l_2;
import w1.m_2;
import w1.o_2;

public class a_2 {
    l_2 a;

    /**
     * Ignores unit and request, unlike the SDK's load.
     */
    public static void b(Context context, String unit, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (o_2.c) {
                callback.a(new m_2("No fill."));
            } else {
                callback.b(new a_2());
            }
        });
    }

    public void c(l_2 callback) {
        a = callback;
    }

    public void e(Activity activity) {
        a.e();
        a.d();
        a.b();
    }
}
