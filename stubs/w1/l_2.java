/* Stand-in for the ads SDK's FullScreenContentCallback: events of a shown ad. */
package w1;

public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
