/*
 * Checks Save end to end: the entry kept in LotteryState.savedGames under today's date, the saved
 * file, the toast and alerts, and the history list in MainFragment. Each test empties the static
 * map and index first. Entries take the form game>resultText.
 */
package app.lotto;

import static app.lotto.MainActivityTest.idle;
import static app.lotto.MainActivityTest.select;
import static app.lotto.MainActivityTest.startPlay;
import static app.lotto.PlayFragmentTest.selectGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import talnelor.irishlotto.R;

@RunWith(RobolectricTestRunner.class)
public class SaveHistoryTest {
    /**
     * The file's two separators: ONE follows the date and TWO comes before each later entry of
     * that date.
     */
    static final String ONE = "\u25881\u2588", TWO = "\u25882\u2588";

    @Before
    public void clearState() {
        LotteryState.savedGames.clear();
        LotteryState.historyIndex = 0;
    }

    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String name, String text) throws IOException {
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String today() {
        // Must match the key Save uses: the long date format in LotteryState.locale.
        return DateFormat.getDateInstance(DateFormat.LONG, LotteryState.locale).format(new Date());
    }

    static MainFragment history(PlayFragment play) {
        return (MainFragment) play.requireActivity().getSupportFragmentManager().findFragmentById(R.id.flHistory);
    }

    static String latestAlert() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    static void save(PlayFragment play) {
        play.saveButton.performClick();
        // Idles so the toast, any dialog and the history refresh have run.
        idle();
    }

    static List<String> listed(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        return items;
    }

    @Test
    public void saveKeepsTheEntryUnderTodayAndShowsIt() throws Exception {
        PlayFragment play = startPlay();
        String entry = "Lotto>" + play.resultText;
        save(play);

        // Today's key holds just this entry, and the file holds the date, then ONE, then the
        // entry.
        assertEquals(List.of(entry), LotteryState.savedGames.get(today()));
        assertEquals(today() + ONE + entry, read(LotteryState.savedGamesFileName));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(today()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(play.resultText));
        MainFragment history = history(play);
        // Save also reloads the history and shows it: one date, checked at position 0, with its
        // entry as the text.
        assertEquals(List.of(today()), listed(history.dateList));
        assertEquals(0, history.dateList.getCheckedItemPosition());
        assertEquals(entry, history.entriesText.getText().toString());
    }

    @Test
    public void sameEntryTwiceIsRefusedAndOthersAreAddedToTheDate() throws Exception {
        PlayFragment play = startPlay();
        String first = "Lotto>" + play.resultText;
        save(play);
        save(play);
        // The alert is built from two strings placed around the game name.
        assertEquals(play.getString(R.string.sNumbersExist1) + "Lotto" + play.getString(R.string.sNumbersExist2),
                latestAlert());
        // A refused save leaves one entry.
        assertEquals(1, LotteryState.savedGames.get(today()).size());

        play.playButton.performClick();
        String second = "Lotto>" + play.resultText;
        save(play);
        selectGame(play, "EuroMillions");
        String third = "EuroMillions>" + play.resultText;
        save(play);
        assertEquals(List.of(first, second, third), LotteryState.savedGames.get(today()));
        // A second Lotto draw and a EuroMillions draw join the same date in save order, each
        // written after TWO.
        assertEquals(today() + ONE + first + TWO + second + TWO + third, read(LotteryState.savedGamesFileName));
    }

    @Test
    public void saveWithNoNumbersAsksForPlayFirst() {
        PlayFragment play = startPlay();
        // resetBalls clears the drawn numbers, so Save has nothing to store.
        play.resetBalls();
        save(play);
        assertEquals(play.getString(R.string.sMustPressPlay), latestAlert());
        assertTrue(LotteryState.savedGames.isEmpty());
        // Nothing is written, so the file is never created.
        assertFalse(file(LotteryState.savedGamesFileName).exists());
    }

    @Test
    public void historyReloadsTheDatesAndShowsTheChosenOne() {
        PlayFragment play = startPlay();
        // Put straight into the map, not through Save, so only Reload makes them appear.
        LotteryState.savedGames.put("1 May 2026", new ArrayList<>(List.of("Lotto>   1   2")));
        LotteryState.savedGames.put("2 May 2026", new ArrayList<>(List.of("UK Lotto>   3", "Lotto>   4")));
        MainFragment history = history(play);
        MainFragment.historyReloadButton.performClick();
        // Dates keep the order in which they were inserted.
        assertEquals(List.of("1 May 2026", "2 May 2026"), listed(history.dateList));

        // Tapping row 1 stores the position and shows that date's two entries, one per line.
        shadowOf(history.dateList).performItemClick(1);
        assertEquals(1, LotteryState.historyIndex);
        assertEquals("UK Lotto>   3\nLotto>   4", history.entriesText.getText().toString());
    }

    @Test
    public void savedHistoryAndLastGameComeBackAtTheNextStart() {
        PlayFragment play = startPlay();
        selectGame(play, "UK Lotto");
        save(play);
        // Copied before the clear so the next start can be compared with it; map equality ignores
        // order.
        Map<String, ArrayList<String>> saved = Map.copyOf(LotteryState.savedGames);
        LotteryState.savedGames.clear();

        // The second start reads both files back: the spinner returns to UK Lotto and the map is
        // refilled.
        PlayFragment next = startPlay();
        assertEquals("UK Lotto", next.gameSpinner.getSelectedItem());
        assertEquals(saved, LotteryState.savedGames);
        assertEquals(List.of(today()), listed(history(next).dateList));
    }

    @Test
    public void unreadableFilesShowTheReadingErrorAndTheAppGoesOn() throws Exception {
        // The game file must hold a number, and a name fails to parse.
        write(LotteryState.selectedGameFileName, "Lotto");
        PlayFragment play = startPlay();
        assertEquals("File Reading Error", latestAlert());
        // After the error the app goes on with a six-ball game.
        assertEquals(6, PlayFragmentTest.shownNumbers(play).size());

        write(LotteryState.selectedGameFileName, "6");
        // The second line lacks the ONE separator.
        write(LotteryState.savedGamesFileName, "1 May 2026" + ONE + "Lotto>   1\n2 May 2026 without separator");
        startPlay();
        assertEquals("File Reading Error", latestAlert());
        // The good first line is kept and the bad one is left out.
        assertEquals(List.of("1 May 2026"), new ArrayList<>(LotteryState.savedGames.keySet()));
    }
}
