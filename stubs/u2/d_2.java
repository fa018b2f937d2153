/* Stand-in for the Play services Feature: a name and a version. */
package u2;

public final class d_2 {
    final String a;
    final long b;

    public d_2(String name, long version) {
        a = name;
        b = version;
    }
}
