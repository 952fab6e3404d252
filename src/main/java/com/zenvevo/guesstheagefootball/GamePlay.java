/*
 * Runs a guess-the-age game in one activity whose ViewFlipper switches between a guessing screen,
 * a per-picture result screen and a final summary. initialGame builds the timer and YearModel,
 * then showMainScreen loads the current picture and clears the two answer slots that addNumber
 * fills. A round ends when the two digits match the correct age or when the countDown runnable,
 * re-posted on the shared Handler every 250 ms, drains the bar; both paths pass through
 * showWaitGameNext to showGameNext. Next advances through handlerNextGame, with an interstitial on
 * every third press, and the last picture leads to showGameFinish, which saves the score.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GamePlay extends Activity implements View.OnClickListener {

	/**
	 * Ad unit id passed to both interstitials below.
	 */
	private static final String interstitialKey = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Round length in seconds; countDown divides by it, so with 15 one second uses 100/15 = 6
	 * percent of the bar and two seconds use 13.
	 */
	private int Gametime = 15;
	/**
	 * Extra seconds added to the elapsed time in countDown.run; reset sets it back to 0 for each
	 * picture.
	 */
	private int timepenalty;
	private ProgressBar prgbar;
	private countDown timer;
	/**
	 * countDown.run only updates the bar and re-posts itself while this is true; initialGame sets
	 * it.
	 */
	private boolean reassignRunnable;
	private Handler handler = new Handler();
	private Wait wait;
	private objYear objYear;

	private boolean GAMEOVER_STATE = false;
	private ViewFlipper viewFliper;
	private YearModel myear_model;
	/**
	 * Child indices of the ViewFlipper in layout order, passed to slide and checked in onKeyDown.
	 */
	private static final int SLIDE_MAIN_SCREEN = 0, SLIDE_NEXT_GAME = 1, SLIDE_END_GAME = 2;
	/**
	 * Starts at -1 so the first slide call with checkSame true always switches.
	 */
	private int currentScreen = -1, lastScreen = -1;
	/**
	 * Corrections left for this picture: showMainScreen resets it to 4 or 3 and each cleared slot
	 * uses one.
	 */
	private int countCorrection = -1;
	Button mbtnView1, mbtnView2;
	private LinearLayout llAdview;
	private Context aContext;

	private InterstitialAd interstitialAd, interstitialAd2;
	private MyData data;
	/**
	 * Counts Next presses and wraps to 0 at 3 to decide when the second interstitial is shown.
	 */
	private int mCountAds = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		aContext = getBaseContext();
		data = new MyData(aContext);
		setContentView(R.layout.game_main);

		viewFliper = (ViewFlipper) findViewById(R.id.vfMainFliper1);
		// Row hidden while guessing and made visible on the result and summary screens.
		llAdview = (LinearLayout) findViewById(R.id.llViewAd);
		LinearLayout adview = (LinearLayout) findViewById(R.id.ad);
		AdIDManager.addtoParent(adview);
		initInterstitialAds();
		initInterstitialAds2();
		// Must come before showMainScreen, which reads prgbar, timer and myear_model set up here.
		initialGame();

		showMainScreen();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued timer ticks and result switches so none run after the activity is
		// destroyed.
		handler.removeCallbacks(timer);
		handler.removeCallbacks(wait);
	}

	/**
	 * Starts a picture: switches to the guessing screen, restarts the timer from a full bar,
	 * clears the answer slots and shows the model's current picture. The correction budget is 4
	 * when data.getUseFace() is true, else 3.
	 */
	private void showMainScreen() {
		slide(SLIDE_MAIN_SCREEN, true);
		llAdview.setVisibility(View.GONE);
		initialView();
		initBtnView();
		objYear = myear_model.getCurrentobjYear();

		ImageView imgYear = (ImageView) findViewById(R.id.img_picture);
		imgYear.setBackgroundResource(objYear.image);
		if (data.getUseFace()) {
			countCorrection = 4;
		} else {
			countCorrection = 3;
		}
		setTextCorrection(countCorrection);
		ImageView imghint = (ImageView) findViewById(R.id.gamemain_hint);
		imghint.setOnClickListener(this);
	}

	/**
	 * Shows the result for the current picture by comparing age_given, stored by showWaitGameNext,
	 * with the correct age; the counter shows the index plus one, so index 0 of 10 pictures reads
	 * 1/10.
	 */
	private void showGameNext() {
		slide(SLIDE_NEXT_GAME, true);
		llAdview.setVisibility(View.VISIBLE);
		Button btn = (Button) findViewById(R.id.gamenext_btnNext);
		btn.setOnClickListener(this);
		// title is good or sorry
		ImageView imgGood = (ImageView) findViewById(R.id.gamnext_img_title);
		if (objYear.age_given.contentEquals(objYear.getAgeCorrect())) {
			SoundManager.playSound(SoundManager.SOUND_WON);
			imgGood.setImageResource(R.drawable.good);
		} else {
			imgGood.setImageResource(R.drawable.sorry);
			SoundManager.playSound(SoundManager.SOUND_LOST_ROUND);
		}

		TextView tvcurrent = (TextView) findViewById(R.id.gamnext_tv_picnumber);
		tvcurrent.setText(getResources().getString(R.string.gamenext_picture) + " " + (myear_model.getcurrentYear() + 1) + "/"
				+ myear_model.getSizeYear());

		// show the correct age digits
		Button[] textCorrect = { (Button) findViewById(R.id.gamenext_btn1), (Button) findViewById(R.id.gamenext_btn2) };
		// Shows the first two characters of the correct age, so getAgeCorrect must return at least
		// two.
		for (int i = 0; i < 2; i++) {
			textCorrect[i].setText("" + objYear.getAgeCorrect().toCharArray()[i]);
		}
	}

	/**
	 * Reached when the second interstitial closes or could not be shown; continues to the next
	 * picture or to the summary.
	 */
	private void showNextAfterAd() {
		
		handlerNextGame();
	}

	/**
	 * Final screen: shows correct count over total and a grid of all pictures through
	 * SummaryAdapter, then passes the correct count to both saveBestRound and saveLastRound.
	 */
	private void showGameFinish() {
		slide(SLIDE_END_GAME, true);
		llAdview.setVisibility(View.VISIBLE);
		SoundManager.playSound(SoundManager.SOUND_SUMMARY);
		Button btn = (Button) findViewById(R.id.gamefinish_btnMain);
		btn.setOnClickListener(this);
		TextView tvCorrect = (TextView) findViewById(R.id.gamefinish_totalpic);
		tvCorrect.setText("" + myear_model.getNumberYearCorrect() + "/" + myear_model.getSizeYear() + " "
				+ getResources().getString(R.string.gamefinish_correct));
		GridView gridPic = (GridView) findViewById(R.id.gamefinish_grid);
		SummaryAdapter adapter = new SummaryAdapter(this, R.layout.item_summary, myear_model.getListYear());
		gridPic.setAdapter(adapter);
		
		// save best and last round
		data.saveBestRound(myear_model.getNumberYearCorrect());
		data.saveLastRound(myear_model.getNumberYearCorrect());
	}

	/**
	 * Switches the flipper child and records the previous screen; with checkSame true, asking for
	 * the screen already shown does nothing, so lastScreen is kept.
	 */
	private void slide(int newSlide, boolean checkSame) {
		if (!checkSame || newSlide != currentScreen) {
			viewFliper.setInAnimation(inFromRightAnimation());
			viewFliper.setOutAnimation(outToLeftAnimation());
			viewFliper.setDisplayedChild(newSlide);
			lastScreen = currentScreen;
			currentScreen = newSlide;
		}
	}

	/**
	 * Zero duration makes the slide-in from the right an instant switch.
	 */
	private Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(0);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	/**
	 * Same zero-duration setup as inFromRightAnimation, moving the old child out to the left.
	 */
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(0);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	/**
	 * Back is always consumed: on the guessing and result screens it asks before quitting, on the
	 * summary screen it reminds the user to save; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentScreen == SLIDE_MAIN_SCREEN || currentScreen == SLIDE_NEXT_GAME) {
				quitGame();
			} else if (currentScreen == SLIDE_END_GAME) {
				saveGame();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// Game timer
	public class countDown implements Runnable {

		/**
		 * Start of the current timing span; reset and unpause move it to now.
		 */
		private long startTime;
		private long curr;
		private boolean hurryup;
		private int percent;
		/**
		 * Percent used in earlier spans, summed by pause and added on top in run.
		 */
		private int elapsedpercent;
		private long timeElapsed;

		/**
		 * Begins a fresh picture: full bar, no penalty and no carried-over percent.
		 */
		public void reset() {
			startTime = System.currentTimeMillis();
			prgbar.setProgress(100);
			timepenalty = 0;
			elapsedpercent = 0;
			hurryup = false;
		}

		/**
		 * Adds the percent used since startTime to elapsedpercent; with Gametime 15, pausing after
		 * 3 s adds 3*100/15 = 20, and after unpause run counts on from that 20.
		 */
		public void pause() {
			curr = System.currentTimeMillis();
			// Whole seconds only, so 2.9 s counts as 2.
			timeElapsed = ((curr - startTime) / 1000);
			percent = (int) (timeElapsed * 100) / Gametime;
			elapsedpercent += percent;
		}

		public void unpause() {
			startTime = System.currentTimeMillis();
		}

		@Override
		public void run() {
			if (reassignRunnable) {
				curr = System.currentTimeMillis();
				timeElapsed = ((curr - startTime) / 1000);
				percent = (int) (((timeElapsed + timepenalty) * 100) / Gametime) + elapsedpercent;
				prgbar.setProgress(100 - percent);

				// Queued before the end check so the removeCallbacks in showWaitGameNext also
				// cancels this tick; in the other order the loop would keep firing.
				handler.postDelayed(this, 250);

				// hurryup is only set here, once 20 percent or less of the bar is left.
				if (percent >= 80 && !hurryup)
					hurryup = true;

				if (percent >= 100) {
					if (!GAMEOVER_STATE) {
						showWaitGameNext();
					} else {
						handler.removeCallbacks(timer);
					}
				}
			}
		}
	}

	/**
	 * Posted by showWaitGameNext so the result screen opens from the message queue, not inside the
	 * timer tick or button click that ended the round.
	 */
	public class Wait implements Runnable {
		@Override
		public void run() {
			showGameNext();
		}
	}

	/**
	 * Must run once before showMainScreen: it wires the bar, creates the countDown and Wait
	 * runnables that the Handler posts, starts the first tick and builds the YearModel from the
	 * face setting.
	 */
	public void initialGame() {
		prgbar = (ProgressBar) findViewById(R.id.ProgressGame);
		prgbar.setProgressDrawable(getResources().getDrawable(R.drawable.xml_time_progressbar));
		prgbar.setProgress(100);

		timepenalty = 0;
		reassignRunnable = true;

		timer = new countDown();
		wait = new Wait();
		// Needs timer created first, since setTimer calls reset and run on it.
		setTimer();
		myear_model = new YearModel(this, data.getUseFace());
		// Created before showMainScreen, which reads myear_model and objYear at once.
		objYear = myear_model.getCurrentobjYear();
	}

	private void setTextCorrection(int count) {
		TextView tv = (TextView) findViewById(R.id.gamemain_collection);
		tv.setText(getResources().getString(R.string.gamemain_collectton) + " " + count);
	}

	public void initialView() {
		prgbar.setProgress(100);
		prgbar.setVisibility(View.VISIBLE);
		setTimer();
	}

	/**
	 * Calling run directly updates the bar at once and queues the repeating ticks.
	 */
	public void setTimer() {
		timer.reset();
		timer.run();
	}

	// store the entered age, stop the timer and show the result screen
	private void showWaitGameNext() {
		// Reads the slots as shown, so an unfinished answer is stored with its blank, for example
		// "2 ".
		objYear.age_given = mbtnView1.getText().toString() + mbtnView2.getText().toString();
		handler.removeCallbacks(timer);
		// A zero delay still defers showGameNext to a later pass of the message loop.
		handler.postDelayed(wait, 0);
	}

	public boolean checkYearCorrect() {
		// Also overwrites age_given, then compares the two slots with the correct age as strings.
		objYear.age_given = mbtnView1.getText().toString() + mbtnView2.getText().toString();

		return objYear.age_given.contentEquals(objYear.getAgeCorrect());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gamefinish_btnMain:
			// The activity finishes when this ad closes, or at once if none is loaded.
			showInterstitialAd();
			break;
		case R.id.gamenext_btnNext:
			// Presses 1 and 2 advance at once; the third resets the count to 0 and shows the
			// second interstitial, whose close or failure continues through showNextAfterAd.
			mCountAds++;
			if(mCountAds >= 3){
				mCountAds = 0;
				showNextInterstitialAd();
			}else{
				handlerNextGame();
			}
			Log.e("Game play>>>", mCountAds+""); 
			break;
		case R.id.gamemain_hint:
			Toast.makeText(getBaseContext(), getResources().getString(R.string.gamemain_hint), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	
	private void handlerNextGame(){
		// Advances while the index is below the last: with 10 pictures, index 8 moves to 9 and
		// index 9 goes to the summary.
		if (myear_model.getcurrentYear() < myear_model.getSizeYear() - 1) {
			myear_model.nextGame();
			showMainScreen();
		} else {
			showGameFinish();
		}
	}

	// reset the two answer buttons and attach the digit listeners
	public void initBtnView() {
		mbtnView1 = (Button) findViewById(R.id.btn_text1);
		mbtnView2 = (Button) findViewById(R.id.btn_text2);
		// A single space marks an empty slot; addNumber and the slot listeners test for exactly
		// this value.
		mbtnView1.setText(" ");
		mbtnView2.setText(" ");
		mbtnView1.setBackgroundResource(R.drawable.number_white);
		mbtnView2.setBackgroundResource(R.drawable.number_white);
		Button[] btn = { (Button) findViewById(R.id.btn_0), (Button) findViewById(R.id.btn_1), (Button) findViewById(R.id.btn_2),
				(Button) findViewById(R.id.btn_3), (Button) findViewById(R.id.btn_4), (Button) findViewById(R.id.btn_5),
				(Button) findViewById(R.id.btn_6), (Button) findViewById(R.id.btn_7), (Button) findViewById(R.id.btn_8),
				(Button) findViewById(R.id.btn_9) };
		for (int i = 0; i < 10; i++) {
			btn[i].setOnClickListener(numberListenner);
		}
		mbtnView1.setOnClickListener(numberListenner);
		mbtnView2.setOnClickListener(numberListenner);
	}

	/**
	 * Handles both answer slots and the ten digit keys: tapping a filled slot clears it and spends
	 * one correction, with none left it only shows a toast, and tapping an empty slot just
	 * refreshes the counter.
	 */
	private View.OnClickListener numberListenner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_text1:
				if (countCorrection > 0 && !mbtnView1.getText().toString().contentEquals(" ")) {
					countCorrection--;
					mbtnView1.setText(" ");
					mbtnView1.setBackgroundResource(R.drawable.number_white);
				} else {
					if (!mbtnView1.getText().toString().contentEquals(" "))
						Toast.makeText(getBaseContext(), "No corrections left", Toast.LENGTH_SHORT).show();
				}
				setTextCorrection(countCorrection);
				break;
			case R.id.btn_text2:
				if (countCorrection > 0 && !mbtnView2.getText().toString().contentEquals(" ")) {
					countCorrection--;
					mbtnView2.setText(" ");
					mbtnView2.setBackgroundResource(R.drawable.number_white);
				} else {
					if (!mbtnView2.getText().toString().contentEquals(" "))
						Toast.makeText(getBaseContext(), "No corrections left", Toast.LENGTH_SHORT).show();
				}
				setTextCorrection(countCorrection);
				break;
			case R.id.btn_0: {
				addNumber(0);
				break;
			}
			case R.id.btn_1: {
				addNumber(1);
				break;
			}
			case R.id.btn_2: {
				addNumber(2);
				break;
			}
			case R.id.btn_3: {
				addNumber(3);
				break;
			}
			case R.id.btn_4: {
				addNumber(4);
				break;
			}
			case R.id.btn_5: {
				addNumber(5);
				break;
			}
			case R.id.btn_6: {
				addNumber(6);
				break;
			}
			case R.id.btn_7: {
				addNumber(7);
				break;
			}
			case R.id.btn_8: {
				addNumber(8);
				break;
			}
			case R.id.btn_9: {
				addNumber(9);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Puts the digit in the first empty slot, else the second, and colours it by comparing with
	 * the matching character of the correct age; with both filled the digit is ignored. For
	 * correct age "27", pressing 2 gives "2 " and play goes on, then 7 gives "27" and ends the
	 * round before the timer runs out.
	 */
	public void addNumber(int digit) {
		char[] ageCorrect = objYear.getAgeCorrect().toCharArray();
		if (mbtnView1.getText().toString().contentEquals(" ")) {
			mbtnView1.setText("" + digit);
			if (String.valueOf(ageCorrect[0]).contentEquals(digit + "")) {
				SoundManager.playSound(SoundManager.SOUND_CORRECT);
				mbtnView1.setBackgroundResource(R.drawable.correct_number);
			} else {
				SoundManager.playSound(SoundManager.SOUND_WRONG);
				mbtnView1.setBackgroundResource(R.drawable.number_pressed);
			}
		} else if (mbtnView2.getText().toString().contentEquals(" ")) {
			mbtnView2.setText("" + digit);
			if (String.valueOf(ageCorrect[1]).contentEquals(digit + "")) {
				SoundManager.playSound(SoundManager.SOUND_CORRECT);
				mbtnView2.setBackgroundResource(R.drawable.correct_number);
			} else {
				SoundManager.playSound(SoundManager.SOUND_WRONG);
				mbtnView2.setBackgroundResource(R.drawable.number_pressed);
			}
		}
		if (checkYearCorrect()) {

			showWaitGameNext();
		}
	}

	/**
	 * Asks before leaving; Yes finishes the activity without saving, No only plays the menu sound.
	 */
	public void quitGame() {
		AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
		editDialog.setTitle("Quit Game");
		editDialog.setMessage("Are you sure you want to quit? Your game will not be saved.");
		editDialog.setIcon(R.drawable.icon);
		editDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
				finish();
			}
		});

		editDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
			}
		});

		editDialog.show();
	}

	/**
	 * Called by onKeyDown on the summary screen; Ok keeps the user there, Quit anyway finishes.
	 */
	public void saveGame() {
		AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
		editDialog.setTitle("Quit Game");
		editDialog.setMessage("Are you sure you want to quit? Press on the green button to save your score.");
		editDialog.setIcon(R.drawable.icon);
		editDialog.setPositiveButton("Quit anyway", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
				finish();
			}
		});

		editDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
			}
		});

		editDialog.show();
	}

	/**
	 * Load Ads
	 */

	private void requestAds() {
		// Initiate a generic request to load it with an ad.
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Sets up the interstitial shown after the summary: a failed load is requested again at once,
	 * and closing it loads the next one and finishes the activity.
	 */
	private void initInterstitialAds() {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialKey);

		// Set the ad listener
		interstitialAd.setAdListener(new AdIDListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("interstitialAd", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				requestAds();
				Log.e("interstitialAd", "onAdFailedToLoad");
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("interstitialAd", "onAdOpened");
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				requestAds();
				finish();
				Log.e("interstitialAd", "onAdClosed");
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("interstitialAd", "onAdLeftApplication");
			}
		});

		requestAds();
	}

	/**
	 * Either way the activity ends: after the ad closes, or now if none is loaded.
	 */
	private void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.e("interstitialAd", "Interstitial ad was not ready to be shown.");
			finish();
		}
	}

	
	private void requestAds2() {
		// Initiate a generic request to load it with an ad.
		interstitialAd2.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Sets up the interstitial shown between pictures; closing it reloads and continues through
	 * showNextAfterAd, so the game goes on only after the ad is dismissed.
	 */
	private void initInterstitialAds2() {
		// Create the interstitial.
		interstitialAd2 = new InterstitialAd(this);
		interstitialAd2.setAdUnitId(interstitialKey);

		// Set the ad listener
		interstitialAd2.setAdListener(new AdIDListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("interstitialAd2", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				requestAds2();
				Log.e("interstitialAd2", "onAdFailedToLoad");
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("interstitialAd2", "onAdOpened");
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				requestAds2();
				showNextAfterAd();
				Log.e("interstitialAd2", "onAdClosed");
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("interstitialAd2", "onAdLeftApplication");
			}
		});

		requestAds2();
	}

	/**
	 * Falls back to continuing at once, so an unloaded ad never holds up the next picture.
	 */
	private void showNextInterstitialAd() {
		if (interstitialAd2.isLoaded()) {
			interstitialAd2.show();
		} else {
			Log.e("interstitialAd2", "Interstitial ad was not ready to be shown.");
			showNextAfterAd();
		}
	}
}
