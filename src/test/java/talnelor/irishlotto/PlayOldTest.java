/*
 * Checks the old Play screen, Play_old, which PlayFragment's show-old button opens. openOld takes
 * the intent that the click records and builds Play_old from it. For each of the 13 games, the
 * tests check the logo, the number and kind of balls, and the drawn numbers. The last two tests
 * build Play_old directly, to pin its random-number helpers and its row-width rule.
 */
package talnelor.irishlotto;

import static app.lotto.MainActivityTest.assertShowsImage;
import static app.lotto.MainActivityTest.idle;
import static app.lotto.MainActivityTest.select;
import static app.lotto.MainActivityTest.startPlay;
import static app.lotto.PlayFragmentTest.numbers;
import static app.lotto.PlayFragmentTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import app.lotto.BounceInterpolator;
import app.lotto.PlayFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayOldTest {
    /**
     * Logos in the order of Play_old's gameNames; the array index is the spinner position.
     */
    static final int[] LOGOS = {R.drawable.g_dailymillion_2pm, R.drawable.g_dailymillion_9pm,
            R.drawable.g_dailymillionplus_2pm, R.drawable.g_dailymillionplus_9pm, R.drawable.g_euromillions,
            R.drawable.g_euromillionsplus, R.drawable.g_lotto, R.drawable.g_lottoplus1, R.drawable.g_lottoplus2,
            R.drawable.g_lotto54321, R.drawable.g_lottoplusraffle, R.drawable.g_millionaireraffle,
            R.drawable.g_tellybingo};
    // balls shown for each game, in gameNames order; Lotto 5-4-3-2-1 shows the chosen count, 1 at first
    static final int[] BALLS = {6, 6, 6, 6, 8, 5, 6, 6, 6, 1, 4, 6, 24};

    // opens Play_old as the Play screen's "show old" button does
    static Play_old openOld(PlayFragment play) {
        play.showOldButton.performClick();
        // Built from the recorded intent, so the screen starts as it would from the button.
        Play_old old = Robolectric.buildActivity(Play_old.class,
                shadowOf(play.requireActivity()).getNextStartedActivity()).setup().get();
        idle();
        return old;
    }

    static List<TextView> shown(Play_old old) {
        return visible(old.balls);
    }

    static void assertDistinctSortedWithin(List<Integer> numbers, int last) {
        // Strictly increasing, with the first at least 1 and the last at most last. An empty list
        // fails at get(0).
        for (int i = 1; i < numbers.size(); i++) assertTrue(numbers.get(i - 1) < numbers.get(i));
        assertTrue(numbers.get(0) >= 1 && numbers.get(numbers.size() - 1) <= last);
    }

    // the view's latest animation bounces
    static boolean bounced(View view) {
        List<Animation> animations = shadowOf(view).getAnimations();
        boolean result = !animations.isEmpty()
                && animations.get(animations.size() - 1).getInterpolator() instanceof BounceInterpolator;
        shadowOf(view).clearAnimations();
        return result;
    }

    @Test
    public void eachGameShowsItsLogoAndBalls() throws Exception {
        Play_old old = openOld(startPlay());
        // from the last game down, so that each selection, the first game's too, is a change
        for (int game = LOGOS.length - 1; game >= 0; game--) {
            select(old.gameSpinner, game);
            assertTrue(bounced(old.logoImage));
            assertShowsImage(LOGOS[game], old.logoImage);
            assertEquals(old.gameNames.get(game), BALLS[game], shown(old).size());
            // Only game 9, Lotto 5-4-3-2-1, shows the count spinner.
            assertEquals(game == 9 ? View.VISIBLE : View.INVISIBLE, old.countSpinner.getVisibility());
        }
        select(old.gameSpinner, 4);
        // EuroMillions uses ball 6 for a plus sign between its 5 mains and 2 stars, which is why
        // BALLS gives 8.
        assertEquals("+", old.ball6.getText().toString());
        select(old.gameSpinner, 12);
        // Game 12 uses all 24 balls.
        assertEquals(View.VISIBLE, old.ball24.getVisibility());
    }

    @Test
    public void playFillsTheShownBallsForEachGame() {
        Play_old old = openOld(startPlay());
        // the last number of each game's range; 9 marks the raffles' digits
        int[] last = {39, 39, 39, 39, 50, 50, 47, 47, 47, 47, 9, 9, 75};
        for (int game = 0; game < last.length; game++) {
            select(old.gameSpinner, game);
            old.playButton.performClick();
            List<TextView> balls = shown(old);
            // For game 4, shown balls 0 to 4 are mains up to 50 and balls 6 to 7 are stars up to
            // 12. Index 5 is the plus, which parseInt cannot read.
            if (game == 4) {
                assertDistinctSortedWithin(numbers(balls.subList(0, 5)), 50);
                assertDistinctSortedWithin(numbers(balls.subList(6, 8)), 12);
            } else if (last[game] == 9) {
                // Raffle digits may repeat, so only their range is checked.
                for (int digit : numbers(balls)) assertTrue(digit >= 0 && digit <= 9);
            } else {
                assertDistinctSortedWithin(numbers(balls), last[game]);
            }
        }
    }

    @Test
    public void countFollowsForLotto54321() {
        Play_old old = openOld(startPlay());
        select(old.gameSpinner, 9);
        // Count position 3 shows four balls, so position p means p + 1 numbers, drawn here from 1
        // to 47.
        select(old.countSpinner, 3);
        assertEquals(List.of(old.ball1, old.ball2, old.ball3, old.ball4), shown(old));
        old.playButton.performClick();
        assertDistinctSortedWithin(numbers(shown(old)), 47);
    }

    @Test
    public void tappingTheLogoBouncesIt() {
        Play_old old = openOld(startPlay());
        // Animations from opening the screen are cleared, so that only the tap's animation counts.
        shadowOf(old.logoImage).clearAnimations();
        old.logoImage.performClick();
        assertTrue(bounced(old.logoImage));
    }

    @Test
    public void newButtonClosesTheOldScreen() {
        PlayFragment play = startPlay();
        Play_old old = openOld(play);
        old.newButton.performClick();
        // Only Play_old finishes; the main activity and its Play view stay.
        assertTrue(old.isFinishing());
        assertFalse(play.requireActivity().isFinishing());
        assertEquals(View.VISIBLE, play.requireView().getVisibility());
    }

    // rules the jobs rest on

    @Test
    public void randomNumberRules() {
        Play_old old = Robolectric.buildActivity(Play_old.class).setup().get();
        // Asking for all 10 numbers from 3 to 12 leaves no choice, so the result is fixed and
        // shows the sort.
        assertEquals(List.of(3, 4, 5, 6, 7, 8, 9, 10, 11, 12), old.uniqueRandomNumbers(3, 12, 10));
        assertDistinctSortedWithin(old.uniqueRandomNumbers(1, 75, 24), 75);

        // randomNumbers allows repeats. In 500 draws a given digit is missed with chance 0.9^500,
        // about 1e-23.
        List<Integer> digits = Play_old.randomNumbers(old, 0, 9, 500);
        assertEquals(500, digits.size());
        assertTrue(Collections.min(digits) == 0 && Collections.max(digits) == 9);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rowWidthIsFortyFiveDpABall() {
        Play_old old = Robolectric.buildActivity(Play_old.class).setup().get();
        old.setRowWidth(old.row2Layout, 6);
        // xhdpi has density 2, so six balls at 45 dp make 270 dp, or 540 pixels.
        assertEquals(6 * 45 * 2, old.row2Layout.getLayoutParams().width);
    }
}
