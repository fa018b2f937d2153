/*
 * Holds the images, font, animations and sounds the screens share in static fields, all filled by
 * load(), which must run before any GameScreen is built: its field initialisers cut regions from
 * Assets.sheet, so a null sheet there would throw. playSound is the one call GameScreen and
 * MainMenuScreen use to play these sounds.
 */
package app.game;

/**
 * Art, font and sounds shared by every screen; the regions are cut from the items sheet.
 */
public class Assets {
    public static b1.h_2 sheet;
    public static b1.h_2 background;
    public static b1.h_2 backgroundRegion;
    public static b1.h_2 portrait;
    public static b1.h_2 headerRegion;
    public static b1.h_2 arrow;
    public static b1.c_2 font;
    public static Animation walkAnimation;
    public static com.badlogic.gdx.graphics.g2d.Animation<b1.h_2> titleAnimation;
    public static v0.n_2 hitSound;
    public static v0.n_2 clickSound;
    public static v0.n_2 flyerSound;
    public static v0.n_2 hazardSound;
    public static v0.n_2 jumpSound;
    public static v0.n_2 ringSound;

    public static a1.m_2 loadTexture(String file) {
        return new a1.m_2(file);
    }

    public static void load() {
        background = new b1.h_2(loadTexture("data/background.png"), 0, 0, 320, 480);
        // The same object as background, not a copy, so either field draws the same image.
        backgroundRegion = background;
        // One texture backs the sheet, header, arrow, portrait and both walk frames.
        a1.m_2 items = loadTexture("data/items.png");
        sheet = new b1.h_2(items, 0, 0, 256, 256);
        headerRegion = new b1.h_2(items, 0, 0, 256, 32);
        arrow = new b1.h_2(items, 0, 64, 64, 64);
        portrait = new b1.h_2(items, 64, 64, 64, 64);
        walkAnimation = new Animation(0.2f, new b1.h_2(items, 128, 64, 32, 32), new b1.h_2(items, 160, 64, 32, 32));
        font = new b1.c_2(12, 20);
        // Read from data/title.gif as a looping animation.
        titleAnimation = GifDecoder.read(com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP, v0.i_2.e.b("data/title.gif"));
        hitSound = new v0.n_2("data/hit.wav");
        clickSound = new v0.n_2("data/click.wav");
        flyerSound = new v0.n_2("data/flyer.wav");
        hazardSound = new v0.n_2("data/hazard.wav");
        jumpSound = new v0.n_2("data/jump.wav");
        ringSound = new v0.n_2("data/ring.wav");
    }

    public static void playSound(v0.n_2 sound) {
        sound.b();
    }
}
