/* Stand-in for the ads SDK's RequestConfiguration and its builder. */
package w1;

public class v_2 {
    public static class a_2 {
        public v_2 a() {
            return new v_2();
        }
    }
}
