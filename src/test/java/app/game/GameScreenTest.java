/*
 * Drives the app in Robolectric through Host taps and frames: one test plays level 1 to the finish
 * and through LevelScreen into level 2; the other falls to game over, earns a reward with the ad
 * button, spends it on Continue, then reads the saved score from a fresh Host.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    final Host host = new Host();
    final ProgressBar bar = (ProgressBar) host.content.getChildAt(0);

    GameWorld play() {
        // (160, 218) falls inside the menu's Play button, 200 to 236.
        host.tap(160, 218);
        return ((GameScreen) host.screen()).world;
    }

    boolean logged(String event) {
        // An event counts as sent once a FirebaseAnalytics log line starts with its name and a
        // space.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(event + " "));
    }

    @Test
    public void playsToTheFinishAndTheStoryStartsTheNextLevel() {
        GameWorld world = play();
        assertEquals(100, GameWorld.levelLength, 0);
        SensorManager sensors = (SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {5, 0, 0}).build());
        float x = world.player.position.x;
        host.frames(40);
        assertTrue(world.player.position.x < x);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getProgress() > 0);

        // One unit below the finish and rising at 5, the player reaches it within the ten frames.
        world.player.position.y = world.finishLine.position.y - 1;
        world.player.velocity.y = 5;
        host.frames(10);
        assertTrue(host.screen() instanceof LevelScreen);
        assertEquals(View.GONE, bar.getVisibility());
        Settings.load();
        assertEquals(2, Settings.level);
        for (int i = 0; i < 7; i++) {
            host.tap(160, 240);
        }
        assertTrue(logged("LEVEL_END"));
        assertTrue(host.screen() instanceof GameScreen);
        // Level 2 gives 2 × 50 + 50 = 150.
        assertEquals(150, GameWorld.levelLength, 0);
    }

    @Test
    public void gameOverOffersAnAdThenContinue() {
        GameWorld world = play();
        world.score = 30;
        world.distance = 20;
        // Distance 20 puts the loss line at 12.5, distance minus 7.5 as GameWorldTest shows, and
        // two frames reach game over.
        host.frames(2);
        assertEquals(2, world.state);
        assertTrue(logged("GAME_OVER"));
        int lives = host.activity.getRewardCount();
        // 160 lies inside Watch ad (140 to 180) and 220 inside Continue (200 to 240).
        host.tap(160, 160);
        assertEquals(lives + 1, host.activity.getRewardCount());
        host.tap(160, 220);
        assertEquals(lives, host.activity.getRewardCount());
        assertEquals(0, world.state);
        assertEquals(20, world.player.position.y, 1);
        host.frames(1);
        assertTrue(world.player.velocity.y > 0);

        Host restarted = new Host();
        restarted.tap(160, 182);
        assertEquals("1. 30", ((HighScoresScreen) restarted.screen()).menuLabels[0]);
    }
}
