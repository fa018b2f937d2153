package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Lists the five high scores, centred on the widest label, with a back arrow to the main menu.
 */
public class HighScoresScreen extends v0.p_2 {
	GameController game;
	a1.j_2 camera;
	Rectangle backButton;
	Vector3 touchPoint;

	String[]		menuLabels;
	b1.e_2     layout;
	float labelX = 0;

	public HighScoresScreen(GameController game) {
		this.layout = new b1.e_2();
		this.game = game;

		camera = new a1.j_2(320, 480);
		camera.a.set(160, 240, 0);

		// Same 64 by 64 square at the origin as the arrow drawn in drawMenu.
		backButton = new Rectangle(0, 0, 64, 64);
		touchPoint = new Vector3();

		// initialize menu labels
		menuLabels = new String[5];
		// Labels are built once here, so a score added later shows only on a new HighScoresScreen.
		for(int i = 0; i < 5; ++i) {
			// Labels read as "1. " plus the entry, for HighScores.entries 0 to 4.
			menuLabels[i] = (i + 1) + ". " + HighScores.entries[i];
			layout.g(Assets.font, menuLabels[i]);
			labelX = Math.max(layout.d, labelX);
		}
		// labelX first holds the widest label's width; 160 minus half of it centres that label on
		// the 320-wide page: width 120 starts at 100.
		labelX = 160 - labelX / 2 + Assets.font.y() / 2;
	}

	@Override public void e(float deltaTime) {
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

		// draw labels
		game.batch.m();
		game.batch.w(Assets.headerRegion, 10, 344, 300, 33);
		float y = 230;
		// Fifth entry drawn at y 230; each earlier entry one font line further along y.
		for(int i = 4; i >= 0; --i) {
			Assets.font.m(game.batch, menuLabels[i], labelX, y);
			y += Assets.font.w();
		}

		game.batch.w(Assets.arrow, 0, 0, 64, 64);
		game.batch.y();
	}

	public void handleInput() {
		// A touch outside the back button is ignored.
		if(v0.i_2.d.c()) {
			camera.a(touchPoint.set(v0.i_2.d.e(), v0.i_2.d.h(), 0));
			if(backButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new MainMenuScreen(game));
			}
		}
	}
}
