/* Stand-in for the Play services GoogleApi: builds its client once, runs calls once connected. */
package v2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.TaskApiCall;

import o3.i_2;
import o3.j_2;

public class e_2<O> {
    final x2.c_2 a;

    public e_2(Context context, v2.a_2<O> api, O options, a_2 settings) {
        // Ignores settings and passes null callbacks, unlike Play services.
        a = api.a.c(context, Looper.getMainLooper(), new x2.d_2(), options, null, null);
    }

    protected <R> i_2<R> d(TaskApiCall call) {
        j_2<R> source = new j_2<>();
        a.q(() -> call.a(a, source));
        return source.a();
    }

    /* Stand-in for the Play services GoogleApi.Settings. */
    public static class a_2 {
        public static final a_2 c = new a_2();
    }
}
