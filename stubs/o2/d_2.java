/* Stand-in for the ads SDK's OnUserEarnedRewardListener. */
package o2;

public interface d_2 {
    void a(a_2 reward);
}
