/* Stand-in for the ads SDK's RewardedAd: loads answer later on the main looper; show runs the callback and grants a reward. */
package o2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w1.f_2;
import w1.l_2;
import w1.m_2;
import w1.o_2;

public class b_2 {
    l_2 a;

    /**
     * Ignores unit and request, unlike the SDK's load.
     */
    public static void b(Context context, String unit, f_2 request, c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (o_2.c) {
                callback.a(new m_2("No fill."));
            } else {
                callback.b(new b_2());
            }
        });
    }

    public void c(l_2 callback) {
        a = callback;
    }

    public void d(Activity activity, d_2 listener) {
        a.e();
        a.d();
        listener.a(new a_2());
        a.b();
    }
}
