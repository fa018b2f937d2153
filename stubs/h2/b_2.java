/* Stand-in for the ads SDK's InterstitialAdLoadCallback. */
package h2;

import w1.m_2;

public abstract class b_2 {
    public void a(m_2 loadAdError) {
    }

    public void b(a_2 ad) {
    }
}
