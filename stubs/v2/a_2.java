/* Stand-in for the Play services Api: holds the builder that makes its client. */
package v2;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    final a_3<?, O> a;

    /**
     * Drops name and key; Play services' Api keeps them.
     */
    public <C extends x2.c_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        a = builder;
    }

    /* Stand-in for the Play services Api.AbstractClientBuilder. */
    public abstract static class a_3<C extends x2.c_2, O> {
        public abstract C c(
                Context context,
                Looper looper,
                x2.d_2 clientSettings,
                O options,
                w2.c_2 connectionCallbacks,
                w2.h_2 connectionFailedListener
        );
    }

    /* Stand-in for the Play services Api.ClientKey. */
    public static final class g_2<C> {
    }
}
