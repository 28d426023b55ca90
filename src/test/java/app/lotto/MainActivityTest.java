/*
 * Robolectric helpers for all the screen tests, plus a check of the first screen. startPlay builds
 * MainActivity and returns its PlayFragment. idle and select advance the main looper so that
 * listeners and layout run. assertShowsImage waits for an ImageView's drawable and compares its
 * centre colour with a resource.
 */
package app.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import talnelor.irishlotto.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // starts the app as its launcher does and returns the Play screen once it has drawn
    public static PlayFragment startPlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what is still queued after setup, so the Play screen is filled before the test
        // reads it.
        ShadowLooper.idleMainLooper();
        return (PlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flPlay);
    }

    // runs what the main looper has due in the next frames, as a layout pass after a selection
    public static void idle() {
        // Moves the looper clock 100 ms and runs what falls due, such as a spinner's selection
        // callback.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    // waits for Glide's load, then checks that the view shows the image's colour; decoding may
    // round a channel by a step or two
    public static void assertShowsImage(int drawableId, ImageView view) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, for the image load to finish off the main
        // thread.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
        int shown = centre(((BitmapDrawable) view.getDrawable()).getBitmap());
        int expected = centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId));
        // Shifts 0, 8 and 16 check blue, green and red; alpha is not compared. For example,
        // 0xFF1A2B3C against 0xFF1C2B3A differs by 2, 0 and 2, and passes.
        for (int shift = 0; shift < 24; shift += 8)
            assertTrue(Math.abs((shown >> shift & 0xff) - (expected >> shift & 0xff)) <= 4);
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsPlayScreenWithDefaultGame() throws Exception {
        PlayFragment play = startPlay();

        // With no saved choice, the game at LotteryState.defaultGameIndex is selected.
        assertEquals("Lotto", play.gameSpinner.getSelectedItem());
        assertShowsImage(R.drawable.g_lotto, play.gameImage);
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, play.ballViews[i].getVisibility());
            assertTrue(play.ballViews[i].getText().toString().matches("\\d+"));
        }
        // Lotto draws six numbers, so the seventh ball is hidden but keeps its space.
        assertEquals(View.INVISIBLE, play.ballView7.getVisibility());
    }
}
