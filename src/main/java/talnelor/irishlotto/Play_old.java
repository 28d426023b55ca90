/*
 * Lets the user pick a lottery-style game and a ball count from two spinners, then draws random
 * numbers into a fixed grid of 24 ball text views and spins each one. onCreate sets everything up:
 * it loads banner ads, looks up the views, fills both spinners and registers the listeners.
 * Choosing a game resets the balls, swaps and bounces the logo, sizes one or three rows for that
 * game's ball count and reveals only those balls. Pressing play switches on the same game name,
 * draws numbers, writes them into the visible balls and starts a randomly chosen animation on
 * each. The ball fields, the balls array and rotateAnimations are shared state assigned once in
 * onCreate and read by every helper, so no helper may run before onCreate has filled them.
 */
package talnelor.irishlotto;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import app.lotto.BounceInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Fields are public so the static helpers below, which receive the activity as a parameter, can
 * reach the views directly.
 */
public class Play_old extends Activity {
	
	/**
	 * The game spinner decides both the layout and the draw rules. The count spinner is only shown
	 * and read for the game that lets the player choose 1 to 5 numbers.
	 */
	public Spinner countSpinner, gameSpinner;
	/**
	 * Each display string is also a case label in both switch statements, so renaming an entry
	 * without changing the matching labels leaves that game with no layout and no draw.
	 */
	public List<String> gameNames, countNames;
	
	public Button playButton, newButton;

	/**
	 * Each ball is a TextView whose text holds a drawn number. Fields ball1 to ball24 map to the
	 * layout ids tv1 to tv24 in order.
	 */
	public TextView ball1, ball2, ball3, ball4, ball5, ball6;
	public TextView ball7, ball8, ball9, ball10, ball11, ball12;
	public TextView ball13, ball14, ball15, ball16, ball17, ball18;
	public TextView ball19, ball20, ball21, ball22, ball23, ball24;
	/**
	 * Holds the same 24 views in order and feeds every loop that resets, hides, centers or reveals
	 * all balls.
	 */
	public TextView[] balls;
	
	/**
	 * These are the containers whose width setRowWidth changes so the balls a game shows fit the
	 * row.
	 */
	public LinearLayout row1Layout, row2Layout, row3Layout;
	
	public ImageView logoImage;
	/**
	 * Holds twelve bounce-rotate animations. randomInt(0, 11) picks an index into it, so those
	 * bounds must stay in step with the array length.
	 */
	public Animation[] rotateAnimations;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById below, otherwise every lookup
		// returns null.
		setContentView(R.layout.act_play_old);
        
        // Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
        // Create and load the BannerView
        AdView mAdView = findViewById(R.id.avPlay_old);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the banner into the view declared in the layout, using a default request with no
        // extra targeting.
        mAdView.loadAd(adRequest);
		 
        // Initialize the Mopub SDK, in this instance just the top banner
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getResources().getString(R.string.TopBanner_play_old_mopub)).build();
		// The only configuration passed is the ad unit id string from resources. The null listener
		// means nothing runs when that SDK finishes initializing.
		MoPub.initializeSdk(this, sdkConfiguration, null);
				
		playButton = findViewById(R.id.btnOyna);
		newButton = findViewById(R.id.btnShowNew);
		
		ball1 = findViewById(R.id.tv1);
		ball2 = findViewById(R.id.tv2);
		ball3 = findViewById(R.id.tv3);
		ball4 = findViewById(R.id.tv4);
		ball5 = findViewById(R.id.tv5);
		ball6 = findViewById(R.id.tv6);
		ball7 = findViewById(R.id.tv7);
		ball8 = findViewById(R.id.tv8);
		ball9 = findViewById(R.id.tv9);
		ball10 = findViewById(R.id.tv10);
		ball11 = findViewById(R.id.tv11);
		ball12 = findViewById(R.id.tv12);
		ball13 = findViewById(R.id.tv13);
		ball14 = findViewById(R.id.tv14);
		ball15 = findViewById(R.id.tv15);
		ball16 = findViewById(R.id.tv16);
		ball17 = findViewById(R.id.tv17);
		ball18 = findViewById(R.id.tv18);
		ball19 = findViewById(R.id.tv19);
		ball20 = findViewById(R.id.tv20);
		ball21 = findViewById(R.id.tv21);
		ball22 = findViewById(R.id.tv22);
		ball23 = findViewById(R.id.tv23);
		ball24 = findViewById(R.id.tv24);
		
		// Built only after all 24 lookups, because the array captures the field values at this
		// moment. Built earlier, it would hold nulls, and resetBalls and the loops below would
		// throw.
		balls = new TextView[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11, ball12, ball13, ball14, ball15, ball16, ball17, ball18, ball19, ball20, ball21, ball22, ball23, ball24};
		row1Layout = findViewById(R.id.liLay1);
		row2Layout = findViewById(R.id.liLay2);
		row3Layout = findViewById(R.id.liLay3);
		
		countSpinner = findViewById(R.id.spnAdet);
		gameSpinner = findViewById(R.id.spnGames);
		
		// The order added here is the order shown in the spinner.
		gameNames = new ArrayList<String>();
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
		gameNames.add("Telly Bingo");
		
		ArrayAdapter<String> gameSpinnerAdapter = new ArrayAdapter<String>(this,R.layout.myspin_adet_old,gameNames);
		gameSpinner.setAdapter(gameSpinnerAdapter);
		
		// Count spinner. E.g. for Lotto 5-4-3-2-1 where you can purchase between 1 and 5 numbers
		countNames = Arrays.asList("1", "2", "3", "4", "5");
		// Integer.parseInt reads these strings in both listeners, so they must stay plain digits.
		ArrayAdapter<String> countSpinnerAdapter = new ArrayAdapter<String>(this,R.layout.myspin_adet_old,countNames);
		countSpinner.setAdapter(countSpinnerAdapter);
		
		logoImage = findViewById(R.id.iv1);

		// Reset the balls
		resetBalls();
		
		// Center the text inside each ball
		for (TextView ball: balls) {
			// Centers the drawn number inside the ball background.
			ball.setGravity(Gravity.CENTER);
		}

		// Hide all the balls
		for (TextView ball: balls) {
			// Balls stay hidden until a game is selected and showBalls reveals the ones that game
			// uses.
			ball.setVisibility(View.INVISIBLE);
		}
		
		// Load the twelve bounce-rotate animations used for the balls
		Animation bounceRotate1 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate1);
		Animation bounceRotate2 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate2);
		Animation bounceRotate3 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate3);
		Animation bounceRotate4 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate4);
		Animation bounceRotate5 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate5);
		Animation bounceRotate6 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate6);
		Animation bounceRotate7 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate7);
		Animation bounceRotate8 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate8);
		Animation bounceRotate9 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate9);
		Animation bounceRotate10 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate10);
		Animation bounceRotate11 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate11);
		Animation bounceRotate12 = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate12);
		
		final Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// Packing the animations into an array lets the play handler pick one at random for each
		// ball, so neighbouring balls usually spin differently.
		rotateAnimations = new Animation[]{bounceRotate1,bounceRotate2,bounceRotate3,bounceRotate4,bounceRotate5,bounceRotate6,bounceRotate7,bounceRotate8,bounceRotate9,bounceRotate10,bounceRotate11,bounceRotate12};
		// Set the play button to rotate
		playButton.startAnimation(rotateAnimation);

		// Spinner listener
		gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	            // The game is matched by its display string rather than by spinner position, so
	            // the switch depends on the exact text in gameNames.
	            String gameName = gameSpinner.getSelectedItem().toString();
	            // Parsed on every game change, even though only the variable-count case uses it.
	            // Every count entry is numeric, so parseInt does not throw here.
	            int ballCount = Integer.parseInt(countSpinner.getSelectedItem().toString());

	            // Reset the balls
	            resetBalls();
    
	            // resetBalls has just restored every ball's background and cleared its text. Any
	            // separator or old numbers from the previous game are therefore gone before the
	            // new layout is applied.
	            switch (gameName) {
	            case "Daily Million 2pm":
					animateLogo(Play_old.this, R.drawable.g_dailymillion_2pm);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Daily Million 9pm":
	            	animateLogo(Play_old.this, R.drawable.g_dailymillion_9pm);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Daily Million Plus 2pm":
	            	animateLogo(Play_old.this, R.drawable.g_dailymillionplus_2pm);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Daily Million Plus 9pm":
	            	animateLogo(Play_old.this, R.drawable.g_dailymillionplus_9pm);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "EuroMillions":
	            	animateLogo(Play_old.this, R.drawable.g_euromillions);
	            	// Hide the ball count spinner and set up the row layouts
	            	countSpinner.setVisibility(View.INVISIBLE);
	            	// Set the background of ball #6 to nothing.
	            	ball6.setBackgroundResource(0);
	            	// Ball 6 becomes a bare "+" separator between the five main numbers in balls
	            	// 1-5 and the two extra numbers in balls 7-8. The play handler never writes to
	            	// it, and resetBalls brings back its yellow background when the game changes.
	            	ball6.setText("+");
	            	// Eight slots in row 1: five numbers, the separator and two extras.
	            	setRowWidth(row1Layout, 8);
	            	
	            	// Show balls in this game
	            	showBalls(new TextView[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8});	            	
	            	break;
	            case "EuroMillions Plus":
	            	animateLogo(Play_old.this, R.drawable.g_euromillionsplus);
	            	// Hide the ball count spinner and set up the row layouts
	            	countSpinner.setVisibility(View.INVISIBLE);
	            	// Five slots, with no separator, matching the five numbers the play handler
	            	// draws for this game.
	            	setRowWidth(row1Layout, 5);
	            	
	            	// Show balls in this game
	            	showBalls(new TextView[]{ball1, ball2, ball3, ball4, ball5});	            	
	            	break;
	            case "Lotto":
	            	animateLogo(Play_old.this, R.drawable.g_lotto);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Lotto Plus 1":
	            	animateLogo(Play_old.this, R.drawable.g_lottoplus1);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Lotto Plus 2":
	            	animateLogo(Play_old.this, R.drawable.g_lottoplus2);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Lotto 5-4-3-2-1":
	            	animateLogo(Play_old.this, R.drawable.g_lotto54321);
	            	// Uses whatever the count spinner currently shows. showBallCount makes the
	            	// count spinner visible again, while every other case hides it.
	            	showBallCount(Play_old.this, ballCount);
	            	break;
	            case "Lotto Plus Raffle":
	            	animateLogo(Play_old.this, R.drawable.g_lottoplusraffle);
	            	// Hide the ball count spinner and set up the row layouts
	            	countSpinner.setVisibility(View.INVISIBLE);
	            	// Four slots, matching the four digits from 0 to 9 the play handler draws for
	            	// this game.
	            	setRowWidth(row1Layout, 4);
	            	
	            	// Show balls in this game
	            	showBalls(new TextView[]{ball1, ball2, ball3, ball4});	            	
	            	break;
	            case "Millionaire Raffle":
	            	animateLogo(Play_old.this, R.drawable.g_millionaireraffle);
	            	showSixBalls(Play_old.this);
	            	break;
	            case "Telly Bingo":
	            	animateLogo(Play_old.this, R.drawable.g_tellybingo);
	            	// Hide the ball count spinner and set up the row layouts
	            	countSpinner.setVisibility(View.INVISIBLE);
	            	// All three rows get room for 8 balls, 24 in total, matching the 24 numbers
	            	// drawn for this game. Every other case sizes row 1 only.
	            	setRowWidth(row1Layout, 8);
	            	setRowWidth(row2Layout, 8);
	            	setRowWidth(row3Layout, 8);
	            	
	            	// Show balls in this game
	            	showBalls(new TextView[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11, ball12, ball13, ball14, ball15, ball16, ball17, ball18, ball19, ball20, ball21, ball22, ball23, ball24});	            	
	            	break;
	            // Names without a case change nothing beyond the reset above.
	            default:
	            }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Button listener
		playButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// If the count spinner has no views yet then simply return
				if (countSpinner == null || ((countSpinner.getChildAt(0)) == null)) {
					return;
				}
				
				// A new animation instance is loaded on every click, and the custom interpolator
				// is attached before it starts.
				Animation bounceAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.bounce_button);
				BounceInterpolator bounceInterpolator = new BounceInterpolator(0.05, 80);
				bounceAnimation.setInterpolator(bounceInterpolator);
				
				playButton.startAnimation(bounceAnimation);
				
		        String gameName = gameSpinner.getSelectedItem().toString();
		        // Read for every game but used only by the variable-count case. Its entries are
		        // numeric, so parsing is safe from exceptions here.
		        int ballCount = Integer.parseInt(countSpinner.getSelectedItem().toString());
		        // The lower bound for each unique draw below; the digit draws pass 0 directly
		        // instead.
		        int minBall = 1;
		        
        	   	switch (gameName) {
        	   	case "Daily Million 2pm":
        	   	case "Daily Million 9pm":
        	   	case "Daily Million Plus 2pm":
        	   	case "Daily Million Plus 9pm":
        	   		// Six distinct numbers from 1 to 39, sorted ascending, which showNumbers
        	   		// writes into balls 1-6.
        	   		showNumbers(Play_old.this, uniqueRandomNumbers(minBall, 39, 6));
        	   		break;
        	   	case "EuroMillions":
        	   		// The two draws are independent: five distinct numbers from 1 to 50 and two
        	   		// distinct numbers from 1 to 12. Each draw checks only its own list, so a
        	   		// value may appear in both.
        	   		ArrayList<Integer> numbers = uniqueRandomNumbers(1, 50, 5);
        	   		ArrayList<Integer> stars = uniqueRandomNumbers(1, 12, 2);
        	   		ball1.setText(numbers.get(0).toString());
        	   		ball2.setText(numbers.get(1).toString());
        	   		ball3.setText(numbers.get(2).toString());
        	   		ball4.setText(numbers.get(3).toString());
        	   		ball5.setText(numbers.get(4).toString());
        	   		// The extras go to balls 7 and 8, skipping ball 6, which holds the "+"
        	   		// separator set when the game was chosen.
        	   		ball7.setText(stars.get(0).toString());
        	   		ball8.setText(stars.get(1).toString());
        	   		// Each ball gets its own random index from 0 to 11, so two balls can end up
        	   		// with the same animation.
        	   		ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball4.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball5.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball7.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball8.startAnimation(rotateAnimations[randomInt(0, 11)]);	           	   		
        	   		break;
        	   	case "EuroMillions Plus":
	        	   	// Five distinct numbers from 1 to 50, sorted, for the five balls this game
	        	   	// shows.
	        	   	ArrayList<Integer> emp = uniqueRandomNumbers(1, 50, 5);
        	   		ball1.setText(emp.get(0).toString());
        	   		ball2.setText(emp.get(1).toString());
        	   		ball3.setText(emp.get(2).toString());
        	   		ball4.setText(emp.get(3).toString());
        	   		ball5.setText(emp.get(4).toString());
        	   		ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball4.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball5.startAnimation(rotateAnimations[randomInt(0, 11)]); 
            	   	break;
        	   	case "Lotto":
        	   	case "Lotto Plus 1":
        	   	case "Lotto Plus 2":
        	   		// Six distinct numbers from 1 to 47, sorted ascending, written to balls 1-6.
        	   		showNumbers(Play_old.this, uniqueRandomNumbers(minBall, 47, 6));
        	   		break;
        	   	case "Lotto 5-4-3-2-1":
    	        	// Draws exactly ballCount distinct numbers, so each branch below reads only
    	        	// indices below ballCount. With a count of 3 the list might be [4, 17, 33],
    	        	// written to balls 1-3. The spinner offers only 1-5, so one branch always
    	        	// matches.
    	        	ArrayList<Integer> lottoNumbers = uniqueRandomNumbers(minBall,47, ballCount);
    	        	if (ballCount == 1) {
    	        		ball1.setText(lottoNumbers.get(0).toString());
    	        		ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
    		   	   	}
    		   		else if(ballCount == 2) {
    		   			ball1.setText(lottoNumbers.get(0).toString());
    		   			ball2.setText(lottoNumbers.get(1).toString());
    		   			ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
    		   			ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
    		   		}
    		   		else if(ballCount == 3) {
    		   			ball1.setText(lottoNumbers.get(0).toString());
    		   			ball2.setText(lottoNumbers.get(1).toString());
    		   			ball3.setText(lottoNumbers.get(2).toString());
    		   			ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);            
    		   		}
    		   		else if(ballCount == 4) {
    		   			ball1.setText(lottoNumbers.get(0).toString());
    		   			ball2.setText(lottoNumbers.get(1).toString());
    		   			ball3.setText(lottoNumbers.get(2).toString());
    		   			ball4.setText(lottoNumbers.get(3).toString());
    		   			ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);     
            	   		ball4.startAnimation(rotateAnimations[randomInt(0, 11)]);  
    		   		}
    		   		else if(ballCount == 5) {
    		   			ball1.setText(lottoNumbers.get(0).toString());
    		   			ball2.setText(lottoNumbers.get(1).toString());
    		   			ball3.setText(lottoNumbers.get(2).toString());
    		   			ball4.setText(lottoNumbers.get(3).toString());
    		   			ball5.setText(lottoNumbers.get(4).toString());
    		   			ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);     
            	   		ball4.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   		ball5.startAnimation(rotateAnimations[randomInt(0, 11)]);
    		   		}
            	   	break;
        	   	case "Lotto Plus Raffle":
            	   	// randomNumbers allows repeats and does not sort, so the four digits keep
            	   	// their draw order and can be equal, for example 7, 0, 7, 2. Copying into a
            	   	// typed list gives Integer elements for the get calls below.
            	   	ArrayList<Integer> lotRaffleNumbers = new ArrayList<Integer>(randomNumbers(Play_old.this, 0, 9, 4));

            	   	ball1.setText(lotRaffleNumbers.get(0).toString());
            	   	ball2.setText(lotRaffleNumbers.get(1).toString());
            	   	ball3.setText(lotRaffleNumbers.get(2).toString());
            	   	ball4.setText(lotRaffleNumbers.get(3).toString());
            	   	ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
            	   	ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);     
            	   	ball4.startAnimation(rotateAnimations[randomInt(0, 11)]); 
        	   		break;
            	case "Millionaire Raffle":
         		   	// Six digits from 0 to 9, repeats allowed and unsorted, shown in balls 1-6 in
         		   	// draw order.
         		   	showNumbers(Play_old.this, randomNumbers(Play_old.this, 0, 9, 6));
         		   	break;
            	case "Telly Bingo":
        		   	// Twenty-four distinct numbers from 1 to 75, sorted, so ball1 holds the
        		   	// smallest and ball24 the largest.
        		   	ArrayList<Integer> telly = uniqueRandomNumbers(1, 75, 24);
        		   	ball1.setText(telly.get(0).toString());
        		   	ball2.setText(telly.get(1).toString());
        		   	ball3.setText(telly.get(2).toString());
        		   	ball4.setText(telly.get(3).toString());
        		   	ball5.setText(telly.get(4).toString());
        		   	ball6.setText(telly.get(5).toString());
        			ball7.setText(telly.get(6).toString());
        			ball8.setText(telly.get(7).toString());
        			ball9.setText(telly.get(8).toString());
        			ball10.setText(telly.get(9).toString());
        			ball11.setText(telly.get(10).toString());
        			ball12.setText(telly.get(11).toString());
        			ball13.setText(telly.get(12).toString());
        			ball14.setText(telly.get(13).toString());
        			ball15.setText(telly.get(14).toString());
        			ball16.setText(telly.get(15).toString());
        			ball17.setText(telly.get(16).toString());
        			ball18.setText(telly.get(17).toString());
        			ball19.setText(telly.get(18).toString());
        			ball20.setText(telly.get(19).toString());
        			ball21.setText(telly.get(20).toString());
        			ball22.setText(telly.get(21).toString());
        			ball23.setText(telly.get(22).toString());
        			ball24.setText(telly.get(23).toString());
        			
        			// Every one of the 24 balls gets its own random spin, each picked
        			// independently.
        			ball1.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball2.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball3.startAnimation(rotateAnimations[randomInt(0, 11)]);     
           	   		ball4.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball5.startAnimation(rotateAnimations[randomInt(0, 11)]);	
           	   		ball6.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball7.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball8.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball9.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball10.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball11.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball12.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball13.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball14.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball15.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball16.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball17.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball18.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball19.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball20.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball21.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball22.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball23.startAnimation(rotateAnimations[randomInt(0, 11)]);
           	   		ball24.startAnimation(rotateAnimations[randomInt(0, 11)]);
            		break;
        	    }
        	 
			}	 
		});

		// Spinner listener
		countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// If the count spinner has no views yet then simply return
				if (countSpinner == null || ((countSpinner.getChildAt(0)) == null)) {
					return;
				}
				// Check to see if it's a Lotto 5-4-3-2-1 game. If not return.
	            String gameName = gameSpinner.getSelectedItem().toString();
	            if (gameName != "Lotto 5-4-3-2-1") {
	            	return;
	            }
	            
				// showBallCount calls resetBalls, so changing the count clears any numbers already
				// drawn and play must be pressed again.
				int ballCount = Integer.parseInt(countSpinner.getSelectedItem().toString());			
				showBallCount(Play_old.this, ballCount);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		logoImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the logo only replays the bounce; it does not change the game or the
				// numbers.
				Animation bounceAnimation = AnimationUtils.loadAnimation(Play_old.this, R.anim.bounce_button);
				BounceInterpolator bounceInterpolator = new BounceInterpolator(0.05, 80);
				bounceAnimation.setInterpolator(bounceInterpolator);
				logoImage.startAnimation(bounceAnimation);
			}
		});
		
		newButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish(); // Closes the Activity
			}
		});
	}
	
	// Creates a sorted list of the specified number of unique random numbers
	public final ArrayList<Integer> uniqueRandomNumbers(int minNumber, int maxNumber, int numberCount){
		// Create an empty ArrayList of Integers
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		// Random number generator
		Random random = new Random();
		// count tracks accepted values only, and rejected duplicates do not advance it.
		// numberCount must not exceed maxNumber - minNumber + 1, or no new value can ever be added
		// and the loop never ends. Because this is a do-while, a numberCount of 0 still returns
		// one value.
		int count = 0;
		// nextInt(max - min + 1) returns 0 to max - min, and adding min shifts that range. For 1
		// to 39, nextInt(39) gives 0-38, and adding 1 gives 1-39.
		do {
			// Generate next number
			int nextNumber = random.nextInt(maxNumber - minNumber +1) + minNumber;
			// Ensure ArrayList numbers does not already contain selected number
			if(!numbers.contains(nextNumber)){
				// contains scans the whole list, so each check costs at most one comparison per
				// number already accepted.
				numbers.add(nextNumber);
				count++;
			}
		} while (count < numberCount);
		// Finally, sort the array from lowest to highest
		Collections.sort(numbers);
		// Callers receive the numbers in ascending order, so the balls read from low to high.
		return numbers;
	}

	// Set the row width to fit the given number of balls
	public final void setRowWidth(LinearLayout row, int width) {
		// Edits the row's existing LayoutParams, so height and the other settings stay as they
		// were.
		ViewGroup.LayoutParams rowLayoutParms = row.getLayoutParams();
		
		int densityDPI = this.getResources().getDisplayMetrics().densityDpi; 
		// densityDpi / 160 converts dp to pixels, and each ball is given 45 dp. For example, 6
		// balls at 480 dpi gives a multiplier of 3.0 and 6 × 45 = 270 dp, which rounds to 810 px.
		float densityMultiplier = densityDPI / 160f;		
		
		rowLayoutParms.width = Math.round(densityMultiplier * (width * 45));
		// Setting the params again makes the row re-measure with the new width.
		row.setLayoutParams(rowLayoutParms);
	}

	// Show the first six balls
	public static void showSixBalls(Play_old playoldinstance) {
		// Hide the ball count spinner and set up the row layouts
		playoldinstance.countSpinner.setVisibility(View.INVISIBLE);
		// Row 1 fits six balls. Rows 2 and 3 keep whatever width they had last, and their balls
		// stay hidden.
		playoldinstance.setRowWidth(playoldinstance.row1Layout, 6);

		// Show balls in this game
		playoldinstance.showBalls(new TextView[]{playoldinstance.ball1, playoldinstance.ball2, playoldinstance.ball3, playoldinstance.ball4, playoldinstance.ball5, playoldinstance.ball6});
	}
	
	// Show the desired number of balls (1 - 5)
	public static void showBallCount(Play_old playoldinstance, int ballCount) {
		// Show the ball count spinner and set up the row layouts
		playoldinstance.countSpinner.setVisibility(View.VISIBLE);
		// Clears numbers and backgrounds so that growing the count never shows old values in balls
		// that were hidden.
		playoldinstance.resetBalls();
		
		// A count outside 1-5 matches no branch. The balls are then cleared but nothing is resized
		// or shown, and the previous visibility remains.
		if (ballCount == 1) {
			playoldinstance.setRowWidth(playoldinstance.row1Layout, 1);
			playoldinstance.showBalls(new TextView[]{playoldinstance.ball1});
		} else if (ballCount == 2) {
			playoldinstance.setRowWidth(playoldinstance.row1Layout, 2);
			playoldinstance.showBalls(new TextView[]{playoldinstance.ball1, playoldinstance.ball2});
		} else if (ballCount == 3) {
			playoldinstance.setRowWidth(playoldinstance.row1Layout, 3);
			playoldinstance.showBalls(new TextView[]{playoldinstance.ball1, playoldinstance.ball2, playoldinstance.ball3});
		} else if (ballCount == 4) {
			playoldinstance.setRowWidth(playoldinstance.row1Layout, 4);
			playoldinstance.showBalls(new TextView[]{playoldinstance.ball1, playoldinstance.ball2, playoldinstance.ball3, playoldinstance.ball4});
		} else if (ballCount == 5) {
			playoldinstance.setRowWidth(playoldinstance.row1Layout, 5);
			playoldinstance.showBalls(new TextView[]{playoldinstance.ball1, playoldinstance.ball2, playoldinstance.ball3, playoldinstance.ball4, playoldinstance.ball5});
		}
	}
	
	// Reset background resource and text for all balls
	public final void resetBalls() {
		for (TextView ball: balls) {
			// Restores the yellow background, which undoes the cleared background one game puts on
			// ball 6, and empties the text. Visibility and animation are left to showBalls.
			ball.setBackgroundResource(R.drawable.ball_yellow_old);
			ball.setText("");
		}
	}
	
	// Function to generate a random number in a given range
	public final int randomInt(int min, int max){
        // nextInt(max - min + 1) + min covers min to max inclusive, so randomInt(0, 11) yields
        // 0-11, every valid index into rotateAnimations. A new Random is created on each call.
        return new Random().nextInt((max - min) + 1) + min;
    }
	
	// Generic method to hide all balls and show balls in array given
	public final void showBalls(TextView[] ballsToShow) {
		// Hides every ball and clears its animation first, so balls from a game with more slots
		// disappear and no spin from the last draw keeps running.
		for (TextView usedBall: balls) {
			usedBall.setVisibility(View.INVISIBLE);
			usedBall.clearAnimation();
		}
		// This loop must come second. Each ball here is also in balls, so revealing before hiding
		// would hide it again.
		for (TextView usedBall: ballsToShow) {
			usedBall.setVisibility(View.VISIBLE);
		}		
	}
	
	// Load the logo for the selected game and animate it
	public static void animateLogo(Play_old playoldinstance, int logoResID) {
		// Glide loads the drawable resource into the logo view, and the bounce below starts on
		// that same view.
		Glide.with(playoldinstance).load(logoResID).into(playoldinstance.logoImage);
		// Animate the logo
		Animation bounceAnimation = AnimationUtils.loadAnimation(playoldinstance, R.anim.bounce_button);
		BounceInterpolator bounceInterpolator = new BounceInterpolator(0.05, 80);
		bounceAnimation.setInterpolator(bounceInterpolator);
		playoldinstance.logoImage.startAnimation(bounceAnimation);
	}

	/**
	 * Writes the first six entries of numberArray into balls 1-6 and gives each ball a random
	 * spin. The list needs at least six elements, or get throws IndexOutOfBoundsException, and any
	 * extra elements are ignored. Only toString is used on the elements, so both the sorted unique
	 * draws and the digit draws pass through here.
	 */
	public static void showNumbers(Play_old playOldInstance, ArrayList numberArray) {
		playOldInstance.ball1.setText(numberArray.get(0).toString());
		playOldInstance.ball2.setText(numberArray.get(1).toString());
		playOldInstance.ball3.setText(numberArray.get(2).toString());
		playOldInstance.ball4.setText(numberArray.get(3).toString());
		playOldInstance.ball5.setText(numberArray.get(4).toString());
		playOldInstance.ball6.setText(numberArray.get(5).toString());
		playOldInstance.ball1.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
		playOldInstance.ball2.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
		playOldInstance.ball3.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
		playOldInstance.ball4.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
		playOldInstance.ball5.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
		playOldInstance.ball6.startAnimation(playOldInstance.rotateAnimations[playOldInstance.randomInt(0, 11)]);
	}
	
	// Calculate a specified number of random numbers from a range 
	public static ArrayList randomNumbers(Play_old instance, int min, int max, int numbersRequired) {
		// Create the ArrayList of integers
		ArrayList<Integer> randomNumbers = new ArrayList<Integer>();
		Random randomGen = new Random();
		int i = 0;
		
		// Because this is a do-while, at least one value is added even when numbersRequired is 0
		// or negative.
		do {
			// Each value is drawn independently from min to max inclusive, so repeats are
			// possible. With min 0 and max 9 this is nextInt(10), a single digit from 0 to 9.
			randomNumbers.add(randomGen.nextInt((max - min) + 1) + min);
			i++;
		} while (i < numbersRequired);
		// The list is not sorted, so callers see the values in draw order.
		return randomNumbers;
	}
}
