package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Last help page; its button returns to MainMenuScreen rather than another help page.
 */
public class HelpPage5 extends v0.p_2 implements HelpScreen {
	GameController game;
	a1.j_2 camera;
	Rectangle backButton;
	Vector3 touchPoint;

	a1.m_2 helpTexture;
	b1.h_2 helpSprite;

	public HelpPage5(GameController game) {
		this.game = game;

		camera = new a1.j_2(320, 480);
		// 160, 240 is the centre of the 320 by 480 page.
		camera.a.set(160, 240, 0);

		// 64 by 64 touch area whose x range 256 to 320 ends at the page's 320 width.
		backButton = new Rectangle(256, 0, 64, 64);
		touchPoint = new Vector3();

		helpTexture = Assets.loadTexture("data/help5.png");
		helpSprite = new b1.h_2(helpTexture, 0, 0, 320, 480);
	}

	@Override public void e(float deltaTime) {
		drawPage();
		handleInput();
	}

	@Override public void f() {
		helpTexture.c();
	}

	public void drawPage() {
		a1.f_2 gl = v0.i_2.g;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.d();

		game.batch.B(camera.f);
		game.batch.t();

		game.batch.m();
		game.batch.w(helpSprite, 0, 0, 320, 480);
		game.batch.y();

		game.batch.x();

		game.batch.m();
		game.batch.w(Assets.arrow, 320, 0, -64, 64);
		game.batch.y();

		gl.glDisable(GL20.GL_BLEND);
	}

	public void handleInput() {
		if(v0.i_2.d.c()) {
			camera.a(touchPoint.set(v0.i_2.d.e(), v0.i_2.d.h(), 0));
			if(backButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new MainMenuScreen(game));
			}
		}
	}
}
