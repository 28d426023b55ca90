/*
 * Mutable statics shared by every screen: the file names that loading and Save agree on, the
 * default game, the saved-games map and the history position. They last only as long as the
 * process, so the two files are what carry a history and a chosen game into the next start.
 */
package app.lotto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * State shared by the Play screen and the history: the names of the two files in the app's files
 * folder, the saved games and the date that the history shows.
 */
public class LotteryState {
    // holds the position of the last selected game in PlayFragment's gameNames
    public static String selectedGameFileName = "selected_game.txt";
    // holds the saved games, one line per date, as PlayFragment.saveHistory writes them
    public static String savedGamesFileName = "saved_games.txt";
    // position of "Lotto" in PlayFragment's gameNames
    public static int defaultGameIndex = 6;
    // date key -> saved entries ("game>resultText"); dates keep the order they were added in
    public static Map<String, ArrayList<String>> savedGames = new LinkedHashMap<>();
    /**
     * Read once, when the class loads; the tests build today's date key with this same locale.
     */
    public static Locale locale = Locale.getDefault();
    // position in savedGames of the date that the history shows
    public static int historyIndex = 0;
}
