/*
 * Runs the launcher with the ad, review and analytics stubs and sends it game events, checking
 * analytics and ad log lines, the reward count, the progress bar and the back-press flag; stub
 * loads answer on the main looper, so most steps idle it before asserting.
 */
package com.seltaza.superjumper.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherEventsTest {
    private AndroidLauncher a;

    private void start() {
        // Setup queues the first ad loads, and idle lets them answer.
        a = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void send(String event, int level, int progress) {
        a.logEvent(event, level, 7, progress);
        idle();
    }

    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) {
            n += i.msg.startsWith(msg) ? 1 : 0;
        }
        return n;
    }

    private static int count(String event) {
        // The analytics stub logs the name, a space and the bundle, so the trailing space makes a
        // match cover the whole event name rather than any name that begins with it.
        return count("FirebaseAnalytics", event + " ");
    }

    @After
    public void reset() {
        // The switch is static, so it is cleared after each test to keep failing loads from
        // reaching later tests.
        w1.o_2.c = false;
    }

    @Test
    public void eventsDriveAdsRewardsBarAndBack() {
        start();
        assertEquals(1, count("FULLSCREEN_AD_FULLSCREEN_LOADED"));
        assertTrue(a.isRewardedAdLoaded());
        send("LEVEL_END", 1, 0);
        assertEquals(1, count("FULLSCREEN_AD_FULLSCREEN_CONTENT"));
        assertEquals(1, count("FULLSCREEN_AD_IMPRESSION"));
        // A second LOADED line is expected after the show, from a load answered during the idle in
        // send.
        assertEquals(2, count("FULLSCREEN_AD_FULLSCREEN_LOADED"));

        int r = a.getRewardCount();
        a.logEvent("SHOW_REWARDED_AD", 1, 7, 0);
        assertEquals(1, count("VIEW_REWARD_AD_BTN_CLICKED"));
        // Only the first queued task runs, which is enough for the reward; the reload stays
        // queued, so no rewarded ad is loaded until the next idle.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(r + 1, a.getRewardCount());
        assertFalse(a.isRewardedAdLoaded());
        idle();
        assertTrue(a.isRewardedAdLoaded());
        send("LIFE_USED", 1, 0);
        assertEquals(r, a.getRewardCount());
        int loads = count("TAG", "Ad was loaded.");
        send("LOAD_REWARDED_AD", 1, 0);
        // With a rewarded ad already loaded, this request must log no further load.
        assertEquals(loads, count("TAG", "Ad was loaded."));

        ViewGroup content = a.findViewById(android.R.id.content);
        ProgressBar bar = (ProgressBar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        send("HIDE_PROGRESS_BAR", 1, 0);
        assertEquals(View.GONE, bar.getVisibility());
        send("SHOW_PROGRESS_BAR", 1, 0);
        send("UPDATE_PROGRESS_BAR", 1, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());

        a.onBackPressed();
        assertTrue(a.isBackPressed());
        send("CONTINUE_BACK_PRESS", 1, 0);
        send("RESET_CONTINUE_BACK_PRESS", 1, 0);
        a.onBackPressed();
        send("CONTINUE_BACK_PRESS", 1, 0);
        // Once RESET_BACKPRESSED clears the flag, one back does not finish, but a back after
        // CONTINUE_BACK_PRESS does.
        send("RESET_BACKPRESSED", 1, 0);
        assertFalse(a.isBackPressed());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        send("CONTINUE_BACK_PRESS", 1, 0);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void levelTwoRequestsReviewOnceThenGameOverAndBackLaunchIt() {
        start();
        // The level-2 event is sent without idling and level 3 then runs with idle; the review
        // info loads once, and only one interstitial shows across the two events.
        a.logEvent("LEVEL_END", 2, 7, 0);
        send("LEVEL_END", 3, 0);
        assertEquals(1, count("REVIEW_TASK_LOADED"));
        assertEquals(1, count("FULLSCREEN_AD_FULLSCREEN_CONTENT"));
        send("GAME_OVER", 3, 0);
        assertEquals(1, count("REVIEW_FLOW_LANUCHED"));
        a.onBackPressed();
        idle();
        // A back after game over launches the review flow a second time.
        assertEquals(2, count("REVIEW_FLOW_LANUCHED"));
    }

    @Test
    public void failedLoadsLeaveNothingToShow() {
        // The switch is set before start, so the first interstitial and rewarded loads both answer
        // with an error.
        w1.o_2.c = true;
        start();
        assertEquals(1, count("FULLSCREEN_AD_FAILED"));
        assertFalse(a.isRewardedAdLoaded());
        send("SHOW_FULLSCREEN_AD", 1, 0);
        assertEquals(0, count("FULLSCREEN_AD_FULLSCREEN_CONTENT"));
        w1.o_2.c = false;
        send("LOAD_REWARDED_AD", 1, 0);
        assertTrue(a.isRewardedAdLoaded());
    }
}
