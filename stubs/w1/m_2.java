/* Stand-in for the ads SDK's LoadAdError: the error an ad load fails with. */
package w1;

public class m_2 extends a_2 {
    public m_2(String a) {
        super(a);
    }

    public String c() {
        return a;
    }
}
