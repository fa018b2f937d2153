/* Stand-in for the ads SDK's MobileAds: setup calls; the switch c makes every ad load fail. */
package w1;

import android.content.Context;

public class o_2 {
    public static boolean c;

    public static void a(Context context) {
    }

    public static void b(v_2 configuration) {
    }
}
