/* Stand-in for the engine's Game: holds the current screen and renders it each frame. */
package v0;

public abstract class h_2 {
    p_2 a;

    /** Called once when the game starts. */
    public abstract void e();

    public void f() {
        if (a != null) {
            a.e(i_2.b.c);
        }
    }

    public p_2 g() {
        return a;
    }

    public void h(p_2 screen) {
        if (a != null) {
            a.f();
        }
        // The new screen gets no show or resize call, unlike libGDX.
        a = screen;
    }
}
