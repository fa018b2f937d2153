/* Stand-in for the Play services BaseGmsClient: connects, runs what waited, gives the interface. */
package x2;

import android.os.IInterface;

public abstract class c_2 {
    public abstract IInterface D();

    public abstract void q(Runnable r);
}
