/* Stand-in for the ads SDK's AdError: an error message. */
package w1;

public class a_2 {
    final String a;

    a_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
