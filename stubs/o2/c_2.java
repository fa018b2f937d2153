/* Stand-in for the ads SDK's RewardedAdLoadCallback. */
package o2;

import w1.m_2;

public abstract class c_2 {
    public void a(m_2 loadAdError) {
    }

    public void b(b_2 ad) {
    }
}
