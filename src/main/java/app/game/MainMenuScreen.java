/*
 * Each frame advances the title animation's clock, handles a tap, then redraws the menu. A tap
 * goes through the camera into 320 by 480 menu coordinates and, after the click sound, switches to
 * the game, high scores or the first help page; a tap outside all three does nothing.
 */
package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

/**
 * Title menu over the background, with the title animation above Play, High scores and Help.
 */
public class MainMenuScreen extends v0.p_2 {
	GameController game;
	a1.j_2 camera;
	Rectangle playButton;
	Rectangle highScoresButton;
	Rectangle helpButton;
	Vector3 touchPoint;
	float stateTime;

	public MainMenuScreen(GameController game) {
		this.game = game;

		camera = new a1.j_2(320, 480);
		camera.a.set(160, 240, 0);

		// Buttons stack 36 units apart with no gap, and each label is drawn 28 above its button's
		// bottom: PLAY at 228 in 200 to 236.
		playButton = new Rectangle(60, 200, 200, 36);
		highScoresButton = new Rectangle(60, 164, 200, 36);
		helpButton = new Rectangle(60, 128, 200, 36);
		touchPoint = new Vector3();
	}

	@Override public void e(float deltaTime) {
		stateTime += deltaTime;
		handleInput();
		drawMenu();
	}

	public void drawMenu() {
		v0.i_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.d();

		game.batch.B(camera.f);
		game.batch.t();

		game.batch.m();
		game.batch.w(Assets.backgroundRegion, 0, 0, 320, 480);
		game.batch.y();

		game.batch.x();

		game.batch.m();
		// The LOOP mode set in Assets keeps this key frame cycling as stateTime grows.
		game.batch.w(Assets.titleAnimation.getKeyFrame(stateTime), 60, 280, 200, 150);
		Assets.font.s(game.batch, "PLAY", 0, 228, 320, Align.center, false);
		Assets.font.s(game.batch, "HIGH SCORES", 0, 192, 320, Align.center, false);
		Assets.font.s(game.batch, "HELP", 0, 156, 320, Align.center, false);
		game.batch.y();
	}

	public void handleInput() {
		if(v0.i_2.d.c()) {
			camera.a(touchPoint.set(v0.i_2.d.e(), v0.i_2.d.h(), 0));
			if(playButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new GameScreen(game));
			} else if(highScoresButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new HighScoresScreen(game));
			} else if(helpButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new HelpPage1(game));
			}
		}
	}
}
