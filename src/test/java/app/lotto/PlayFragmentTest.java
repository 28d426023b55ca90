/*
 * Drives PlayFragment through its views and checks the layout, numbers, texts and dialogs it gives
 * each game. The helpers read state back: visible keeps the shown balls in array order, numbers
 * parses their text, cell renders a ball as the four-character cell that the result text uses, and
 * drawableId tells the ball colours apart. The later tests pin the rules that drawing and
 * formatting rest on, several by playing until both ends of a range turn up.
 */
package app.lotto;

import static app.lotto.MainActivityTest.assertShowsImage;
import static app.lotto.MainActivityTest.idle;
import static app.lotto.MainActivityTest.select;
import static app.lotto.MainActivityTest.startPlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import talnelor.irishlotto.Play_old;
import talnelor.irishlotto.R;

@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {

    /**
     * Array order is kept, so two lists compare ball for ball.
     */
    public static List<TextView> visible(TextView[] balls) {
        List<TextView> shown = new ArrayList<>();
        for (TextView ball : balls)
            if (ball.getVisibility() == View.VISIBLE) shown.add(ball);
        return shown;
    }

    public static List<Integer> numbers(List<TextView> balls) {
        List<Integer> numbers = new ArrayList<>();
        // A visible ball without digits makes parseInt throw and fails the test.
        for (TextView ball : balls) numbers.add(Integer.parseInt(ball.getText().toString()));
        return numbers;
    }

    static List<TextView> visibleBalls(PlayFragment play) {
        return visible(play.ballViews);
    }

    static List<Integer> shownNumbers(PlayFragment play) {
        return numbers(visibleBalls(play));
    }

    static String cell(TextView ball) {
        // Right-aligns to four characters: 7 gives "   7" and 42 gives "  42".
        return String.format("%4s", ball.getText());
    }

    static int drawableId(TextView ball) {
        // The resource id the background was inflated from, as Robolectric records it.
        return shadowOf(ball.getBackground()).getCreatedFromResId();
    }

    static void selectGame(PlayFragment play, String game) {
        // The spinner position is taken to be the game's index in gameNames.
        select(play.gameSpinner, play.gameNames.indexOf(game));
    }

    static String alertText(View button) {
        button.performClick();
        idle();
        // The message of the newest dialog, the one the click opened.
        return shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void choosingAGameLaysOutItsBallsAndRemembersIt() throws Exception {
        PlayFragment play = startPlay();
        selectGame(play, "EuroMillions");

        assertShowsImage(R.drawable.g_euromillions, play.gameImage);
        // EuroMillions takes no count, so its count spinner is hidden. Its extra balls 6 and 7 are
        // orange, while main balls such as ball 5 stay gray.
        assertEquals(View.INVISIBLE, play.countSpinner.getVisibility());
        assertEquals(7, visibleBalls(play).size());
        assertEquals(R.drawable.ball_orange_192_opt, drawableId(play.ballView6));
        assertEquals(R.drawable.ball_orange_192_opt, drawableId(play.ballView7));
        assertEquals(R.drawable.ball_gray_192_opt, drawableId(play.ballView5));
        assertEquals(7, shownNumbers(play).size());
        assertEquals("5 numbers from 1 to 50\n2 numbers from 1 to 12", play.ruleSummary);
        File saved = new File(play.requireContext().getFilesDir(), LotteryState.selectedGameFileName);
        // The file holds the game's position as text; EuroMillions is at 4.
        assertEquals("4", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void everyGameNameReachesACaseOfBothSwitches() {
        PlayFragment play = startPlay();
        // Each of the 49 names must set ruleSummary on selection and resultText on Play.
        assertEquals(49, play.gameNames.size());
        for (String game : play.gameNames) {
            // Cleared first, so a value left by the previous game cannot pass the check.
            play.ruleSummary = null;
            selectGame(play, game);
            assertNotNull(game, play.ruleSummary);
            play.resultText = null;
            play.playButton.performClick();
            assertNotNull(game, play.resultText);
        }
    }

    @Test
    public void playDrawsNewNumbersInTheSameLayout() {
        PlayFragment play = startPlay();
        selectGame(play, "UK Thunderball");
        List<TextView> layout = visibleBalls(play);
        String before = play.resultText;

        play.playButton.performClick();
        // Play keeps the same balls in the same order and changes only their numbers.
        assertEquals(layout, visibleBalls(play));
        assertNotEquals(before, play.resultText);
        String expected = "";
        for (int i = 0; i < 5; i++) expected += cell(layout.get(i));
        // Five main cells, then two spaces and a plus before the bonus cell, for example "   3  12
        // 19  27  33  +   8".
        assertEquals(expected + "  +" + cell(layout.get(5)), play.resultText);
    }

    @Test
    public void countChangesTheLayoutOfSpecialGamesOnly() {
        PlayFragment play = startPlay();
        selectGame(play, "USA Quick Draw");
        assertEquals(View.VISIBLE, play.countSpinner.getVisibility());
        // Position 8 gives nine balls: 1 to 5, then 8 to 11, with 6 and 7 skipped.
        select(play.countSpinner, 8);

        List<TextView> shown = visibleBalls(play);
        assertEquals(List.of(play.ballView1, play.ballView2, play.ballView3, play.ballView4, play.ballView5,
                play.ballView8, play.ballView9, play.ballView10, play.ballView11), shown);
        assertEquals(9, shownNumbers(play).size());
        // Nine four-character cells and no bonus mark make 36 characters.
        assertEquals(9 * 4, play.resultText.length());

        selectGame(play, "Lotto");
        String before = play.resultText;
        // Lotto ignores the count: it still shows six balls, and its numbers are not redrawn.
        select(play.countSpinner, 3);
        assertEquals(6, visibleBalls(play).size());
        assertEquals(before, play.resultText);
    }

    @Test
    public void rulesShowTheGameInCapitalsWithItsRules() {
        PlayFragment play = startPlay();
        selectGame(play, "EuroMillions");
        // The name in capitals, a blank line, then ruleSummary.
        assertEquals("EUROMILLIONS\n\n5 numbers from 1 to 50\n2 numbers from 1 to 12", alertText(play.rulesButton));
    }

    @Test
    public void helpShowsTheHelpText() {
        PlayFragment play = startPlay();
        assertEquals(play.getString(R.string.sHelpPlay), alertText(play.helpButton));
    }

    @Test
    public void openButtonsAndImageOpenTheirLists() {
        PlayFragment play = startPlay();
        play.openGameButton.performClick();
        // The open button and the logo image both open the game list.
        assertOpened(play.gameSpinner);
        play.gameImage.performClick();
        assertOpened(play.gameSpinner);
        selectGame(play, "Lotto 5-4-3-2-1");
        // The count spinner shows for Lotto 5-4-3-2-1, so its open button is tested there.
        play.openCountButton.performClick();
        assertOpened(play.countSpinner);
    }

    private static void assertOpened(View spinner) {
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        assertSame(spinner, popup.getAnchorView());
        // Dismissed, so a later check fails if the next click opens nothing.
        popup.dismiss();
    }

    @Test
    public void tappingABallBouncesIt() {
        PlayFragment play = startPlay();
        play.ballView3.performClick();
        assertTrue(play.ballView3.getAnimation().getInterpolator() instanceof BounceInterpolator);
    }

    @Test
    public void showOldOpensTheOldPlayScreen() {
        PlayFragment play = startPlay();
        play.showOldButton.performClick();
        // Robolectric records the intent instead of starting the activity.
        Intent started = shadowOf(play.requireActivity()).getNextStartedActivity();
        assertEquals(Play_old.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void adBannerStartsWithThePlayScreen() {
        PlayFragment play = startPlay();
        View banner = play.requireView().findViewById(R.id.avPlay);
        // The banner's class is the AdView from the stubs, so only its presence and visibility are
        // checked.
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    // rules the jobs rest on

    @Test
    public void drawnNumbersAreDistinctSortedAndReachBothEnds() {
        PlayFragment play = startPlay();
        selectGame(play, "USA All or Nothing");
        boolean first = false, last = false;
        // Each play draws 12 of 1 to 24, so 1 comes up with chance 1/2. Missing it in all 60 plays
        // has a chance of 2^-60, and the same holds for 24.
        for (int i = 0; i < 60; i++) {
            play.playButton.performClick();
            List<Integer> numbers = shownNumbers(play);
            assertEquals(12, numbers.size());
            // Strictly increasing means distinct and sorted at once.
            for (int j = 1; j < numbers.size(); j++) assertTrue(numbers.get(j - 1) < numbers.get(j));
            assertTrue(numbers.get(0) >= 1 && numbers.get(11) <= 24);
            first |= numbers.get(0) == 1;
            last |= numbers.get(11) == 24;
        }
        assertTrue(first && last);
    }

    @Test
    public void raffleDigitsRunFromZeroToNine() {
        PlayFragment play = startPlay();
        selectGame(play, "Lotto Plus Raffle");
        boolean zero = false, nine = false;
        // Digits may repeat. One play misses 0 with chance 0.9^4 ≈ 0.66, so 60 plays all miss it
        // with chance about 1e-11.
        for (int i = 0; i < 60; i++) {
            play.playButton.performClick();
            List<Integer> digits = shownNumbers(play);
            assertEquals(4, digits.size());
            for (int digit : digits) assertTrue(digit >= 0 && digit <= 9);
            zero |= digits.contains(0);
            nine |= digits.contains(9);
        }
        assertTrue(zero && nine);
    }

    @Test
    public void lotteryPlusBonusIsDistinctAndAfterTheMains() {
        PlayFragment play = startPlay();
        selectGame(play, "UK Lottery Plus");
        // The UK Lottery Plus bonus ball is blue.
        assertEquals(R.drawable.ball_blue_192_opt, drawableId(play.ballView7));
        boolean smallerBonus = false;
        for (int i = 0; i < 40; i++) {
            play.playButton.performClick();
            List<Integer> numbers = shownNumbers(play);
            assertEquals(7, numbers.size());
            List<Integer> mains = numbers.subList(0, 6);
            int bonus = numbers.get(6);
            // The bonus is drawn from the numbers the six mains left, so it is never one of them.
            assertFalse(mains.contains(bonus));
            for (int j = 1; j < 6; j++) assertTrue(mains.get(j - 1) < mains.get(j));
            // A bonus below the largest main shows it is not sorted in with the mains; it stays in
            // ball 7.
            smallerBonus |= bonus < mains.get(5);
            assertTrue(play.resultText.endsWith("  +" + cell(play.ballView7)));
        }
        assertTrue(smallerBonus);
    }

    @Test
    public void resultTextUsesFourCharacterCellsAndMarksTheBonusGroup() {
        PlayFragment play = startPlay();
        String sixBalls = "";
        for (int i = 0; i < 6; i++) sixBalls += cell(play.ballViews[i]);
        assertEquals(sixBalls, play.resultText);
        // The default Lotto gives six cells, 24 characters and no plus.
        assertEquals(24, play.resultText.length());

        selectGame(play, "USA 2by2");
        // USA 2by2 shows two plus two, with the plus mark before the second pair.
        assertEquals(cell(play.ballView1) + cell(play.ballView2) + "  +" + cell(play.ballView3)
                + cell(play.ballView4), play.resultText);
    }

    @Test
    public void ruleSummaryPicksSingularOrPluralAndAddsTheBonusLine() {
        PlayFragment play = startPlay();
        selectGame(play, "UK Set For Life");
        // A single bonus number takes the singular.
        assertEquals("5 numbers from 1 to 47\n1 number from 1 to 10", play.ruleSummary);
        selectGame(play, "UK Lottery Plus");
        // When the bonus comes from the numbers the mains left, its range is given in words.
        assertEquals("6 numbers from 1 to 59\n1 number from the remaining numbers", play.ruleSummary);
        selectGame(play, "UK Lotto HotPicks");
        // A game with a range of counts states that range.
        assertEquals("1-5 numbers from 1 to 59", play.ruleSummary);
    }
}
