package app.game;

/**
 * Progress kept between runs in a local file: the level reached, the best score and the high
 * scores.
 */
public class Settings {
    static final String FILE = "settings";
    public static int level = 1;
    public static int highScore;

    /**
     * With no file yet the defaults stay.
     */
    public static void load() {
        // Defaults are reset first, so a missing file leaves them in place even after an earlier
        // load.
        level = 1;
        highScore = 0;
        java.util.Arrays.fill(HighScores.entries, 0);
        String text = v0.i_2.e.c(FILE);
        if (text == null) {
            return;
        }
        // One number per line: level, best score, then five entries; a short or non-numeric file
        // throws.
        String[] values = text.trim().split("\n");
        level = Integer.parseInt(values[0]);
        highScore = Integer.parseInt(values[1]);
        for (int i = 0; i < HighScores.entries.length; i++) {
            HighScores.entries[i] = Integer.parseInt(values[i + 2]);
        }
    }

    public static void save() {
        StringBuilder text = new StringBuilder().append(level).append('\n').append(highScore).append('\n');
        for (int entry : HighScores.entries) {
            text.append(entry).append('\n');
        }
        v0.i_2.e.d(FILE, text.toString());
    }
}
