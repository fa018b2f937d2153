package app.game;

/**
 * Top-level game object; owns the shared sprite batch and the platform link used by every screen.
 */
public class GameController extends v0.h_2 {

    public GamePlatform platform;
    public b1.f_2 batch;

    public GameController(GamePlatform gamePlatform) {
        this.platform = gamePlatform;
    }

    @Override
    public void e() {
        // The batch must exist before any screen is made, since screens draw through it.
        batch = new b1.f_2();
        Settings.load();
        Assets.load();
        // Settings and assets are loaded first, as the menu and later screens read them.
        h(new MainMenuScreen(this));
    }

    @Override
    public void f() {
        // The base step runs first, so the current screen renders before back is handled.
        super.f();
        if (platform.isBackPressed()) {
            // Back on an inner screen returns to the menu; anywhere else it exits the app.
            if (!(g() instanceof GameScreen) && !(g() instanceof LevelScreen) && !(g() instanceof HelpScreen)
                    && !(g() instanceof HighScoresScreen)) {
                v0.i_2.a.e();
            } else {
                h(new MainMenuScreen(this));
                platform.logEvent("RESET_BACKPRESSED", Settings.level, Settings.highScore, 0);
            }
        }
    }
}
