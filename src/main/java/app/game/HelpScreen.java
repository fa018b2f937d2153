package app.game;

/**
 * Type of the five help pages, so back on any of them returns to the menu.
 */
public interface HelpScreen {
}
