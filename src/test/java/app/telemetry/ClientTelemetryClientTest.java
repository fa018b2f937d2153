/*
 * Checks that the client hands records to a bound remote service in call order and completes each
 * returned task, and what the service's s returns for null, local and foreign binders.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o3.i_2;

import x2.s_2;
import x2.t_2;
import x2.v_2;

@RunWith(RobolectricTestRunner.class)
public class ClientTelemetryClientTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ClientTelemetryService service = new ClientTelemetryService(
            context, Looper.getMainLooper(), new x2.d_2(), new v_2("test"), null, null);

    @Test
    public void bDeliversEachRecordToTheService() {
        // Robolectric answers a bind for this intent, with its package set, with the remote
        // binder, so the client reaches it without a real service.
        Intent intent = new Intent(service.F()).setPackage("com.google.android.gms");
        t_2 remote = new t_2();
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.google.android.gms", "Telemetry"), remote);
        ClientTelemetryClient client = new ClientTelemetryClient(context, new v_2("test"));

        i_2<Void> first = client.b(new s_2(7, "one"));
        i_2<Void> second = client.b(new s_2(8, "two"));
        // Both calls return before the looper runs; idle runs the queued work, after which both
        // tasks are expected to be complete.
        shadowOf(Looper.getMainLooper()).idle();

        // n is true once the task's result has been set.
        assertTrue(first.n());
        assertTrue(second.n());
        assertEquals(2, remote.a.size());
        assertEquals(7, remote.a.get(0).a);
        assertEquals("one", remote.a.get(0).b);
        assertEquals(8, remote.a.get(1).a);
        assertEquals("two", remote.a.get(1).b);
    }

    @Test
    public void sWrapsOnlyBindersWithoutTheLocalInterface() {
        assertNull(service.s(null));

        Binder local = new Binder();
        ClientTelemetryInterface own = new ClientTelemetryInterface(local);
        // Attaching the interface under the descriptor from E is expected to make s return it as
        // is, while a bare binder comes back wrapped.
        local.attachInterface(own, service.E());
        assertSame(own, service.s(local));

        Binder other = new Binder();
        assertSame(other, ((ClientTelemetryInterface) service.s(other)).asBinder());
    }
}
