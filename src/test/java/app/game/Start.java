/*
 * Starts the launcher under Robolectric, lets it run, and prints the current screen, the sizes of
 * the game view and progress bar, the progress, the level and the high-score entries.
 */
package app.game;

import android.widget.ProgressBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the game's launcher for a second and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Host host = new Host();
        // 60 frames of 16 ms idle the main looper for 960 ms.
        host.frames(60);
        ProgressBar bar = (ProgressBar) host.content.getChildAt(0);
        System.out.println("Screen: " + host.screen().getClass().getSimpleName()
                + ", game view " + host.view.getWidth() + " x " + host.view.getHeight()
                + " below a progress bar " + bar.getHeight() + " high at " + bar.getProgress() + "%");
        System.out.println("Level " + Settings.level + ", high scores " + Arrays.toString(HighScores.entries));
    }
}
