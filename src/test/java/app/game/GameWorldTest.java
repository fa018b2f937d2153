/*
 * Tests GameWorld with its generated contents cleared and the finish out of reach, placing objects
 * by hand and stepping the world, then checks how new worlds scale with Settings.level; that field
 * is static, so tearDown resets it to 1.
 */
package app.game;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {
    int landed, hazards;
    GameWorld world;

    @Before
    public void setUp() {
        // Sets the file access Settings uses before any world is built.
        v0.i_2.e = new v0.e_2(RuntimeEnvironment.getApplication());
        world = new GameWorld(new GameWorld.GameWorldListener() {
            public void onFlyerHit() {}
            public void onHazardHit() { hazards++; }
            public void onPlatformLanded() { landed++; }
            public void onRingCollected() {}
        });
        for (List<?> l : List.of(world.platforms, world.flyers, world.spikes, world.gems,
                world.hearts, world.stars, world.rings, world.clouds)) {
            l.clear();
        }
        world.finishLine = new FinishLine(5, 1000);
    }

    @After
    public void tearDown() {
        Settings.level = 1;
    }

    /**
     * Sets height and vertical speed, then steps 0.001 s with no sideways input, so positions
     * barely move before collisions are checked.
     */
    void put(float y, float vy) {
        world.player.position.y = y;
        world.player.velocity.y = vy;
        world.update(0.001f, 0);
    }

    @Test
    public void landsOnlyWhileFallingAndCrumblingPlatformsDrop() {
        world.platforms.add(new Platform(0, 5, 5));
        // Rising at 5 does not land; a landing would set speed 11, hence the check below 6.
        put(5.3f, 5);
        assertEquals(0, landed);
        assertTrue(world.player.velocity.y < 6);
        put(5.3f, -1);
        assertEquals(1, landed);
        assertEquals(11, world.player.velocity.y, 0);

        world.platforms.clear();
        // The crumbling platform survives 0.5 s and is gone after 1.0 s; the intact one stays.
        Platform kept = new Platform(0, 5, 300);
        Platform p = new Platform(0, 5, 200);
        p.crumble();
        world.platforms.add(kept);
        world.platforms.add(p);
        world.update(0.5f, 0);
        assertTrue(world.platforms.contains(p));
        world.update(0.5f, 0);
        assertEquals(List.of(kept), world.platforms);
    }

    @Test
    public void finishRaisesLevelAndFallingTooFarEnds() {
        world.distance = 20;
        // With distance 20 the loss line is 12.5: y 12.6 keeps running, 12.4 ends the game.
        put(12.6f, 0);
        assertEquals(0, world.state);
        put(12.4f, 0);
        assertEquals(2, world.state);

        world.finishLine = new FinishLine(5, 15);
        world.state = 0;
        Settings.level = 3;
        // Touching the finish sets state 1 and raises the level, 3 to 4.
        put(15, 0);
        assertEquals(1, world.state);
        assertEquals(4, Settings.level);
    }

    @Test
    public void projectileClearsOneHazardAndCleanUpKeepsOutsideBand() {
        // At x 1 the player touches nothing, so the one hazard event comes from the projectile,
        // which removes itself and one of the two hazards it overlaps.
        world.player.position.x = 1;
        world.spikes.add(new Spike(8, 10));
        world.gems.add(new Gem(8, 10));
        world.projectiles.add(new Projectile(8, 10));
        put(5, 0);
        assertEquals(1, hazards);
        assertEquals(1, world.spikes.size() + world.gems.size());
        assertTrue(world.projectiles.isEmpty());

        world.spikes.clear();
        world.gems.clear();
        // With distance 50, objects 9 units away (41, 59) or nearer go, while those 11.5 away
        // (38.5, 61.5) stay, in all four lists.
        world.distance = 50;
        for (float y : new float[] {38.5f, 41, 49, 59, 61.5f}) {
            world.spikes.add(new Spike(5, y));
            world.gems.add(new Gem(5, y));
            world.hearts.add(new Heart(5, y));
            world.stars.add(new Star(5, y));
        }
        world.cleanUpBehind();
        for (List<? extends GameObject> l : List.of(world.spikes, world.gems, world.hearts, world.stars)) {
            assertEquals(2, l.size());
            assertEquals(38.5f, l.get(0).position.y, 0);
            assertEquals(61.5f, l.get(1).position.y, 0);
        }
    }

    @Test
    public void generateLevelScalesWithLevel() {
        // 121 is JUMP_VELOCITY 11 squared; the first two platforms are expected a quarter of this
        // apart up to level 4, a third from level 5.
        float jump = 121f / 24f;
        for (int level = 1; level <= 5; level++) {
            Settings.level = level;
            int stars = 0, gems = 0, hearts = 0, spikes = 0;
            for (int n = 0; n < 10; n++) {
                GameWorld w = new GameWorld(null);
                assertEquals(level * 50 + 50, GameWorld.levelLength, 0);
                float top = 0;
                for (Platform p : w.platforms) top = Math.max(top, p.position.y);
                assertTrue(w.finishLine.position.y > top);
                assertEquals(level <= 4 ? jump / 4 : jump / 3,
                        w.platforms.get(1).position.y - w.platforms.get(0).position.y, 1e-4);
                stars += w.stars.size();
                gems += w.gems.size();
                hearts += w.hearts.size();
                spikes += w.spikes.size();
            }
            // Across ten worlds, stars and spikes first appear at level 2, gems at 3, hearts at 4.
            assertEquals(level >= 2, stars > 0);
            assertEquals(level >= 2, spikes > 0);
            assertEquals(level >= 3, gems > 0);
            assertEquals(level >= 4, hearts > 0);
        }
    }
}
