/* Stand-in for the engine's Gdx: the host fills these when the game starts. */
package v0;

public class i_2 {
    public static c_2 a;
    public static j_2 b;
    public static k_2 d;
    public static e_2 e;
    public static a1.f_2 g;
}
