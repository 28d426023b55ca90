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
    static PlayFragment startPlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (PlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flPlay);
    }

    // runs what the main looper has due in the next frames, as a layout pass after a selection
    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    // centre pixel of the image that Glide has put into the view, waiting for the load
    static int shownImageColor(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int imageColor(int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), drawableId);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsPlayScreenWithDefaultGame() throws Exception {
        PlayFragment play = startPlay();

        assertEquals("Lotto", play.gameSpinner.getSelectedItem());
        assertEquals(imageColor(R.drawable.g_lotto), shownImageColor(play.gameImage));
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, play.ballViews[i].getVisibility());
            assertTrue(play.ballViews[i].getText().toString().matches("\\d+"));
        }
        assertEquals(View.INVISIBLE, play.ballView7.getVisibility());
    }
}
