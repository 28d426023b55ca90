/*
 * Builds the lottery play screen: a game picker, a count picker for games where the player chooses
 * how many numbers to draw, fourteen ball views split over two rows, and buttons to draw, save,
 * show the rules and show help. onCreateView finds every control and fills both pickers. It
 * restores the last chosen game position and the saved-draw history from two files in the app's
 * files directory, then registers all listeners. Choosing a game resets the ball colors, lays out
 * the right balls, stores the rule text in ruleSummary and makes a first draw; the play button
 * only redraws into that layout, and the count picker rebuilds the layout for count-based games.
 * Every draw leaves its formatted text in resultText, which the save button adds under today's
 * date to LotteryState.savedGames and writes back to disk before triggering MainFragment's history
 * buttons.
 */
package app.lotto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import talnelor.irishlotto.Play_old;
import talnelor.irishlotto.R;

/**
 * Every helper below reads view fields that are only assigned in onCreateView, so none of them may
 * run before that method has found the views.
 */
public class PlayFragment extends Fragment {
    /**
     * The fourteen ball views. The code treats ballView1 to ballView7 as the first row and
     * ballView8 to ballView14 as the second, because every layout that spans two rows sizes
     * row2Layout by how many balls from ballView8 onward it shows.
     */
    public TextView ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
            , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13, ballView14;

    /**
     * The same fourteen views in order, with ballView1 at index 0. showBalls walks it to hide
     * every ball, and resetBalls walks it to clear every ball.
     */
    public TextView[] ballViews;
    /**
     * Parents of the two ball rows. setRowWidth resizes them so that the shown balls fit at 50 dp
     * each.
     */
    public LinearLayout row1Layout,  row2Layout;
    public Button showOldButton;
    public Spinner gameSpinner, countSpinner;
    /**
     * gameNames feeds the game picker. The three countOptions lists feed the count picker for
     * games capped at 5, 6 or 10 numbers. specialGameNames lists the games whose draw size comes
     * from the count picker, and the count listener ignores any game that is not in it.
     */
    public List<String> gameNames, countOptions5, countOptions6, countOptions10, specialGameNames;
    public ImageView gameImage;
    public String cellFormat = "%4s"; // cell width of one ball in the result text
    /**
     * openGameButton and openCountButton only open their pickers. playButton redraws, saveButton
     * stores the shown draw, and helpButton and rulesButton open dialogs.
     */
    public ImageButton playButton, saveButton, openGameButton, openCountButton, helpButton, rulesButton;
    /**
     * spinAnimation runs on playButton when the view is built and on every game or count change.
     * buttonBounceAnimation runs on each press of playButton.
     */
    public Animation spinAnimation, buttonBounceAnimation;
    /**
     * Twelve rotate animations loaded in onCreateView. showBalls and animateBalls pick one at
     * random for each ball.
     */
    public Animation[] rotateAnimations;
    /**
     * Reused for two different files. It points at the selected-game file after the restore and
     * after saveSelectedGame, and at the saved-games file after the history load and after
     * saveHistory, so read it only right after it has been assigned.
     */
    public File saveFile;
    /**
     * resultText is the formatted text of the draw on screen; it is rebuilt after every draw and
     * read by the save button. ruleSummary is set on game selection and shown by the rules button.
     * The other five are localized words that the describe helpers join into rule text.
     */
    public String resultText, ruleSummary
            , singularWord, pluralWord, fromWord, toWord, fromRemainingWord;

    /**
     * Only defers to Fragment; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

 /**
  * Inflates the play layout, starts both ad banners, finds every control, fills the pickers and
  * restores state from files, then attaches all listeners and returns the root view. The saved
  * game position is applied with setSelection before the game listener is attached, so this method
  * itself draws no numbers.
  */
 @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inflate xml
        View rootView = inflater.inflate(R.layout.act_play, container, false);

        // Start Banner
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    // An empty callback: nothing waits for ad initialization, and the banner
                    // request below is sent straight after it.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        AdView mAdView = rootView.findViewById(R.id.avPlay);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a banner built from a default request into the avPlay view of this layout.
        mAdView.loadAd(adRequest);
        // End Banner

        // StartBannerMopub
        String mopubBannerKey = getResources().getString(R.string.TopBanner_play_mopub);
        // Builds the second ad SDK's configuration from the banner key kept in string resources.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopubBannerKey).build();
        // requireNonNull throws NullPointerException when the fragment has no context, and no
        // completion listener is passed.
        MoPub.initializeSdk(Objects.requireNonNull(getContext()), sdkConfiguration, null);
        // EndBannerMopub

        // games where the user chooses how many numbers to draw
        specialGameNames = Arrays.asList("Lotto 5-4-3-2-1", "UK 49s Lunchtime",
                "UK 49s Teatime", "UK EuroMillions HotPicks", "UK Lotto HotPicks", "USA Quick Draw", "USA The Lucky One");

        // fetch constant words
        singularWord = getResources().getString(R.string.sGameRules_number);
        // Together with singularWord above, these are cached once so the describe helpers can
        // build rule text without resource lookups on every game change.
        pluralWord = getResources().getString(R.string.sGameRules_numbers);
        fromWord = getResources().getString(R.string.sGameRules_from);
        toWord = getResources().getString(R.string.sGameRules_to);
        fromRemainingWord = getResources().getString(R.string.sGameRules_fromtheremaining);

        // find controls
        playButton = rootView.findViewById(R.id.ibtnPlay);
        saveButton = rootView.findViewById(R.id.ibtnSave);
        openGameButton = rootView.findViewById(R.id.ibtnOpenSpn1);
        openCountButton = rootView.findViewById(R.id.ibtnOpenSpn2);
        helpButton = rootView.findViewById(R.id.ibtnPlayHelp);
        rulesButton = rootView.findViewById(R.id.ibtnGameRules);
        // Each ball view is found by its layout id. The numbering here is the numbering that every
        // fill, text and layout helper below relies on.
        ballView1 = rootView.findViewById(R.id.tv1);
        ballView2 = rootView.findViewById(R.id.tv2);
        ballView3 = rootView.findViewById(R.id.tv3);
        ballView4 = rootView.findViewById(R.id.tv4);
        ballView5 = rootView.findViewById(R.id.tv5);
        ballView6 = rootView.findViewById(R.id.tv6);
        ballView7 = rootView.findViewById(R.id.tv7);
        ballView8 = rootView.findViewById(R.id.tv8);
        ballView9 = rootView.findViewById(R.id.tv9);
        ballView10 = rootView.findViewById(R.id.tv10);
        ballView11 = rootView.findViewById(R.id.tv11);
        ballView12 = rootView.findViewById(R.id.tv12);
        ballView13 = rootView.findViewById(R.id.tv13);
        ballView14 = rootView.findViewById(R.id.tv14);
        // The order must run from ballView1 to ballView14, because showBalls and resetBalls
        // iterate this array as the full set of balls.
        ballViews = new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
                , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13, ballView14};

        // The two row containers whose widths setRowWidth changes for each layout.
        row1Layout =rootView.findViewById(R.id.liLay1);
        row2Layout =rootView.findViewById(R.id.liLay2);
        // Both pickers get their selection listeners further down, after the saved game position
        // has been restored.
        gameSpinner = rootView.findViewById(R.id.spnGamesGizli);
        countSpinner = rootView.findViewById(R.id.spnAdet);
        showOldButton = rootView.findViewById(R.id.btnShowOld);

        // fill games spinner list
        gameNames = new ArrayList<>();
        // Order matters: the selected-game file stores a position in this list, so inserting or
        // reordering names changes which game a stored position restores. Each name must also
        // match a case label in the selection and play listeners, or no case runs for it.
        gameNames.add("Daily Million 2pm");
        gameNames.add("Daily Million 9pm");
        gameNames.add("Daily Million Plus 2pm");
        gameNames.add("Daily Million Plus 9pm");
        gameNames.add("EuroMillions");
        gameNames.add("EuroMillions Plus");
        gameNames.add("Lotto");
        gameNames.add("Lotto Plus 1");
        gameNames.add("Lotto Plus 2");
        gameNames.add("Lotto 5-4-3-2-1");
        gameNames.add("Lotto Plus Raffle");
        gameNames.add("Millionaire Raffle");
        gameNames.add("Scottish Children's Lottery");
        gameNames.add("UK 49s Lunchtime");
        gameNames.add("UK 49s Teatime");
        gameNames.add("UK EuroMillions");
        gameNames.add("UK EuroMillions HotPicks");
        gameNames.add("UK Free Lottery");
        gameNames.add("UK Health Lottery");
        gameNames.add("UK Lottery Plus");
        gameNames.add("UK Lotto");
        gameNames.add("UK Lotto HotPicks");
        gameNames.add("UK Lotto Plus");
        gameNames.add("UK Millionaire Raffle");
        gameNames.add("UK Set For Life");
        gameNames.add("UK Thunderball");
        gameNames.add("USA 2by2");
        gameNames.add("USA All or Nothing");
        gameNames.add("USA Cash4Life");
        gameNames.add("USA Cowboy Draw");
        gameNames.add("USA Gimme 5");
        gameNames.add("USA Lotto America");
        gameNames.add("USA Lucky for Life");
        gameNames.add("USA Mega Millions");
        gameNames.add("USA Megabucks");
        gameNames.add("USA Montana Cash");
        gameNames.add("USA New York Lotto");
        gameNames.add("USA New York Pick 10");
        gameNames.add("USA Powerball");
        gameNames.add("USA Quick Draw");
        gameNames.add("USA Rolling Cash 5");
        gameNames.add("USA Texas Two Step");
        gameNames.add("USA The Lucky One");
        gameNames.add("USA Treasure Hunt");
        gameNames.add("USA Triple Twist");
        gameNames.add("USA Wild Money");
        gameNames.add("Vikinglotto");
        gameNames.add("Win-Win Charity Lotto");
        gameNames.add("WorldMillions");

        // A raw ArrayAdapter over gameNames that uses the myspin_games item layout.
        ArrayAdapter gamesAdapter = new ArrayAdapter<>(getContext(), R.layout.myspin_games, gameNames);
        gameSpinner.setAdapter(gamesAdapter);

        // fill count spinners
        countOptions5 = Arrays.asList( "1", "2", "3", "4", "5");
        // Three adapters are built up front. The selection listener swaps countSpinner to the one
        // that matches the chosen count-based game's maximum.
        ArrayAdapter adapter5 = new ArrayAdapter<>(getContext(), R.layout.myspin_adet, countOptions5);
        countOptions6 = Arrays.asList( "1", "2", "3", "4", "5", "6");
        ArrayAdapter adapter6 = new ArrayAdapter<>(getContext(), R.layout.myspin_adet, countOptions6);
        countOptions10 = Arrays.asList( "1", "2", "3", "4", "5", "6", "7", "8", "9", "10");
        ArrayAdapter adapter10 = new ArrayAdapter<>(getContext(), R.layout.myspin_adet, countOptions10);
        // Starts with the 1 to 10 options, so countSpinner offers up to ten until a count-based
        // game swaps the adapter.
        countSpinner.setAdapter(adapter10);

        // find game image
        gameImage = rootView.findViewById(R.id.ivGame);

        // initialize game balls
        resetBalls();
        // Before any game is chosen, every ball is cleared by resetBalls, centered and hidden.
        // showBalls later makes the needed ones visible.
        for (TextView ballView : ballViews) {
            ballView.setGravity(Gravity.CENTER);
            ballView.setVisibility(View.INVISIBLE); // all invisible
        }

        // fill prepared rotate animations
        Animation animation01 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate1);
        // One animation is loaded per rotate resource, twelve in all, and they are gathered into
        // rotateAnimations below.
        Animation animation02 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate2);
        Animation animation03 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate3);
        Animation animation04 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate4);
        Animation animation05 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate5);
        Animation animation06 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate6);
        Animation animation07 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate7);
        Animation animation08 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate8);
        Animation animation09 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate9);
        Animation animation10 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate10);
        Animation animation11 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate11);
        Animation animation12 = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate12);
        // showBalls and animateBalls give each ball one of these at random.
        rotateAnimations = new Animation[] { animation01, animation02, animation03, animation04, animation05, animation06, animation07
                , animation08, animation09, animation10, animation11, animation12};

        // fill other animations
        spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        // Starts the rotate animation on playButton as soon as the view is built.
        playButton.startAnimation(spinAnimation);
        buttonBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // set bounce animation
        BounceInterpolator bounceInterpolator = new BounceInterpolator(0.05, 80);
        // Replaces the bounce animation's interpolator with a BounceInterpolator built from 0.05
        // and 80, the same pair the bounce helpers use.
        buttonBounceAnimation.setInterpolator(bounceInterpolator);

        // read last selected game from file
        Context context = getContext();
        // Throws NullPointerException right away if the fragment is detached, instead of failing
        // inside getFilesDir.
        Objects.requireNonNull(context);
        File fileDir = context.getFilesDir();
        // First file: the last chosen position in gameNames, as written by saveSelectedGame.
        saveFile = new File(fileDir, LotteryState.selectedGameFileName);
        //load old game
        if(!saveFile.exists())
            gameSpinner.setSelection(LotteryState.defaultGameIndex);
        else if (saveFile.exists()){
            // Reads only the first line and parses it as an int. An empty file gives a null line,
            // parseInt then throws NumberFormatException, and the catch shows an alert while the
            // picker keeps the position it already had.
            try (FileReader fileReader = new FileReader(saveFile);
                 BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                String lineText = bufferedReader.readLine();
                int index = Integer.parseInt(lineText);
                gameSpinner.setSelection(index);
            } catch (Exception e) {
                showAlert( "File Reading Error");
            }
        }

        // read saved games file into saved games variables
        context = getContext();
        // Second file: the saved-draw history, with one line per date.
        Objects.requireNonNull(context);
        fileDir = context.getFilesDir();
        saveFile = new File(fileDir, LotteryState.savedGamesFileName);
        if(saveFile.exists()
                && saveFile.exists()){
            // Reads the whole file into lines first, then parses it. Any exception in either step
            // shows the same alert.
            try (FileReader fileReader = new FileReader(saveFile);
                 BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                String lineText;
                ArrayList<String> lines = new ArrayList<>();
                while((lineText = bufferedReader.readLine()) != null)
                    lines.add(lineText);

                // Clears the shared map before refilling it, so the file replaces what was loaded
                // earlier instead of merging with it.
                LotteryState.savedGames.clear();
                String date, dateLine, numbers;
                for (int i=0; i<lines.size();i++) {
                    dateLine = lines.get(i);
                    // Each line is a date key, then the first separator, then that date's entries
                    // joined by the second separator, as saveHistory writes them. A line without
                    // the first separator makes the index 1 lookup throw; the catch then shows an
                    // alert, and the lines parsed before it stay in the map.
                    date = dateLine.split("\u25881\u2588")[0];
                    numbers = dateLine.split("\u25881\u2588")[1];
                    List<String> numbersList = Arrays.asList(numbers.split("\u25882\u2588"));
                    // Copies into a new ArrayList because Arrays.asList returns a fixed-size list,
                    // and the save button later calls add on these lists.
                    LotteryState.savedGames.put(date, new ArrayList<>(numbersList));
                }
            } catch (Exception e) {
                showAlert( "File Reading Error");
            }
        }

        // event gameSpinner change
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on every game change. It saves the new position, resets all balls to gray and
            // empty, and then the game's case sets the image, the bonus colors and the visible
            // balls. The case also stores the rule text, makes the first draw and leaves its text
            // in resultText.
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View selectedItemView, final int position, final long id) {

                // start rotate animation
                playButton.startAnimation(spinAnimation);
                // save selected game index to the file
                try {
                    // Saved before the null and child checks below, so a selection made before the
                    // picker has laid out is still written to disk. A write failure is only
                    // printed.
                    saveSelectedGame();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // No child view means the picker is not laid out yet. The method returns before
                // drawing, although the position has already been saved.
                if(gameSpinner == null)
                    return;
                if (gameSpinner.getChildAt(0) == null) return;

                // count is read from whatever countSpinner shows now, before any case below swaps
                // the count adapter.
                String game = gameSpinner.getSelectedItem().toString();
                int count = Integer.parseInt(countSpinner.getSelectedItem().toString());

                // set background shape and image for each game, fill the balls with random numbers
                resetBalls();
                // Each case follows the same shape: showGameImage, optional recoloring of bonus
                // balls, a prepare or reset helper that picks the visible balls and row widths, a
                // describe helper for ruleSummary, then draw, fill and text helpers for the same
                // balls. The recoloring must come after the resetBalls call above, which turns
                // every ball gray again.
                switch (game) {

                    case "Daily Million 2pm":
                    {
                        // Draws six distinct numbers from 1 to 39 in ascending order. fillSixBalls
                        // puts them on ballView1 to ballView6, and textSixBalls formats them into
                        // one row of 24 characters.
                        showGameImage(R.drawable.g_dailymillion_2pm);

                        resetSixBalls();
                        // describePick(1, 39, 6) joins 6, the plural word, the from word, 1, the
                        // to word and 39 with spaces.
                        ruleSummary = describePick(1, 39, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 39, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    // Same rule as the case above; only the image differs. Keep both in step with
                    // the grouped case for these games in the play listener.
                    case "Daily Million 9pm":
                    {
                        showGameImage(R.drawable.g_dailymillion_9pm);
                        resetSixBalls();
                        ruleSummary = describePick(1, 39, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 39, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "Daily Million Plus 2pm":
                    {
                        showGameImage(R.drawable.g_dailymillionplus_2pm);
                        resetSixBalls();
                        ruleSummary = describePick(1, 39, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 39, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "Daily Million Plus 9pm":
                    {
                        showGameImage(R.drawable.g_dailymillionplus_9pm);
                        resetSixBalls();
                        ruleSummary = describePick(1, 39, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 39, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }

                    // Five main numbers from 1 to 50 plus two bonus numbers from 1 to 12. The two
                    // sets are drawn separately, so a bonus number may equal a main number.
                    // ballView6 and ballView7 turn orange with white text.
                    case "EuroMillions":
                    {
                        showGameImage(R.drawable.g_euromillions);
                        // set bonus balls for sixth and seventh ball
                        ballView6.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView6.setTextColor(Color.WHITE);
                        ballView7.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView7.setTextColor(Color.WHITE);
                        // Shows ballView1 to ballView7 in one row seven balls wide.
                        prepareFivePlusTwoBonus();
                        ruleSummary = describeTwoPicks(1, 50, 5, 1, 12, 2);

                        ArrayList<Integer> numbers = randomNumbers(1, 50, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 12, 2);
                        fillFivePlusTwoBonus(numbers, bonusNumbers);
                        // Formats the five main balls, then the plus marker, then the two bonus
                        // balls.
                        resultText = textFivePlusTwo();
                        break;
                    }
                    // Five distinct sorted numbers from 1 to 50 with no bonus, on a single row of
                    // five.
                    case "EuroMillions Plus":
                    {
                        showGameImage(R.drawable.g_euromillionsplus);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 50, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 50, 5);
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    case "Lotto":
                    {
                        showGameImage(R.drawable.g_lotto);
                        resetSixBalls();
                        ruleSummary = describePick(1, 47, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 47, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    // Count-based game. countSpinner switches to the 1 to 5 options and becomes
                    // visible, the balls are laid out for count, and count distinct sorted numbers
                    // from 1 to 47 are drawn onto them.
                    case "Lotto 5-4-3-2-1":
                    {
                        showGameImage(R.drawable.g_lotto54321);
                        countSpinner.setAdapter(adapter5); // change games count to 5
                        // showBallLayout also makes countSpinner visible and calls resetBalls
                        // again before it shows the balls for count.
                        showBallLayout(count);
                        // describeHotPicks takes the allowed count range as text, so ruleSummary
                        // starts with the range string instead of a single count.
                        ruleSummary = describeHotPicks(1, 47, "1-5");

                        fillRandomBalls(1, 47, count);
                        resultText = textForCount(count);
                        break;
                    }
                    case "Lotto Plus 1":
                    {
                        showGameImage(R.drawable.g_lottoplus1);
                        resetSixBalls();
                        ruleSummary = describePick(1, 47, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 47, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "Lotto Plus 2":
                    {
                        showGameImage(R.drawable.g_lottoplus2);
                        resetSixBalls();
                        ruleSummary = describePick(1, 47, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 47, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    // Four digits from 0 to 9. randomDigits, unlike randomNumbers, neither rejects
                    // repeats nor sorts, so a draw such as 7, 0, 7, 3 is possible and keeps its
                    // draw order.
                    case "Lotto Plus Raffle":
                    {
                        showGameImage(R.drawable.g_lottoplusraffle);
                        prepareFourBalls();
                        ruleSummary = describePick(0, 9, 4);

                        ArrayList<Integer> numbers = randomDigits(0, 9, 4);
                        fillFourBalls(numbers);
                        resultText = textFourBalls();
                        break;
                    }
                    // Six digits drawn with repeats, shown on the plain six-ball layout.
                    case "Millionaire Raffle":
                    {
                        showGameImage(R.drawable.g_millionaireraffle);

                        resetSixBalls();
                        ruleSummary = describePick(0, 9, 6);

                        ArrayList<Integer> numbers = randomDigits(0, 9, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "Scottish Children's Lottery":
                    {
                        showGameImage(R.drawable.g_scottish_childrenslottery);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 49, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 49, 5);
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    // Count-based game capped at six, so a count of 6 splits the balls into two
                    // rows of three.
                    case "UK 49s Lunchtime":
                    {
                        showGameImage(R.drawable.g_uk_49slunchtime);
                        countSpinner.setAdapter(adapter6); // change games count to 6
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 49, "1-6");

                        fillRandomBalls(1, 49, count);
                        resultText = textForCount(count);
                        break;
                    }
                    case "UK 49s Teatime":
                    {
                        showGameImage(R.drawable.g_uk_49steatime);
                        countSpinner.setAdapter(adapter6); // change games count to 6
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 49, "1-6");
                        fillRandomBalls(1, 49, count);
                        resultText = textForCount(count);
                        break;
                    }
                    // Same draw and layout as the earlier five-plus-two case, but it recolors
                    // through the sixthBall and seventhBall accessors, which return ballView6 and
                    // ballView7.
                    case "UK EuroMillions":
                    {
                        showGameImage(R.drawable.g_uk_euromillions);
                        // set bonus balls for sixth and seventh ball
                        sixthBall().setBackgroundResource(R.drawable.ball_orange_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        seventhBall().setBackgroundResource(R.drawable.ball_orange_192_opt);
                        seventhBall().setTextColor(Color.WHITE);
                        prepareFivePlusTwoBonus();
                        ruleSummary = describeTwoPicks(1, 50, 5, 1, 12, 2);

                        ArrayList<Integer> numbers = randomNumbers(1, 50, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 12, 2);
                        fillFivePlusTwoBonus(numbers, bonusNumbers);
                        resultText = textFivePlusTwo();
                        break;
                    }
                    // Count-based game with up to five numbers from 1 to 50.
                    case "UK EuroMillions HotPicks":
                    {
                        showGameImage(R.drawable.g_uk_euromillionshotpicks);

                        countSpinner.setAdapter(adapter5); // change games count to 5
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 50, "1-5");
                        fillRandomBalls(1, 50, count);
                        resultText = textForCount(count);
                        break;
                    }
                    case "UK Free Lottery":
                    {
                        showGameImage(R.drawable.g_uk_freelottery);
                        resetSixBalls();
                        ruleSummary = describePick(1, 75, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 75, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "UK Health Lottery":
                    {
                        showGameImage(R.drawable.g_uk_healthlottery);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 50, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 50, 5);
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    // Six main numbers and one bonus from 1 to 59, all distinct, because
                    // pickUniqueSorted draws all seven together. The six main numbers are sorted
                    // and the bonus comes last. The seventh ball is colored blue before
                    // resetSevenBalls, which changes only visibility and row width, so the color
                    // stays.
                    case "UK Lottery Plus":
                    {
                        showGameImage(R.drawable.g_uk_lotteryplus);
                        seventhBall().setBackgroundResource(R.drawable.ball_blue_192_opt);
                        seventhBall().setTextColor(Color.WHITE);
                        resetSevenBalls();
                        // describePickBonus adds a second line with the bonus count and the
                        // from-the-remaining word instead of a second range.
                        ruleSummary = describePickBonus(1, 59, 6, 1);

                        ArrayList<Integer> numbers = pickUniqueSorted( 1, 59, 6, 1);
                        fillSevenBalls(numbers);
                        // Puts ballView7 after the plus marker.
                        resultText = textSixAndBonus();
                        break;
                    }
                    case "UK Lotto": {
                        showGameImage(R.drawable.g_uk_lotto);
                        resetSixBalls();
                        ruleSummary = describePick(1, 59, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 59, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "UK Lotto HotPicks":
                    {
                        showGameImage(R.drawable.g_uk_lottohotpicks);
                        countSpinner.setAdapter(adapter5); // change games count to 5
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 59, "1-5");
                        fillRandomBalls(1, 59, count);
                        resultText = textForCount(count);
                        break;
                    }
                    case "UK Lotto Plus":
                    {
                        showGameImage(R.drawable.g_uk_lottoplus);
                        resetSixBalls();
                        ruleSummary = describePick(1, 59, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 59, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    // Four letters and five digits. The letters go on ballView1 to ballView4 in
                    // the first row, and the digits go on ballView8 to ballView12 in the second.
                    // ruleSummary here is a fixed English string that is not built from the
                    // localized words.
                    case "UK Millionaire Raffle":
                    {
                        showGameImage(R.drawable.g_uk_millionaireraffle);
                        seventhBall().setBackgroundResource(R.drawable.ball_blue_192_opt);
                        seventhBall().setTextColor(Color.WHITE);

                        // Sets the first row four balls wide and the second five wide.
                        prepareNineBalls();
                        ruleSummary = "4 letters from A to Z\n5 numbers from 0 to 9";

                        // Letters may repeat; the digits may repeat and are not sorted.
                        String letters = randomLetters(4);
                        ArrayList<Integer> numbers = randomDigits(0, 9, 5);
                        fillLettersAndNumbers(letters, numbers);
                        resultText = textLettersAndNumbers();
                        break;
                    }
                    // Five numbers from 1 to 47 and one bonus from 1 to 10, drawn separately. The
                    // bonus ball, ballView6, is green, and prepareFiveAndBonus shows six balls in
                    // one row.
                    case "UK Set For Life":
                    {
                        showGameImage(R.drawable.g_uk_setforlife);
                        sixthBall().setBackgroundResource(R.drawable.ball_green_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 47, 5, 1, 10, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 47, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 10, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    // Same five-plus-bonus pattern with ranges 1 to 39 and 1 to 14 and a purple
                    // bonus ball.
                    case "UK Thunderball":
                    {
                        showGameImage(R.drawable.g_uk_thunderball);
                        sixthBall().setBackgroundResource(R.drawable.ball_purple_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 39, 5, 1, 14, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 39, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 14, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    // Two numbers and two more, each pair drawn separately from 1 to 26 and sorted
                    // on its own, so the pairs can share a value. The first two balls turn red,
                    // prepareTwoAndTwo shows four balls in one row, and textTwoAndTwo puts the
                    // plus marker between the pairs.
                    case "USA 2by2":
                    {
                        showGameImage(R.drawable.g_usa_2by2_ks_nd);
                        firstBall().setBackgroundResource(R.drawable.ball_red_192_opt);
                        firstBall().setTextColor(Color.WHITE);
                        secondBall().setBackgroundResource(R.drawable.ball_red_192_opt);
                        secondBall().setTextColor(Color.WHITE);
                        prepareTwoAndTwo();
                        ruleSummary = describeTwoPicks(1, 26, 2, 1, 26, 2);

                        ArrayList<Integer> numbers = randomNumbers(1, 26,2 );
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 26, 2);
                        fillTwoAndTwo(numbers, bonusNumbers);
                        resultText = textTwoAndTwo();
                        break;
                    }
                    // Twelve distinct sorted numbers from 1 to 24, which is half of the range,
                    // shown as two rows of six: ballView1 to ballView6, then ballView8 to
                    // ballView13. textTwelveBalls formats all twelve as one row with no plus
                    // marker.
                    case "USA All or Nothing":
                    {
                        showGameImage(R.drawable.g_usa_allornothing_ga);
                        prepareTwelveBalls();
                        ruleSummary = describePick(1, 24, 12);

                        ArrayList<Integer> numbers = randomNumbers(1, 24,12 );
                        fillTwelveBalls(numbers);
                        resultText = textTwelveBalls();
                        break;
                    }
                    case "USA Cash4Life":
                    {
                        showGameImage(R.drawable.g_usa_cash4life);
                        sixthBall().setBackgroundResource(R.drawable.ball_green_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 60, 5, 1, 4, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 60, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 4, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    // Two game names share this case. Only the image differs, and it is chosen by
                    // comparing the name.
                    case "USA Cowboy Draw": case "USA Montana Cash": {

                        if (game.equals("USA Cowboy Draw"))
                            showGameImage(R.drawable.g_usa_cowboydraw_wy);
                        else
                            showGameImage(R.drawable.g_usa_montanacash_mt);

                        resetFiveBalls();
                        ruleSummary = describePick(1, 45, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 45,5 );
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    case "USA Mega Millions": {
                        showGameImage(R.drawable.g_usa_megamillions);
                        sixthBall().setBackgroundResource(R.drawable.ball_orange_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 70, 5, 1, 25, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 70, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 25, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    // Another shared case; both names draw five from 1 to 39 and differ only in
                    // image.
                    case "USA Gimme 5": case "USA Rolling Cash 5": {
                        if (game.equals("USA Gimme 5"))
                            showGameImage(R.drawable.g_usa_gimme5_me_nh_vt);
                        else
                            showGameImage(R.drawable.g_usa_rollingcash5_oh);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 39, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 39,5 );
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    case "USA Lotto America": {
                        showGameImage(R.drawable.g_usa_lottoamerica);
                        sixthBall().setBackgroundResource(R.drawable.ball_blue_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 52, 5, 1, 10, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 52, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 10, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    case "USA Lucky for Life":
                    {
                        showGameImage(R.drawable.g_usa_luckyforlife);
                        sixthBall().setBackgroundResource(R.drawable.ball_green_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 48, 5, 1, 18, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 48, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 18, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    case "USA Megabucks": {
                        showGameImage(R.drawable.g_usa_megabucks_me_nh_vt);
                        sixthBall().setBackgroundResource(R.drawable.ball_blue_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 41, 5, 1, 6, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 41, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 6, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    case "USA New York Lotto": {
                        showGameImage(R.drawable.g_usa_newyorklotto_ny);
                        resetSixBalls();
                        ruleSummary = describePick(1, 59, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 59, 6);
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    // Ten distinct sorted numbers from 1 to 80 on two rows of five, ballView1 to
                    // ballView5 and ballView8 to ballView12.
                    case "USA New York Pick 10": {
                        showGameImage(R.drawable.g_usa_newyorkpick10_ny);
                        prepareTenBalls();
                        ruleSummary = describePick(1, 80, 10);

                        ArrayList<Integer> numbers = randomNumbers(1, 80,10 );
                        fillTenBalls(numbers);
                        resultText = textTenBalls();
                        break;
                    }
                    case "USA Powerball": {
                        showGameImage(R.drawable.g_usa_powerball);
                        sixthBall().setBackgroundResource(R.drawable.ball_red_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 69, 5, 1, 26, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 69, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 26, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }
                    // Count-based game with up to ten numbers from 1 to 80, using the same layout
                    // and fill helpers as the other count games.
                    case "USA Quick Draw": {
                        showGameImage(R.drawable.g_usa_quickdraw_nj);
                        countSpinner.setAdapter(adapter10); // change games count to 10
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 80, "1-10");
                        fillRandomBalls(1, 80, count);
                        resultText = textForCount(count);
                        break;
                    }
                    // Four main numbers and one bonus, both from 1 to 35 and drawn separately. The
                    // bonus sits on the red ballView5, prepareFiveBalls shows five balls in one
                    // row, and textFourAndBonus puts ballView5 after the plus marker.
                    case "USA Texas Two Step": {
                        showGameImage(R.drawable.g_usa_texastwostep_tx);
                        fifthBall().setBackgroundResource(R.drawable.ball_red_192_opt);
                        fifthBall().setTextColor(Color.WHITE);
                        prepareFiveBalls();
                        ruleSummary = describeTwoPicks(1, 35, 4, 1, 35, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 35, 4);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 35, 1);
                        fillFourAndBonus(numbers, bonusNumbers);
                        resultText = textFourAndBonus();
                        break;
                    }
                    case "USA The Lucky One": {
                        showGameImage(R.drawable.g_usa_theluckyone_dc_oh);
                        countSpinner.setAdapter(adapter10); // change games count to 10
                        showBallLayout(count);
                        ruleSummary = describeHotPicks(1, 36, "1-10");
                        fillRandomBalls(1, 36, count);
                        resultText = textForCount(count);
                        break;
                    }
                    case "USA Treasure Hunt": {
                        showGameImage(R.drawable.g_usa_treasurehunt_pa);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 30, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 30,5 );
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    case "USA Triple Twist": {
                        showGameImage(R.drawable.g_usa_tripletwist_az);
                        resetSixBalls();
                        ruleSummary = describePick(1, 42, 6);

                        ArrayList<Integer> numbers = randomNumbers(1, 42,6 );
                        fillSixBalls(numbers);
                        resultText = textSixBalls();
                        break;
                    }
                    case "USA Wild Money": {
                        showGameImage(R.drawable.g_usa_wildmoney_ri);
                        resetFiveBalls();
                        ruleSummary = describePick(1, 38, 5);

                        ArrayList<Integer> numbers = randomNumbers(1, 38,5 );
                        fillFiveBalls(numbers);
                        resultText = textFiveBalls();
                        break;
                    }
                    // Six from 1 to 48 and one bonus from 1 to 8, drawn separately. Unlike the
                    // seven-ball case that uses pickUniqueSorted, fillSixAndBonus takes two lists
                    // and puts the bonus on the blue ballView7.
                    case "Vikinglotto": {
                        showGameImage(R.drawable.g_vikinglotto);
                        seventhBall().setBackgroundResource(R.drawable.ball_blue_192_opt);
                        seventhBall().setTextColor(Color.WHITE);
                        resetSevenBalls();
                        ruleSummary = describeTwoPicks(1, 48, 6, 1, 8, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 48, 6);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 8, 1);
                        fillSixAndBonus(numbers, bonusNumbers);
                        resultText = textSixAndBonus();
                        break;
                    }
                    // Eight digits drawn with repeats on two rows of four. textEightBalls formats
                    // them as one row.
                    case "WorldMillions": {
                        showGameImage(R.drawable.g_worldmillions);
                        prepareEightBalls();
                        ruleSummary = describePick(0, 9, 8);

                        ArrayList<Integer> numbers = randomDigits(0, 9,8 );
                        fillEightBalls(numbers);
                        resultText = textEightBalls();
                        break;
                    }
                    // Five from 1 to 49 and one bonus from 1 to 10, with a purple bonus ball on
                    // ballView6.
                    case "Win-Win Charity Lotto": {
                        showGameImage(R.drawable.g_winwincharitylotto);
                        sixthBall().setBackgroundResource(R.drawable.ball_purple_192_opt);
                        sixthBall().setTextColor(Color.WHITE);
                        prepareFiveAndBonus();
                        ruleSummary = describeTwoPicks(1, 49, 5, 1, 10, 1);

                        ArrayList<Integer> numbers = randomNumbers(1, 49, 5);
                        ArrayList<Integer> bonusNumbers = randomNumbers(1, 10, 1);
                        fillFiveAndBonus(numbers, bonusNumbers);
                        resultText = textFiveAndBonus();
                        break;
                    }

                }
             }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        // event rulesButton click
        rulesButton.setOnClickListener(new View.OnClickListener() {
            // Shows the chosen game's name in upper case under LotteryState.locale, a blank line,
            // and ruleSummary as the last game selection set it.
            @Override
            public void onClick(final View v) {

                bounceButton(rulesButton);

                String game = gameSpinner.getSelectedItem().toString();
                showAlert(game.toUpperCase(LotteryState.locale) + "\n"
                        + "\n" + ruleSummary);
            }
        });

        // event playButton click
        playButton.setOnClickListener(new View.OnClickListener() {
            // Redraws numbers for the chosen game into the layout that the selection listener
            // already built. It calls neither resetBalls nor any prepare helper, so ball colors
            // and visibility stay as they are. Each case must draw the same ranges and fill the
            // same balls as that game's case in the selection listener.
            @Override
            public void onClick(final View v) {

                // start bounce animation
                playButton.startAnimation(buttonBounceAnimation);

                // fill controls with random numbers for each game
                if (gameSpinner == null) return;
                // Draws only once the game picker has a child view, which is the same laid-out
                // check the selection listener uses.
                if (gameSpinner.getChildAt(0) != null) {

                    String game = gameSpinner.getSelectedItem().toString();
                    // For count-based games this count matches the current layout, because the
                    // count listener rebuilds the layout whenever the count changes.
                    int count = Integer.parseInt(countSpinner.getSelectedItem().toString());

                    switch (game) {

                        // Grouped labels: these four games share one rule here, while the
                        // selection listener gives each its own case for its image.
                        case "Daily Million 2pm":
                        case "Daily Million 9pm":
                        case "Daily Million Plus 2pm":
                        case "Daily Million Plus 9pm":
                        {
                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 39, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }

                        case "EuroMillions": {

                            ArrayList<Integer> numbers = randomNumbers(1, 50, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers(1, 12, 2);
                            fillFivePlusTwoBonus(numbers, bonusNumbers);

                            resultText = textFivePlusTwo();
                            break;
                        }
                        case "EuroMillions Plus": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 50, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        case "Lotto": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 47, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        // Count-based: draws count numbers from 1 to 47 onto the balls
                        // showBallLayout showed for that count.
                        case "Lotto 5-4-3-2-1": {
                            fillRandomBalls(1, 47, count);

                            resultText = textForCount(count);
                            break;
                        }
                        case "Lotto Plus 1":
                        case "Lotto Plus 2": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 47, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        // Digits with repeats, kept in draw order, as in the matching selection
                        // case.
                        case "Lotto Plus Raffle": {
                            ArrayList<Integer> numbers;
                            numbers =randomDigits(0, 9, 4);
                            fillFourBalls(numbers);

                            resultText = textFourBalls();
                            break;
                        }
                        case "Millionaire Raffle": {
                            ArrayList<Integer> numbers;
                            numbers = randomDigits(0, 9, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        case "Scottish Children's Lottery": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 49, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        // Two names share one count-based rule from 1 to 49.
                        case "UK 49s Lunchtime": case "UK 49s Teatime": {

                            fillRandomBalls(1, 49, count);
                            resultText = textForCount(count);
                            break;
                        }
                        case "UK EuroMillions": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 50, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 12, 2);
                            fillFivePlusTwoBonus(numbers, bonusNumbers);

                            resultText = textFivePlusTwo();
                            break;
                        }
                        case "UK EuroMillions HotPicks": {

                            fillRandomBalls(1, 50, count);
                            resultText = textForCount( count);
                            break;
                        }
                        case "UK Free Lottery": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 75, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        case "UK Health Lottery": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 50, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        // Uses pickUniqueSorted like the selection case, so the bonus never
                        // repeats a main number.
                        case "UK Lottery Plus": {

                            ArrayList<Integer> numbers = pickUniqueSorted( 1, 59, 6, 1);
                            fillSevenBalls(numbers);

                            resultText = textSixAndBonus();
                            break;
                        }
                        case "UK Lotto": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 59, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        case "UK Lotto HotPicks": {

                            fillRandomBalls(1, 59, count);
                            resultText = textForCount(count);
                            break;
                        }
                        case "UK Lotto Plus": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 59, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        // New letters and digits go onto the same nine balls the selection case
                        // laid out.
                        case "UK Millionaire Raffle": {
                            String letterNumbers = randomLetters(4);
                            ArrayList<Integer> numbers = randomDigits(0, 9, 5);
                            fillLettersAndNumbers(letterNumbers, numbers);

                            resultText = textLettersAndNumbers();
                            break;
                        }
                        case "UK Set For Life": {
                            ArrayList<Integer> numbers = randomNumbers( 1, 47, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 10, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "UK Thunderball": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 39, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 14, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        // The pairs are drawn separately, exactly as in the selection case.
                        case "USA 2by2": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 26, 2);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 26, 2);
                            fillTwoAndTwo(numbers, bonusNumbers);

                            resultText = textTwoAndTwo();
                            break;
                        }
                        case "USA All or Nothing": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 24, 12);
                            fillTwelveBalls(numbers);

                            resultText = textTwelveBalls();
                            break;
                        }
                        case "USA Cash4Life": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 60, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 4, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA Cowboy Draw": case "USA Montana Cash": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 45, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        case "USA Mega Millions": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 70, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 25, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA Gimme 5": case "USA Rolling Cash 5": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 39, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        case "USA Lotto America": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 52, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 10, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA Lucky for Life": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 48, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 18, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA Megabucks": {
                            ArrayList<Integer> numbers = randomNumbers( 1, 41, 5);
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 6, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA New York Lotto": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 59, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        case "USA New York Pick 10": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 80,10);
                            fillTenBalls(numbers);

                            resultText = textTenBalls();
                            break;
                        }
                        case "USA Powerball": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 69,5 );
                            ArrayList<Integer> bonusNumbers = randomNumbers( 1, 26, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                        case "USA Quick Draw": {

                            fillRandomBalls(1, 80, count);
                            resultText = textForCount(count);
                            break;
                        }
                        // Four mains and one bonus, both from 1 to 35, filled onto ballView1 to
                        // ballView5.
                        case "USA Texas Two Step": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 35, 4);
                            ArrayList<Integer> bonusNumbers;
                            bonusNumbers = randomNumbers(1, 35, 1);
                            fillFourAndBonus(numbers, bonusNumbers);

                            resultText = textFourAndBonus();
                            break;
                        }
                        case "USA The Lucky One": {

                            fillRandomBalls(1, 36, count);
                            resultText = textForCount(count);
                            break;
                        }
                        case "USA Treasure Hunt": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 30, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        case "USA Triple Twist": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 42, 6);
                            fillSixBalls(numbers);

                            resultText = textSixBalls();
                            break;
                        }
                        case "USA Wild Money": {

                            ArrayList<Integer> numbers = randomNumbers( 1, 38, 5);
                            fillFiveBalls(numbers);

                            resultText = textFiveBalls();
                            break;
                        }
                        case "Vikinglotto"
                            : {

                            ArrayList<Integer> numbers = randomNumbers( 1, 48, 6);
                            ArrayList<Integer> bonusNumbers = randomNumbers(1, 8, 1);
                            fillSixAndBonus(numbers, bonusNumbers);

                            resultText = textSixAndBonus();
                            break;
                        }
                        case "WorldMillions": {
                            ArrayList<Integer> numbers = randomDigits( 0, 9,8 );
                            fillEightBalls(numbers);

                            resultText = textEightBalls();
                            break;
                        }
                        case "Win-Win Charity Lotto": {

                            ArrayList<Integer> numbers;
                            numbers = randomNumbers( 1, 49, 5);
                            ArrayList<Integer> bonusNumbers;
                            bonusNumbers = randomNumbers(1, 10, 1);
                            fillFiveAndBonus(numbers, bonusNumbers);

                            resultText = textFiveAndBonus();
                            break;
                        }
                    }
                }
            }
        });

        // event saveButton click
        saveButton.setOnClickListener(new View.OnClickListener() {
            // Stores the draw on screen under today's date. It refuses when no draw is shown and
            // refuses an identical entry on the same date. Otherwise it writes the whole history
            // to disk and asks MainFragment to reload and show it.
            @Override
            public void onClick(final View v) {
                bounceButton(saveButton);

                // ballView1 is part of every layout, so empty text there means resetBalls ran and
                // no fill followed.
                if (ballView1.getText().toString().isEmpty()) {
                    showAlert(getResources().getString(R.string.sMustPressPlay));
                    return;
                }

                // The saved entry is the game name, a greater-than sign, then resultText. For
                // example, a five-ball draw of 3, 11, 20, 28, 45 becomes the name, then '>', then
                // '   3  11  20  28  45'.
                String game = gameSpinner.getSelectedItem().toString();

                // game with its numbers as value, date as key
                String gameEntry = game + ">" + resultText;

                // Keys use the long date style of LotteryState.locale, so the same day formatted
                // under another locale gives a different key.
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, LotteryState.locale);
                Date today = new Date();
                try {
                    // When parse throws a ParseException it is printed, and today keeps the
                    // current time set by new Date().
                    today = dateFormat.parse("");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This formatted date is the map key and is also the date shown in the toast.
                String todayFormatted = dateFormat.format(today);

                // if there is already game data for this date
                if(LotteryState.savedGames.containsKey(todayFormatted)) {
                    // indexOf compares whole entries with equals. A second save of the same game
                    // with identical numbers on the same date therefore shows an alert and saves
                    // nothing, while the same numbers under another game still save.
                    if (LotteryState.savedGames.get(todayFormatted).indexOf(gameEntry) != -1){
                        showAlert( getResources().getString(R.string.sNumbersExist1)
                                + game + getResources().getString(R.string.sNumbersExist2));
                        return;
                    } else LotteryState.savedGames.get(todayFormatted).add(gameEntry);

                    // there is no game data for this date
                } else {
                    // First entry for today: a new mutable list is stored so that later saves can
                    // add to it.
                    ArrayList<String> gameDatas = new ArrayList<>();
                    gameDatas.add(gameEntry);
                    LotteryState.savedGames.put(todayFormatted, gameDatas);
                }
                try {
                    // The toast lists the saved notice, the date, the game and the numbers on
                    // separate lines, each label taken from string resources.
                    String mesaj = getResources().getString(R.string.sSaved) + "\n" +
                            "\n" + getResources().getString(R.string.sDate) + todayFormatted +
                            "\n" + getResources().getString(R.string.sGame) + game +
                            "\n" + getResources().getString(R.string.sNumbers) + resultText;
                    // A short toast. Its gravity is changed below only when its text view can be
                    // found.
                    Toast toast = Toast.makeText(getContext(), mesaj, Toast.LENGTH_SHORT);
                    // From Android 11 on a text toast has no view. Left-aligns the multi-line
                    // message when its text view is found, and skips the change when it is not.
                    TextView messageView = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
                    if (messageView != null)
                        messageView.setGravity(Gravity.START);
                    toast.show();

                    // Add saved history to data file
                    saveHistory();

                    // refresh the history view and select today's entry
                    MainFragment.historyReloadButton.performClick();
                    // Set between the reload and show clicks. The value is today's position in the
                    // map's key iteration order, taken from a snapshot list of the keys.
                    LotteryState.historyIndex = new ArrayList<>(LotteryState.savedGames.keySet()).indexOf(todayFormatted);
                    MainFragment.historyShowButton.performClick();

                } catch (IOException e) {
                    // An IOException from saveHistory is only printed, and the entry already added
                    // to the in-memory map stays there.
                    e.printStackTrace();
                }
            }
        });

        // event countSpinner change
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs when the count changes. It returns unless both pickers are laid out and the
            // game is in specialGameNames. Otherwise it rebuilds the ball layout for the new
            // count, draws that many numbers and rebuilds resultText.
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View selectedItemView, final int position, final long id) {

                // start rotate animation
                playButton.startAnimation(spinAnimation);

                // Both pickers must exist and have a child view. The animation above has already
                // started even when the method returns here.
                if (gameSpinner == null) return;
                if(gameSpinner.getChildAt(0) == null) return;
                if(countSpinner == null) return;
                if (countSpinner.getChildAt(0) == null) return;

                String game = gameSpinner.getSelectedItem().toString();
                // Only games in specialGameNames react to a count change; for any other game the
                // listener stops here.
                if (specialGameNames.indexOf(game) == -1) return;

                // This count drives the layout, the draw and the text below, so all three always
                // agree.
                int count = Integer.parseInt(countSpinner.getSelectedItem().toString());

                // change part of game controls dynamically
                showBallLayout(count);

                // fill the balls with random numbers for the selected count
                switch (game) {
                    // These ranges repeat those in the selection and play listeners, and all three
                    // places must change together.
                    case "Lotto 5-4-3-2-1": {
                        fillRandomBalls(1, 47, count);
                        break;
                    }
                    case "UK 49s Lunchtime":case "UK 49s Teatime": {
                        fillRandomBalls(1, 49, count);
                        break;
                    }
                    case "UK EuroMillions HotPicks": {
                        fillRandomBalls(1, 50, count);
                        break;
                    }
                    case "UK Lotto HotPicks": {
                        fillRandomBalls(1, 59, count);
                        break;
                    }
                    case "USA Quick Draw": {
                        fillRandomBalls(1, 80, count);
                        break;
                    }
                    case "USA The Lucky One": {
                        fillRandomBalls(1, 36, count);
                        break;
                    }
                }

                // Rebuilt from the balls just filled, so a save right after a count change stores
                // the new draw.
                resultText = textForCount(count);

            }
            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        // event showOldButton click - Open Play_old
        showOldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Starts Play_old as a new activity from the hosting activity.
                Intent intent = new Intent(getActivity(), Play_old.class);
                startActivity(intent);
            }
        });

        // event openGameButton click
        openGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Opens the game picker's dropdown as if the picker itself had been tapped.
                gameSpinner.performClick();
            }
        });

        // event openCountButton click
        openCountButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Bounces the arrow button, then opens the count picker's dropdown.
                bounceButton(openCountButton);
                countSpinner.performClick();
            }
        });

        // event helpButton click
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                bounceButton(helpButton);
                // Shows the play help text from string resources in the standard alert.
                showAlert(getResources().getString(R.string.sHelpPlay) );
            }
        });

        // event gameImage click
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tapping the game image bounces it and opens the game picker.
                bounceImage(gameImage);
                gameSpinner.performClick();
            }
        });

        // event ballview1 click
        ballView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Tapping a ball only bounces that ball; it never changes the ball's number. The
                // other thirteen listeners below do the same for their own ball.
                bounceView(ballView1);
            }
        });

        // event ballview2 click
        ballView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView2);
            }
        });

        // event ballview3 click
        ballView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView3);
            }
        });

        // event ballview4 click
        ballView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView4);
            }
        });

        // event ballview5 click
        ballView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView5);
            }
        });

        // event ballview6 click
        ballView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView6);
            }
        });

        // event ballview7 click
        ballView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView7);
            }
        });

        // event ballview8 click
        ballView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView8);
            }
        });

        // event ballview9 click
        ballView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView9);
            }
        });

        // event ballview10 click
        ballView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView10);
            }
        });

        // event ballview11 click
        ballView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView11);
            }
        });

        // event ballview12 click
        ballView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView12);
            }
        });

        // event ballview13 click
        ballView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView13);
            }
        });

        // event ballview14 click
        ballView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bounceView(ballView14);
            }
        });

        // Returned to the fragment framework with all listeners attached.
        return rootView;

    } // end onCreateView

    // change related row width, each ball is 50 dp wide
    public final void setRowWidth(LinearLayout rowLayout, int ballCount) {
        // Converts ballCount times 50 dp to pixels with densityDpi / 160. For example, six balls
        // at densityDpi 480 give 480 / 160 × 300 = 900 pixels. The row's layout params are changed
        // and then set back so the new width takes effect.
        ViewGroup.LayoutParams layoutParams = rowLayout.getLayoutParams();
        Resources r = getContext().getResources();
        layoutParams.width = Math.round(r.getDisplayMetrics().densityDpi / 160f * (ballCount * 50));
        rowLayout.setLayoutParams(layoutParams);
    }

    // load the game image and bounce it
    private void showGameImage(int imageResId) {
        // Glide loads the drawable into gameImage, and then the image bounces. requireNonNull
        // throws when the fragment is detached.
        Context context = getContext();
        Objects.requireNonNull(context);
        Glide.with(context).load(imageResId).into(gameImage);
        bounceImage(gameImage);
    }

    // ---------------------------------------------------------------------------------------------
    // just showing one SIX BALLS game
    private void resetSixBalls() {
        // Hides the count picker, sizes the first row for six balls and shows ballView1 to
        // ballView6 with a random spin each. It leaves colors and text alone.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 6);
        TextView [] visibles = new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6};
        showBalls(visibles);
    }
    /**
     * Expects at least six numbers and writes the first six in list order; a shorter list throws
     * IndexOutOfBoundsException. The balls spin again after their text changes.
     */
    private void fillSixBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(numbers.get(5).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6});
    }
    /**
     * Six cells of width four. For example, 5, 12, 19, 23, 30, 38 gives '   5  12  19  23  30
     * 38'.
     */
    private String textSixBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6});
    }
    // just showing one SIX BALLS game

    // just showing one SEVEN BALLS game
    private void resetSevenBalls() {
        // Like resetSixBalls, but with a first row seven balls wide that includes ballView7.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 7);
        TextView [] visibles = new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7};
        showBalls(visibles);
    }
    /**
     * Takes one list of seven, as pickUniqueSorted returns it: six sorted main numbers, then the
     * bonus on ballView7.
     */
    private void fillSevenBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(numbers.get(5).toString());
        ballView7.setText(numbers.get(6).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7});
    }
    /**
     * Needs six main numbers and at least one bonus number; only the first bonus number is used.
     */
    private void fillSixAndBonus(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(numbers.get(5).toString());
        ballView7.setText(bonusNumbers.get(0).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7});
    }
    /**
     * Six main cells, the plus marker, then ballView7's cell.
     */
    private String textSixAndBonus() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6}
                , new TextView[] { ballView7});
    }
    // just showing one SEVEN BALLS game

    // ---------------------------------------------------------------------------------------------
    private void prepareFourBalls() {
        // Hides the count picker and shows ballView1 to ballView4 in a first row four balls wide.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 4);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4 });

    }
    /**
     * Writes four values in list order; for digits drawn by randomDigits that is draw order, not
     * sorted order.
     */
    private void fillFourBalls(ArrayList<Integer> numbers){
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4 });
    }
    /**
     * Four cells of width four, 16 characters in all.
     */
    private String textFourBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4 });
    }
    // just showing one FOUR BALLS game

    //just showing one TWELVE BALLS game
    private void prepareTwelveBalls() {
        // Both rows are six balls wide, and ballView7 and ballView14 stay hidden.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 6);
        setRowWidth(row2Layout, 6);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
    }
    /**
     * List items 0 to 5 fill the first row and items 6 to 11 fill the second, so the ascending
     * order reads left to right, then down.
     */
    private void fillTwelveBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(numbers.get(5).toString());
        ballView8.setText(numbers.get(6).toString());
        ballView9.setText(numbers.get(7).toString());
        ballView10.setText(numbers.get(8).toString());
        ballView11.setText(numbers.get(9).toString());
        ballView12.setText(numbers.get(10).toString());
        ballView13.setText(numbers.get(11).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
    }
    /**
     * All twelve balls are formatted as one row with no separator between the two rows.
     */
    private String textTwelveBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13 });
    }
    //just showing one TWELVE BALLS game

    //just showing one TEN BALLS game
    private void prepareTenBalls() {
        // Two rows of five: ballView1 to ballView5, then ballView8 to ballView12.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 5);
        setRowWidth(row2Layout, 5);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5
                , ballView8, ballView9, ballView10, ballView11, ballView12});
    }
    /**
     * List items 0 to 4 go on the first row and items 5 to 9 on the second.
     */
    private void fillTenBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView8.setText(numbers.get(5).toString());
        ballView9.setText(numbers.get(6).toString());
        ballView10.setText(numbers.get(7).toString());
        ballView11.setText(numbers.get(8).toString());
        ballView12.setText(numbers.get(9).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView8
                , ballView9, ballView10, ballView11, ballView12});
    }
    /**
     * Ten cells of width four in one row, 40 characters when each number fits in four.
     */
    private String textTenBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView8
                , ballView9, ballView10, ballView11, ballView12 });
    }
    //just showing one TEN BALLS game

    //---------------------------------------------------------------------------------------------//

    //just showing one FIVE PLUS TWO game
    private void prepareFivePlusTwoBonus() {
        // One row seven balls wide; bonus colors are set by the calling case, not here.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 7);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7});
    }
    /**
     * numbers fills ballView1 to ballView5 and bonusNumbers fills ballView6 and ballView7. Each
     * list is sorted on its own.
     */
    private void fillFivePlusTwoBonus(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(bonusNumbers.get(0).toString());
        ballView7.setText(bonusNumbers.get(1).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7});
    }
    /**
     * For example, mains 5, 12, 19, 23, 30 and bonus 2, 9 give '   5  12  19  23  30  +   2   9'.
     */
    private String textFivePlusTwo() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5}
                , new TextView[] { ballView6, ballView7});
    }
    //just showing one FIVE PLUS TWO game

    //---------------------------------------------------------------------------------------------//

    private void prepareFiveBalls() {
        // Called only by the four-plus-bonus case. It shows five balls in one row but sets no
        // colors.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 5);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
    }
    private void resetFiveBalls() {
        // Same steps as prepareFiveBalls; the plain five-number games call this one.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 5);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
    }
    /**
     * Writes the first five values of numbers onto ballView1 to ballView5.
     */
    private void fillFiveBalls(ArrayList<Integer> numbers){
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
    }
    /**
     * Five cells of width four, 20 characters in all.
     */
    private String textFiveBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
    }
    // just showing one FIVE BALLS game

    // FOUR plus BONUS game
    private void fillFourAndBonus(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        // The four main numbers go on ballView1 to ballView4 and the first bonus number goes on
        // ballView5.
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(bonusNumbers.get(0).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
    }
    /**
     * Four main cells, the plus marker, then ballView5's cell.
     */
    private String textFourAndBonus() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2, ballView3, ballView4}
                , new TextView[] { ballView5});
    }
    // FOUR plus BONUS game

    // ---------------------------------------------------------------------------------------------//

    //just showing one FIVE plus BONUS game
    private void prepareFiveAndBonus() {
        // Shows six balls in one row for five main numbers and one bonus on ballView6.
        countSpinner.setVisibility(View.INVISIBLE);
        setRowWidth(row1Layout, 6);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6});
    }
    /**
     * Only the first element of bonusNumbers is used, so a longer bonus list is ignored.
     */
    private void fillFiveAndBonus(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(bonusNumbers.get(0).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6});
    }
    /**
     * For example, 5, 12, 19, 23, 30 with bonus 14 give '   5  12  19  23  30  +  14'.
     */
    private String textFiveAndBonus() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5}
                , new TextView[] { ballView6});
    }
    //just showing one FIVE plus BONUS game

    // NINE BALLS
    private void prepareNineBalls() { // game of UK Millionaire Raffle
        countSpinner.setVisibility(View.INVISIBLE); // No changing number for UK Millionaire Raffle
        // The first row is four wide for the letters and the second row is five wide for the
        // digits.
        setRowWidth(row1Layout, 4);
        setRowWidth(row2Layout, 5);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12});
    }
    /**
     * letters must hold at least four characters, and numbers at least five values; each character
     * becomes its own ball via Character.toString.
     */
    private void fillLettersAndNumbers(String letters, ArrayList<Integer> numbers) {
        ballView1.setText(Character.toString(letters.charAt(0)));
        ballView2.setText(Character.toString(letters.charAt(1)));
        ballView3.setText(Character.toString(letters.charAt(2)));
        ballView4.setText(Character.toString(letters.charAt(3)));

        ballView8.setText(numbers.get(0).toString());
        ballView9.setText(numbers.get(1).toString());
        ballView10.setText(numbers.get(2).toString());
        ballView11.setText(numbers.get(3).toString());
        ballView12.setText(numbers.get(4).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12});
    }
    /**
     * Letters before the plus marker and digits after it, e.g. '   Q   A   T   B  +   7   0   7
     * 3   1'.
     */
    private String textLettersAndNumbers() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2, ballView3, ballView4}
                , new TextView[] {ballView8, ballView9, ballView10, ballView11, ballView12});
    }
    // NINE BALLS

    // EIGHT BALLS
    private void prepareEightBalls() { // game of WorldMillions
        countSpinner.setVisibility(View.INVISIBLE); // No changing number for WorldMillions
        // Two rows of four: ballView1 to ballView4, then ballView8 to ballView11.
        setRowWidth(row1Layout, 4);
        setRowWidth(row2Layout, 4);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11});
    }
    /**
     * The first four digits fill the top row and the last four fill the bottom row, in draw order.
     */
    private void fillEightBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView8.setText(numbers.get(4).toString());
        ballView9.setText(numbers.get(5).toString());
        ballView10.setText(numbers.get(6).toString());
        ballView11.setText(numbers.get(7).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11});
    }
    /**
     * All eight digits are formatted as one row with no plus marker.
     */
    private String textEightBalls() {
        return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11});
    }
    // EIGHT BALLS

    // ---------------------------------------------------------------------------------------------
    // TWO TWO BALLS
    private void prepareTwoAndTwo() { // game of 2by2
        countSpinner.setVisibility(View.INVISIBLE); // No changing number for 2by2
        // One row four wide; the red coloring of the first two balls happens in the calling case.
        setRowWidth(row1Layout, 4);
        showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4});
    }
    /**
     * The first pair goes on ballView1 and ballView2, and the second pair goes on ballView3 and
     * ballView4.
     */
    private void fillTwoAndTwo(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(bonusNumbers.get(0).toString());
        ballView4.setText(bonusNumbers.get(1).toString());
        animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4});
    }
    /**
     * For example, pairs 4, 17 and 2, 9 give '   4  17  +   2   9'.
     */
    private String textTwoAndTwo() {
        return textOfTwoRows(new TextView[] { ballView1, ballView2}, new TextView[] { ballView3, ballView4});
    }
    // TWO TWO BALLS

    // BALLSELECT PART --------------------

    // show only the given balls
    public final void showBalls(TextView[] visibles) {
        // Every ball is hidden and its animation cleared first, so balls from the previous layout
        // disappear. Each given ball is then shown and started on a randomly chosen rotate
        // animation. Text and colors are not touched.
        for (TextView view : ballViews) {
            view.setVisibility(View.INVISIBLE); // hide all
            view.clearAnimation(); // all animations set off
        }
        // A new Random on each call; it only chooses which animation a ball gets.
        Random rand = new Random();
        int animNo;
        for (TextView view : visibles) {
            view.setVisibility(View.VISIBLE); // show selected controls
            animNo = rand.nextInt(rotateAnimations.length); // any one of them
            view.startAnimation(rotateAnimations[animNo]); // set one animation
        }
    }

    // always same count of balls
    public final void animateBalls(TextView[] visibles) {
        // Restarts a random rotate animation on the given balls without changing visibility. It is
        // used after new numbers are written into an existing layout.
        Random rand = new Random();
        int animNo;
        for (TextView view : visibles) {
            animNo = rand.nextInt(rotateAnimations.length); // any one of them
            view.startAnimation(rotateAnimations[animNo]); // set one animation
        }
    }

    /**
     * Shows the count picker and clears all balls. Counts 1 to 5 use one row; from 6 on, the first
     * row takes count / 2 rounded up and the second row, starting at ballView8, takes the rest.
     * For example, 7 gives ballView1 to ballView4 on top and ballView8 to ballView10 below. A
     * count outside 1 to 14 shows no new balls and leaves visibility as it was.
     */
    private void showBallLayout(int count) {
        countSpinner.setVisibility(View.VISIBLE);
        resetBalls();
        if (count == 1) {
            setRowWidth(row1Layout, 1);
            showBalls( new TextView[]{ballView1});
        }
        else if (count == 2) {
            setRowWidth(row1Layout, 2);
            showBalls(new TextView[] { ballView1, ballView2});
        }
        else if (count == 3) {
            setRowWidth(row1Layout, 3);
            showBalls(new TextView[] { ballView1, ballView2, ballView3});
        }
        else if (count == 4) {
            setRowWidth(row1Layout, 4);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4});
        }
        else if (count == 5) {
            setRowWidth(row1Layout, 5);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
        }
        else if (count == 6) {
            // From six balls on, the balls split over two rows, and the first row is never shorter
            // than the second.
            setRowWidth(row1Layout, 3);
            setRowWidth(row2Layout, 3);
            showBalls(new TextView[] { ballView1, ballView2, ballView3
                    , ballView8, ballView9, ballView10});
        }
        else if (count == 7) {
            setRowWidth(row1Layout, 4);
            setRowWidth(row2Layout, 3);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4
                    , ballView8, ballView9, ballView10});
        }
        else if (count == 8) {
            setRowWidth(row1Layout, 4);
            setRowWidth(row2Layout, 4);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4
                    , ballView9, ballView8, ballView9, ballView10, ballView11});
        }
        else if (count == 9) {
            setRowWidth(row1Layout, 5);
            setRowWidth(row2Layout, 4);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5
                    , ballView8, ballView9, ballView10, ballView11});
        }
        else if (count == 10) {
            setRowWidth(row1Layout, 5);
            setRowWidth(row2Layout, 5);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5
                    , ballView8, ballView9, ballView10, ballView11, ballView12});
        }
        else if (count == 11) {
            setRowWidth(row1Layout, 6);
            setRowWidth(row2Layout, 5);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                    , ballView8, ballView9, ballView10, ballView11, ballView12});
        }
        else if (count == 12) {
            setRowWidth(row1Layout, 6);
            setRowWidth(row2Layout, 6);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        }
        else if (count == 13) {
            setRowWidth(row1Layout, 7);
            setRowWidth(row2Layout, 6);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        }
        else if (count == 14) {
            setRowWidth(row1Layout, 7);
            setRowWidth(row2Layout, 7);
            showBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13, ballView14});
        }
    }

    // -------------------- BALLSELECT PART


    // RANDOM FUNCTIONS PART --------------------

    private String randomLetters(int count) {
        // Each of count letters is picked on its own from the 26 capitals A to Z, so repeats are
        // possible; count 0 returns an empty string.
        Random rand = new Random();

        final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final StringBuilder builder = new StringBuilder( count );
        for (int i = 0; i < count; i++) {
            // nextInt(26) gives an index from 0 to 25, and substring takes the one letter at that
            // index.
            final int rndCharAt = rand.nextInt(letters.length());
            builder.append(letters.substring(rndCharAt, rndCharAt+1));
        }
        return builder.toString();
    }

    // digits may repeat and are not sorted
    private ArrayList<Integer> randomDigits(int first, int last, int count) {
        // Draws count values from first to last inclusive, with repeats and in draw order. The
        // do-while runs at least once, so a count of 0 or below still yields one value.
        ArrayList<Integer> rndNumbers = new ArrayList<>();

        Random rand = new Random();
        int count2 = 0, num;
        do {
            // nextInt(last - first + 1) gives 0 to last - first, and adding first shifts the
            // range. For example, first 0 and last 9 give nextInt(10), so 0 to 9.
            num =  rand.nextInt((last - first) + 1) + first;
            rndNumbers.add(num);
            count2++;
        } while (count2 < count);

        return rndNumbers;
    }

    // distinct numbers, sorted
    public final ArrayList<Integer> randomNumbers(int first, int last, int count) {
        // Rejection sampling: a drawn value already in the list is skipped without counting, so
        // the loop ends only after count distinct values. count must not exceed last - first + 1,
        // or the loop never ends. The result is sorted ascending.
        ArrayList<Integer> rndNumbers = new ArrayList<>();

        Random rand = new Random();
        int count2 = 0, num;
        do {
            // For example, first 1 and last 39 give nextInt(39), which is 0 to 38, plus 1, which
            // is 1 to 39.
            num =  rand.nextInt((last - first) + 1) + first;
            // continue in a do-while jumps straight to the condition, so count2 does not grow for
            // a duplicate.
            if (rndNumbers.contains(num)) continue;
            rndNumbers.add(num);
            count2++;
        } while (count2 < count);
        // do-while => run once even if the count is 0
        Collections.sort(rndNumbers);

        return rndNumbers;
    }

    // RANDOM FUNCTIONS PART

    // get 1st, 2nd, 5th, 6th and 7th ballviews
    private TextView firstBall() { return ballView1; }
    /**
     * The game cases use these accessors to recolor specific balls; each returns its field
     * directly.
     */
    private TextView secondBall() { return ballView2; }
    private TextView fifthBall() { return ballView5; }
    private TextView sixthBall() { return ballView6; }
    private TextView seventhBall() { return ballView7; }

    // fill the first count balls with distinct sorted random numbers
    private void fillRandomBalls(int first, int last, int count) {
        // Draws count distinct sorted numbers and writes them onto the same balls that
        // showBallLayout shows for that count, left to right on the first row, then the second.
        // For example, count 7 puts list items 0 to 3 on ballView1 to ballView4 and items 4 to 6
        // on ballView8 to ballView10. For a count outside 1 to 14 the numbers are drawn but no
        // ball changes.
        ArrayList<Integer> list = randomNumbers(first, last, count);
        if (count == 1) {
            ballView1.setText(list.get(0).toString());
            animateBalls(new TextView[] { ballView1});
        } else if (count == 2) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            animateBalls(new TextView[] { ballView1, ballView2});
        } else if (count == 3) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3});
        }  else if (count == 4) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4});
        } else if (count == 5) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
        }  else if (count == 6) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView8.setText(list.get(3).toString());
            ballView9.setText(list.get(4).toString());
            ballView10.setText(list.get(5).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3
                    , ballView8, ballView9, ballView10});
        }  else if (count == 7) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView8.setText(list.get(4).toString());
            ballView9.setText(list.get(5).toString());
            ballView10.setText(list.get(6).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4
                    , ballView8, ballView9, ballView10});
        }  else if (count == 8) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView8.setText(list.get(4).toString());
            ballView9.setText(list.get(5).toString());
            ballView10.setText(list.get(6).toString());
            ballView11.setText(list.get(7).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4
                    , ballView8, ballView9, ballView10, ballView11});
        }  else if (count == 9) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView8.setText(list.get(5).toString());
            ballView9.setText(list.get(6).toString());
            ballView10.setText(list.get(7).toString());
            ballView11.setText(list.get(8).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5
                    , ballView8, ballView9, ballView10, ballView11});
        }  else if (count == 10) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView8.setText(list.get(5).toString());
            ballView9.setText(list.get(6).toString());
            ballView10.setText(list.get(7).toString());
            ballView11.setText(list.get(8).toString());
            ballView12.setText(list.get(9).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5
                    , ballView8, ballView9, ballView10, ballView11, ballView12});
        }  else if (count == 11) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView6.setText(list.get(5).toString());
            ballView8.setText(list.get(6).toString());
            ballView9.setText(list.get(7).toString());
            ballView10.setText(list.get(8).toString());
            ballView11.setText(list.get(9).toString());
            ballView12.setText(list.get(10).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                    , ballView8, ballView9, ballView10, ballView11, ballView12});
        }  else if (count == 12) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView6.setText(list.get(5).toString());
            ballView8.setText(list.get(6).toString());
            ballView9.setText(list.get(7).toString());
            ballView10.setText(list.get(8).toString());
            ballView11.setText(list.get(9).toString());
            ballView12.setText(list.get(10).toString());
            ballView13.setText(list.get(11).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        } else if (count == 13) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView6.setText(list.get(5).toString());
            ballView7.setText(list.get(6).toString());
            ballView8.setText(list.get(7).toString());
            ballView9.setText(list.get(8).toString());
            ballView10.setText(list.get(9).toString());
            ballView11.setText(list.get(10).toString());
            ballView12.setText(list.get(11).toString());
            ballView13.setText(list.get(12).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        } else if (count == 14) {
            ballView1.setText(list.get(0).toString());
            ballView2.setText(list.get(1).toString());
            ballView3.setText(list.get(2).toString());
            ballView4.setText(list.get(3).toString());
            ballView5.setText(list.get(4).toString());
            ballView6.setText(list.get(5).toString());
            ballView7.setText(list.get(6).toString());
            ballView8.setText(list.get(7).toString());
            ballView9.setText(list.get(8).toString());
            ballView10.setText(list.get(9).toString());
            ballView11.setText(list.get(10).toString());
            ballView12.setText(list.get(11).toString());
            ballView13.setText(list.get(12).toString());
            ballView14.setText(list.get(13).toString());
            animateBalls(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7
                    , ballView8, ballView9, ballView10, ballView11, ballView12, ballView13, ballView14});
        }
    }

    // return ball values of the visible balls for the given count
    private String textForCount( int count) {
        // Formats the same balls that fillRandomBalls filled for count, in the same order, as one
        // row. An unsupported count gives an empty string.
        if (count == 1)
            return textOfRow(new TextView[] { ballView1});
        else if (count == 2)
            return textOfRow(new TextView[] { ballView1, ballView2});
        else if (count == 3)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3});
        else if (count == 4)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4});
        else if (count == 5)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5});
        else if (count == 6)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView8, ballView9, ballView10});
        else if (count == 7)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10});
        else if (count == 8)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11});
        else if (count == 9)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11});
        else if (count == 10)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12});
        else if (count == 11)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9, ballView10, ballView11, ballView12});
        else if (count == 12)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        else if (count == 13)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13});
        else if (count == 14)
            return textOfRow(new TextView[] { ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13, ballView14});
        else return "";
    }

    // Open Alert dialog
    public final void showAlert(final String message) {

        // Builds a cancelable dialog in the AlertDialogTheme_sa style with one OK button whose
        // null listener just dismisses it. It needs an attached context for both the builder and
        // the resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme_sa);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.sOk), null);
        builder.setCancelable(true);

        builder.create().show();
    }

    /**
     * Overwrites the selected-game file with the picker's position as plain digits and no newline,
     * which the restore in onCreateView reads back with readLine and parseInt. An IOException goes
     * to the caller, which prints it.
     */
    private void saveSelectedGame() throws IOException {
        Context context = getContext();
        Objects.requireNonNull(context);
        File fileDir = context.getFilesDir();
        saveFile = new File(fileDir, LotteryState.selectedGameFileName);
        String text = Integer.toString(gameSpinner.getSelectedItemPosition()).trim();
        FileWriter writer = new FileWriter(saveFile);
        writer.write(text);
        writer.close();
    }

    /**
     * Rebuilds the whole history file from LotteryState.savedGames on each save: one line per date
     * key, the first separator, then that date's entries joined by the second separator. trim
     * removes the final newline along with any leading or trailing whitespace, so the file ends
     * without a newline. The load in onCreateView splits lines with the same two separators.
     */
    private void saveHistory() throws IOException {
        Context context = getContext();
        Objects.requireNonNull(context);
        File fileDir = context.getFilesDir();
        saveFile = new File(fileDir, LotteryState.savedGamesFileName);
        String text = "";
        for (String key : LotteryState.savedGames.keySet()) {
            // Lines appear in the map's key iteration order, which is the order the loader reads
            // them back in.
            text += key + "\u25881\u2588" + TextUtils.join("\u25882\u2588", LotteryState.savedGames.get(key)) + "\n";
        }
        text = text.trim();

        FileWriter writer = new FileWriter(saveFile);
        writer.write(text);
        writer.close();
    }

    /**
     * Loads the bounce animation afresh on each call and gives it the same interpolator settings
     * as buttonBounceAnimation before starting it on the given image.
     */
    public final void bounceImage(ImageView ivGame) {
        // load button animation base and add hold interpolation for bounce
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // speed and bounce height
        BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
        myAnim.setInterpolator(interpolator);
        ivGame.startAnimation(myAnim); // animate selected image
    }

    /**
     * Same bounce as bounceImage, applied to a ball view; the ball's number and visibility stay as
     * they are.
     */
    private void bounceView(TextView ballView) {
        // load button animation base and add hold interpolation for bounce
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // speed and bounce height
        BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
        myAnim.setInterpolator(interpolator);
        ballView.startAnimation(myAnim); // animate selected ball
    }

    /**
     * Same bounce again, for the image buttons of this screen.
     */
    private void bounceButton(ImageButton button) {
        // load button animation base and add hold interpolation for bounce
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // speed and bounce height
        BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
        myAnim.setInterpolator(interpolator);
        button.startAnimation(myAnim); // animate selected button
    }

    /**
     * Sets all fourteen balls to the gray background, black text and empty text, without touching
     * visibility or animation. Game cases recolor bonus balls after this call.
     */
    public final void resetBalls() {
        for (TextView ball : ballViews) {
            ball.setBackgroundResource(R.drawable.ball_gray_192_opt);
            ball.setTextColor(Color.BLACK);
            ball.setText("");
        }
    }

    // distinct main and bonus numbers, each part sorted on its own
    private ArrayList<Integer> pickUniqueSorted(int aFirst, int aLast, int mainCount,
                                                int bonusCount) {
        // Draws mainCount + bonusCount distinct values from one range in draw order, sorts the
        // first mainCount and the rest separately, and joins them with the main numbers first. For
        // example, with 1 to 59, 6 and 1, draws 40, 3, 17, 59, 8, 22, 31 give 3, 8, 17, 22, 40,
        // 59, then bonus 31. The total must not exceed aLast - aFirst + 1, or the loop never ends.
        int buRndNum;
        int buBallsCount = mainCount + bonusCount;
        ArrayList<Integer> buList = new ArrayList<>();

        Random rand = new Random();
        // i grows only when a new value is added, so duplicates are simply drawn again.
        for (int i = 0; i < buBallsCount;) {
            buRndNum =  rand.nextInt((aLast - aFirst) + 1) + aFirst;
            if (!buList.contains(buRndNum)) {
                buList.add(buRndNum);
                i++;
            }
        }
        // Copies each subList into its own ArrayList so that sorting one part cannot reorder the
        // other or buList.
        ArrayList<Integer> buListMain = new ArrayList<>(buList.subList(0, mainCount));
        ArrayList<Integer> buListBonus = new ArrayList<>(buList.subList(mainCount, buBallsCount));
        Collections.sort(buListMain);
        Collections.sort(buListBonus);
        ArrayList<Integer> numbers = new ArrayList<>();
        numbers.addAll(buListMain);
        numbers.addAll(buListBonus);
        return numbers;
    }

    /**
     * Builds one line of count, word, from, first, to and last from the cached words, using
     * singularWord when the count is 1. For example, (1, 39, 6) joins 6, pluralWord, fromWord, 1,
     * toWord and 39 with spaces.
     */
    private String describePick(int aFirst, int aLast, int aGameCount){
        String singORplural;
        if (aGameCount == 1)
            singORplural = singularWord;
        else singORplural = pluralWord;
        return  aGameCount + " " + singORplural + " " + fromWord + " " + aFirst
                + " " + toWord + " " + aLast;
    }
    /**
     * The first line is the same as describePick's; the second line gives the bonus count, its
     * singular or plural word, and the from-the-remaining word with no range.
     */
    private String describePickBonus(int aFirst, int aLast, int aGameCount
            , int aBonuses){
        String singORplural, singORpluralBonus;
        if (aGameCount == 1)
            singORplural = singularWord;
        else singORplural = pluralWord;
        if (aBonuses == 1)
            singORpluralBonus = singularWord;
        else singORpluralBonus = pluralWord;
        return  aGameCount + " " + singORplural + " " + fromWord + " " + aFirst
                + " " + toWord + " " + aLast + "\n"
                + aBonuses + " " + singORpluralBonus + " " + fromRemainingWord;
    }

    /**
     * aBonusRange is inserted as given, e.g. '1-5', and is always followed by pluralWord because a
     * range implies more than one.
     */
    private String describeHotPicks(int aFirst, int aLast, String aBonusRange){
        return  aBonusRange + " " + pluralWord + " " + fromWord + " " + aFirst
                + " " + toWord + " " + aLast;
    }

    /**
     * Two lines, one per range, each choosing singular or plural from its own count. For example,
     * (1, 69, 5, 1, 26, 1) gives a plural first line and a singular second line.
     */
    private String describeTwoPicks(int aFirst, int aLast, int aGameCount
            , int aBonusFirst, int aBonusLast, int aBonusGameCount){
        String singORplural, singORpluralBonus;
        if (aGameCount == 1)
            singORplural = singularWord;
        else singORplural = pluralWord;
        if (aBonusGameCount == 1)
            singORpluralBonus = singularWord;
        else singORpluralBonus = pluralWord;
        return  aGameCount + " " + singORplural + " " + fromWord + " " + aFirst
                + " " + toWord + " " + aLast + "\n"
                + aBonusGameCount + " " + singORpluralBonus + " " + fromWord
                + " " + aBonusFirst + " " + toWord + " " + aBonusLast;
    }

    /**
     * Pads every ball's text on the left to cellFormat's width of four and joins the cells without
     * separators; text longer than four characters is kept whole. For example, 7 and 23 give '   7
     * 23'.
     */
    public final String textOfRow(TextView[] textViews) {
        String returnStr = "";
        for (TextView textView : textViews)
            returnStr += String.format(cellFormat, textView.getText());
        return  returnStr;
    }

    /**
     * Pads both groups the same way and puts '  +' between them, so the marker sits two spaces
     * after the last main cell and right before the first padded bonus cell.
     */
    public final String textOfTwoRows(TextView[] textViews, TextView[] textViews2) {
        String returnStr = "";
        for (TextView textView : textViews)
            returnStr += String.format(cellFormat, textView.getText());
        returnStr += "  +";
        for (TextView textView : textViews2)
            returnStr += String.format(cellFormat, textView.getText());
        return  returnStr;
    }
}
