/*
 * Shows a scripted dialogue one line at a time over a fixed 320 by 480 view. Each touch advances
 * to the next line, and a touch after the final line logs an event and switches to the game
 * screen.
 */
package app.game;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;

public class LevelScreen extends v0.p_2 {
    String[] dialogue = {"Princess: Oh dear!\n What have you done?", "Bob: I came to \nrescue you!", "Princess: Oh Bob,\nlets go fast,\nbefore the\ndemons return", "Bob: Lets go", "Princess: Oh no \nThey returned fast\nNow they will\n take me higher", "Princess: Save me\nBob", "Bob: I will save\nyou princess"};
    GameController controller;
    a1.j_2 camera;
    b1.h_2 bubble;
    /**
     * Index into dialogue of the line now shown, starting at 0.
     */
    int lineIndex = 0;

    public LevelScreen(GameController gameController) {
        this.controller = gameController;
        this.camera = new a1.j_2();
        this.camera.c(false, 320.0f, 480.0f);
        this.bubble = new b1.h_2(Assets.sheet.c(), 210, 122, -40, 38);
    }

    @Override
    public void e(float delta) {
        // Each touch shows the next line; after the last one the game screen opens.
        if (v0.i_2.d.c()) {
            this.lineIndex++;
            if (this.lineIndex == this.dialogue.length) {
                this.controller.platform.logEvent("LEVEL_END", Settings.level, Settings.highScore, 0);
                // Rendering continues below in this same frame after the screen switch, so
                // stepping back keeps dialogue[lineIndex] inside the array.
                this.lineIndex--;
                this.controller.h(new GameScreen(this.controller));
            }
        }
        v0.i_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.d();
        this.controller.batch.B(this.camera.f);
        this.controller.batch.m();
        this.controller.batch.v(Assets.background, 0.0f, 0.0f);
        this.controller.batch.w(Assets.portrait, 60.0f, 120.0f, 200.0f, 200.0f);
        this.controller.batch.v(Assets.walkAnimation.getFrame(0.0f, 0), 120.0f, 200.0f);
        Assets.font.s(this.controller.batch, this.dialogue[this.lineIndex], 0.0f, 400.0f, 320.0f, Align.center, false);
        this.controller.batch.v(this.bubble, 150.0f, 200.0f);
        this.controller.batch.y();
    }
}
