/*
 * Runs one level a frame: while the world runs, taps become projectiles, the world steps with the
 * sideways input, the camera climbs and progress is reported; a finish leads to LevelScreen, and a
 * fall records the score and waits for a tap. Every frame ends in draw(), with the world seen
 * through a 10 by 15 unit camera and the text through a 320 by 480 one.
 */
package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

import java.util.List;

/**
 * Plays one level: the camera follows the player up, a tap throws a projectile, the finish leads
 * to the story, and a fall to the game-over choices.
 */
public class GameScreen extends v0.p_2 {
    GameController game;
    GameWorld world;
    a1.j_2 camera;
    a1.j_2 uiCamera;
    Vector3 touchPoint;
    Rectangle continueButton;
    Rectangle watchAdButton;
    float stateTime;
    final b1.h_2 platformRegion = new b1.h_2(Assets.sheet.c(), 0, 128, 64, 16);
    final b1.h_2 flyerRegion = new b1.h_2(Assets.sheet.c(), 64, 128, 32, 32);
    final b1.h_2 cloudRegion = new b1.h_2(Assets.sheet.c(), 96, 128, 64, 32);
    final b1.h_2 ringRegion = new b1.h_2(Assets.sheet.c(), 160, 128, 32, 32);
    final b1.h_2 spikeRegion = new b1.h_2(Assets.sheet.c(), 192, 128, 32, 32);
    final b1.h_2 gemRegion = new b1.h_2(Assets.sheet.c(), 224, 128, 32, 32);
    final b1.h_2 heartRegion = new b1.h_2(Assets.sheet.c(), 0, 160, 32, 32);
    final b1.h_2 starRegion = new b1.h_2(Assets.sheet.c(), 32, 160, 32, 32);
    final b1.h_2 finishRegion = new b1.h_2(Assets.sheet.c(), 64, 160, 128, 16);
    final b1.h_2 projectileRegion = new b1.h_2(Assets.sheet.c(), 192, 160, 16, 16);

    public GameScreen(GameController game) {
        this.game = game;
        this.world = new GameWorld(new GameWorld.GameWorldListener() {
            @Override
            public void onFlyerHit() {
                Assets.playSound(Assets.flyerSound);
            }

            @Override
            public void onHazardHit() {
                Assets.playSound(Assets.hazardSound);
            }

            @Override
            public void onPlatformLanded() {
                Assets.playSound(Assets.jumpSound);
            }

            @Override
            public void onRingCollected() {
                Assets.playSound(Assets.ringSound);
            }
        });
        // The world camera shows 10 by 15 units; the UI camera the 320 by 480 page.
        this.camera = new a1.j_2(GameObject.WORLD_WIDTH, 15.0f);
        // This y only rises, to the player's highest y, and draw() puts the background 7.5 below
        // it, so the view follows a climb but never scrolls back down.
        this.camera.a.set(5.0f, 7.5f, 0.0f);
        this.uiCamera = new a1.j_2();
        this.uiCamera.c(false, 320.0f, 480.0f);
        this.touchPoint = new Vector3();
        this.continueButton = new Rectangle(60.0f, 200.0f, 200.0f, 40.0f);
        this.watchAdButton = new Rectangle(60.0f, 140.0f, 200.0f, 40.0f);
        game.platform.logEvent("SHOW_PROGRESS_BAR", Settings.level, 0, 0);
    }

    @Override
    public void e(float delta) {
        this.stateTime += delta;
        // State 0 is running and 2 game over; state 1 does neither, because updateRunning switched
        // screens in the frame it appeared.
        if (this.world.state == 0) {
            updateRunning(delta);
        } else if (this.world.state == 2) {
            updateGameOver();
        }
        draw();
    }

    @Override
    public void f() {
        this.game.platform.logEvent("HIDE_PROGRESS_BAR", Settings.level, this.world.score, 0);
    }

    private void updateRunning(float delta) {
        Player player = this.world.player;
        // Added before the world update, so this same step already moves and checks it.
        if (v0.i_2.d.c()) {
            this.world.projectiles.add(new Projectile(player.position.x, player.position.y));
        }
        // The second argument is the sideways input: in GameScreenTest an accelerometer x of 5
        // makes the player's x shrink.
        this.world.update(delta, v0.i_2.d.a());
        this.camera.a.y = Math.max(this.camera.a.y, player.position.y);
        // Percent climbed, truncated: distance 40 on a 150-unit level gives 26.
        this.game.platform.logEvent("UPDATE_PROGRESS_BAR", Settings.level, this.world.score, (int) (this.world.distance * 100.0f / GameWorld.levelLength));
        if (this.world.state == 1) {
            Settings.highScore = Math.max(Settings.highScore, this.world.score);
            this.game.h(new LevelScreen(this.game));
        } else if (this.world.state == 2) {
            // Game over saves the best score and table, then asks for a rewarded ad, on which the
            // Watch ad choice depends.
            Settings.highScore = Math.max(Settings.highScore, this.world.score);
            HighScores.add(this.world.score);
            Settings.save();
            this.game.platform.logEvent("GAME_OVER", Settings.level, this.world.score, 0);
            this.game.platform.logEvent("LOAD_REWARDED_AD", Settings.level, this.world.score, 0);
        }
    }

    /**
     * Each tap has one outcome, tried in order: Continue needs a reward left, Watch ad needs a
     * loaded ad, and any other tap, even on a button whose condition fails, goes to the main menu.
     */
    private void updateGameOver() {
        if (!v0.i_2.d.c()) {
            return;
        }
        // The touch goes through the UI camera before the 320 by 480 button rectangles are tested.
        this.uiCamera.a(this.touchPoint.set(v0.i_2.d.e(), v0.i_2.d.h(), 0.0f));
        GamePlatform platform = this.game.platform;
        if (platform.getRewardCount() > 0 && this.continueButton.contains(this.touchPoint.x, this.touchPoint.y)) {
            Assets.playSound(Assets.clickSound);
            platform.logEvent("LIFE_USED", Settings.level, this.world.score, 0);
            // Spends a reward and puts the player back at the world's distance with a fresh jump:
            // distance 20 restarts near y 20, moving up.
            this.world.cleanUpBehind();
            this.world.player.position.y = this.world.distance;
            this.world.player.jump();
            this.world.state = 0;
        } else if (platform.isRewardedAdLoaded() && this.watchAdButton.contains(this.touchPoint.x, this.touchPoint.y)) {
            Assets.playSound(Assets.clickSound);
            platform.logEvent("SHOW_REWARDED_AD", Settings.level, this.world.score, 0);
        } else {
            platform.logEvent("SHOW_FULLSCREEN_AD", Settings.level, this.world.score, 0);
            this.game.h(new MainMenuScreen(this.game));
        }
    }

    /**
     * The background has a batch pass of its own; in the next pass later lists cover earlier ones,
     * so the player is drawn on top.
     */
    private void draw() {
        b1.f_2 batch = this.game.batch;
        v0.i_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.d();
        batch.B(this.camera.f);
        batch.t();
        batch.m();
        batch.w(Assets.backgroundRegion, 0.0f, this.camera.a.y - 7.5f, GameObject.WORLD_WIDTH, 15.0f);
        batch.y();
        batch.x();
        batch.m();
        draw(this.world.clouds, this.cloudRegion);
        draw(this.world.platforms, this.platformRegion);
        draw(this.world.flyers, this.flyerRegion);
        draw(this.world.rings, this.ringRegion);
        draw(this.world.spikes, this.spikeRegion);
        draw(this.world.gems, this.gemRegion);
        draw(this.world.hearts, this.heartRegion);
        draw(this.world.stars, this.starRegion);
        draw(this.world.projectiles, this.projectileRegion);
        draw(List.of(this.world.finishLine), this.finishRegion);
        draw(List.of(this.world.player), Assets.walkAnimation.getFrame(this.stateTime, 0));
        batch.y();
        this.uiCamera.d();
        batch.B(this.uiCamera.f);
        batch.m();
        Assets.font.m(batch, "SCORE: " + this.world.score, 16.0f, 470.0f);
        if (this.world.state == 2) {
            // Labels sit inside their buttons, 230 within 200 to 240 and 170 within 140 to 180,
            // and show under the same conditions updateGameOver checks.
            Assets.font.s(batch, "GAME OVER", 0.0f, 300.0f, 320.0f, Align.center, false);
            if (this.game.platform.getRewardCount() > 0) {
                Assets.font.s(batch, "CONTINUE", 0.0f, 230.0f, 320.0f, Align.center, false);
            }
            if (this.game.platform.isRewardedAdLoaded()) {
                Assets.font.s(batch, "WATCH AD", 0.0f, 170.0f, 320.0f, Align.center, false);
            }
        }
        batch.y();
    }

    /**
     * Each object is stretched to its bounds, so bounds size sets drawn size.
     */
    private void draw(List<? extends GameObject> objects, b1.h_2 region) {
        for (GameObject object : objects) {
            this.game.batch.w(region, object.bounds.x, object.bounds.y, object.bounds.width, object.bounds.height);
        }
    }
}
