/*
 * Host hooks for event logging, back presses and reward state.
 */
package app.game;

public interface GamePlatform {
    void logEvent(String event, int level, int score, int progress);

    int getRewardCount();

    boolean isBackPressed();

    boolean isRewardedAdLoaded();
}
