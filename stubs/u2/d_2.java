/* Stand-in for the Play services Feature: a named, versioned feature of the service. */
package u2;

public final class d_2 {
    /**
     * Name and version are dropped; Play services' Feature keeps them.
     */
    public d_2(String name, long version) {
    }
}
