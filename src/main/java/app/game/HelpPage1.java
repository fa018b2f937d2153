package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * First of five help pages; its button leads to HelpPage2, and the fifth page returns to
 * MainMenuScreen.
 */
public class HelpPage1 extends v0.p_2 implements HelpScreen {
	GameController game;
	a1.j_2 camera;
	Rectangle backButton;
	Vector3 touchPoint;

	a1.m_2 helpTexture;
	b1.h_2 helpSprite;

	public HelpPage1(GameController game) {
		this.game = game;

		camera = new a1.j_2();
		camera.c(false, 320, 480);

		backButton = new Rectangle(256, 0, 64, 64);
		touchPoint = new Vector3();

        helpTexture = Assets.loadTexture("data/help1.png");
        helpSprite = new b1.h_2(helpTexture, 0, 0, 320, 480);
	}

	@Override public void e(float deltaTime) {
		// Drawing comes before input, so a tap that changes page acts after this frame has been
		// drawn.
		drawPage();
		handleInput();
	}

	@Override public void f() {
        helpTexture.c();
	}

	public void drawPage() {
		a1.f_2 gl = v0.i_2.g;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, v0.i_2.b.getWidth(), v0.i_2.b.getHeight());

		camera.d();

		game.batch.B(camera.f);
		game.batch.t();

		game.batch.m();
        game.batch.v(helpSprite, 0, 0);
		game.batch.y();

		game.batch.x();

		game.batch.m();
		game.batch.w(Assets.arrow, 320, 0, -64, 64);
		game.batch.y();
	}

	public void handleInput() {
		if(v0.i_2.d.c()) {
			camera.a(touchPoint.set(v0.i_2.d.e(), v0.i_2.d.h(), 0));
			if(backButton.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.h(new HelpPage2(game));
			}
		}
	}
}
