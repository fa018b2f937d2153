/*
 * Drives the launcher through Host, tapping page coordinates and idling frames, and checks which
 * screen the game holds after each step: the menu at start, high scores and back, the five help
 * pages in turn, and the back key returning to the menu before it finishes the activity.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own activity.
     */
    final Host host = new Host();

    @Test
    public void startsOnTheMenuBelowTheProgressBar() {
        host.frames(2);
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertEquals(host.content.getChildAt(0).getBottom(), host.view.getTop());
        assertEquals(1, Settings.level);
    }

    @Test
    public void highScoresListsFiveEntriesAndItsArrowReturns() {
        // Host measures y up from the bottom, so on a 480-pixel-high view y 182 lands (1 -
        // 182/480) × 480 = 298 pixels from the top.
        host.tap(160, 182);
        HighScoresScreen scores = (HighScoresScreen) host.screen();
        assertArrayEquals(new String[] {"1. 0", "2. 0", "3. 0", "4. 0", "5. 0"}, scores.menuLabels);
        host.tap(32, 32);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void helpArrowStepsThroughThePagesToTheMenu() {
        host.tap(160, 146);
        for (Class<?> page : new Class<?>[] {HelpPage1.class, HelpPage2.class, HelpPage3.class, HelpPage4.class, HelpPage5.class}) {
            assertEquals(page, host.screen().getClass());
            // Each tap at the bottom-right corner is expected to move one page on, and the fifth
            // leads back to the menu.
            host.tap(288, 32);
        }
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void backReturnsToTheMenuThenFinishes() {
        host.tap(160, 146);
        host.tap(288, 32);
        host.activity.onBackPressed();
        host.frames(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertFalse(host.activity.isFinishing());
        host.activity.onBackPressed();
        host.frames(1);
        assertTrue(host.activity.isFinishing());
    }
}
