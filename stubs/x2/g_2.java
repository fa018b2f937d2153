/* Stand-in for the Play services GmsClient: binds the service named by F, keeps its interface. */
package x2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the service whose action F gives and runs queued work once connected; the constructor
 * ignores all but the context, unlike the Play services client, which uses them.
 */
public abstract class g_2 extends c_2 {
    final Context a;
    IInterface b;
    final List<Runnable> c = new ArrayList<>();

    public g_2(
            Context context,
            Looper looper,
            int id,
            d_2 settings,
            w2.c_2 callbacks,
            w2.h_2 listener
    ) {
        a = context;
    }

    protected abstract Bundle A();

    protected abstract String E();

    protected abstract String F();

    protected abstract boolean I();

    public abstract int k();

    protected abstract IInterface s(IBinder binder);

    public abstract u2.d_2[] v();

    @Override
    public IInterface D() {
        return b;
    }

    @Override
    public void q(Runnable r) {
        if (b != null) {
            r.run();
            return;
        }
        c.add(r);
        if (c.size() > 1) {
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                b = s(binder);
                for (Runnable waiting : c) {
                    waiting.run();
                }
                c.clear();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(F()).setPackage("com.google.android.gms");
        a.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
