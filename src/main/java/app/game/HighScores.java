package app.game;

/**
 * The five best scores, best first.
 */
public class HighScores {
    public static final int[] entries = new int[5];

    /**
     * Puts a score in its place; the lowest entry drops off.
     */
    public static void add(int score) {
        // A tie goes below the equal entry, and a score not above the last entry is dropped.
        // [50,40,30,20,10] plus 35 gives [50,40,35,30,20].
        for (int i = 0; i < entries.length; i++) {
            if (score > entries[i]) {
                System.arraycopy(entries, i, entries, i + 1, entries.length - i - 1);
                entries[i] = score;
                return;
            }
        }
    }
}
