/*
 * Robolectric tests that play the game through its buttons. They start GamePlay from the menu's
 * start button and identify the shown picture by its background resource. They then look up that
 * picture's birth date in YearModel to work out the right age, and enter it with the digit
 * buttons. Other tests cover picture picking from stored YearUsed keys, age arithmetic, the
 * best-score rule and the back-key dialogs. The static helpers are also used by FacebookTest.
 */
package com.zenvevo.guesstheagefootball;

import static com.zenvevo.guesstheagefootball.MainMenuTest.choose;
import static com.zenvevo.guesstheagefootball.MainMenuTest.idle;
import static com.zenvevo.guesstheagefootball.MainMenuTest.launch;
import static com.zenvevo.guesstheagefootball.MainMenuTest.pressBack;
import static com.zenvevo.guesstheagefootball.MainMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	/**
	 * Index i holds the button id for digit i, so press can map a digit straight to its button.
	 */
	static final int[] DIGITS = { R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
			R.id.btn_7, R.id.btn_8, R.id.btn_9 };

	static GamePlay startGame(MainMenu menu) {
		menu.findViewById(R.id.mainmenustart).performClick();
		// The game is built from the intent the start button launched, so it receives whatever
		// extras the menu put in it.
		return Robolectric.buildActivity(GamePlay.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static int resource(View view, boolean background) {
		// Returns the resource id the drawable was created from. That is the view's background
		// when background is true, and otherwise the ImageView's own image.
		return shadowOf(background ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static String age(GamePlay game) {
		int picture = resource(game.findViewById(R.id.img_picture), true);
		// The loop has no bound: it expects the shown picture to appear in listImage, and it reads
		// listYear at the same index.
		for (int i = 0;; i++) {
			if (YearModel.listImage[i] == picture) {
				return new objYear(picture, YearModel.listYear[i]).getAgeCorrect();
			}
		}
	}

	static void press(GamePlay game, int digit) {
		game.findViewById(DIGITS[digit]).performClick();
		idle();
	}

	static void answer(GamePlay game, String age) {
		// Ages are two characters, tens then units, and each is turned into a digit by subtracting
		// '0'; "27" presses 2 then 7.
		press(game, age.charAt(0) - '0');
		press(game, age.charAt(1) - '0');
	}

	static int screen(GamePlay game) {
		// Child 0 is the question screen, child 1 is the result screen after each picture, and
		// child 2 is the final summary.
		return ((ViewFlipper) game.findViewById(R.id.vfMainFliper1)).getDisplayedChild();
	}

	@Test
	public void wholeGameEndsInTheSummaryAndSavesTheScores() {
		ActivityController<MainMenu> menu = launch();
		GamePlay game = startGame(menu.get());
		View root = game.getWindow().getDecorView();
		Set<Integer> pictures = new HashSet<Integer>();
		String timedOut = null;
		for (int round = 1; round <= 10; round++) {
			assertEquals(0, screen(game));
			pictures.add(resource(game.findViewById(R.id.img_picture), true));
			String age = age(game);
			// Round three goes unanswered. After 14 seconds the question screen is still showing,
			// and 2 seconds more end the time. That gives the sorry image, with the right age
			// split across the two buttons.
			if (round == 3) {
				timedOut = age;
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
				assertEquals(0, screen(game));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
				assertEquals(R.drawable.sorry, resource(game.findViewById(R.id.gamnext_img_title), false));
				assertEquals("Picture 3/10", text(root, R.id.gamnext_tv_picnumber));
				assertEquals(age, text(root, R.id.gamenext_btn1) + text(root, R.id.gamenext_btn2));
			} else {
				if (round == 2) {
					// (first digit + 1) % 10 is always a wrong first digit; for example, 9 becomes
					// 0. Clicking the first box then clears it and costs one correction, taking
					// the count from 3 to 2.
					press(game, (age.charAt(0) - '0' + 1) % 10);
					game.findViewById(R.id.btn_text1).performClick();
					assertEquals("Corrections: 2", text(root, R.id.gamemain_collection));
				}
				answer(game, age);
				assertEquals(R.drawable.good, resource(game.findViewById(R.id.gamnext_img_title), false));
			}
			assertEquals(1, screen(game));
			game.findViewById(R.id.gamenext_btnNext).performClick();
		}
		assertEquals(10, pictures.size());
		// Three interstitial ads are expected to open during ten pictures; they are counted from
		// log lines under their tag.
		assertEquals(3, ShadowLog.getLogsForTag("interstitialAd2").stream()
				.filter(log -> log.msg.equals("onAdOpened")).count());

		assertEquals(2, screen(game));
		// Only the timed-out round is missed, so the score is 9 of 10.
		assertEquals("9/10 correct", text(root, R.id.gamefinish_totalpic));
		Adapter summary = ((GridView) game.findViewById(R.id.gamefinish_grid)).getAdapter();
		assertEquals(10, summary.getCount());
		for (int i = 0; i < 10; i++) {
			View item = summary.getView(i, null, null);
			objYear year = (objYear) summary.getItem(i);
			assertEquals(year.image, resource(item.findViewById(R.id.item_summary_img), false));
			// Item 2 is the timed-out picture, whose given answer is two spaces. Every other item
			// shows the age entered, which equals the correct one.
			assertEquals(i == 2 ? "  " : year.getAgeCorrect(), text(item, R.id.item_summary_answer));
			assertEquals(year.getAgeCorrect(), text(item, R.id.item_summary_correct));
		}
		assertEquals(timedOut, ((objYear) summary.getItem(2)).getAgeCorrect());

		game.findViewById(R.id.gamefinish_btnMain).performClick();
		assertTrue(game.isFinishing());
		// Pausing and resuming makes the menu show the scores saved by the finished game.
		menu.pause().resume();
		assertEquals("Best round 9/10", text(menu.get().getWindow().getDecorView(), R.id.tvmain_bestround));
		assertEquals("Last round 9/10", text(menu.get().getWindow().getDecorView(), R.id.tvmain_lastround));
	}

	@Test
	public void digitsAreColouredAtOnceAndCorrectionsRunOut() {
		MainMenu menu = launch().get();
		GamePlay game = startGame(menu);
		View root = game.getWindow().getDecorView();
		String age = age(game);
		View first = game.findViewById(R.id.btn_text1);
		assertEquals("Corrections: 3", text(root, R.id.gamemain_collection));
		// Each wrong first digit followed by a click on the box spends one correction. The count
		// goes 2, 1, 0 over the loop, and the box changes from pressed back to white each time.
		for (int left = 2; left >= 0; left--) {
			press(game, (age.charAt(0) - '0' + 1) % 10);
			assertEquals(R.drawable.number_pressed, resource(first, true));
			first.performClick();
			assertEquals(R.drawable.number_white, resource(first, true));
			assertEquals("Corrections: " + left, text(root, R.id.gamemain_collection));
		}
		// With no corrections left, a right first digit shows as correct. Clicking it is refused
		// with a toast, and the digit stays.
		press(game, age.charAt(0) - '0');
		assertEquals(R.drawable.correct_number, resource(first, true));
		first.performClick();
		assertEquals("No corrections left", ShadowToast.getTextOfLatestToast());
		assertEquals(age.substring(0, 1), text(root, R.id.btn_text1));
		// A wrong second digit is coloured as pressed, and the game stays on the question screen.
		press(game, (age.charAt(1) - '0' + 1) % 10);
		assertEquals(R.drawable.number_pressed, resource(game.findViewById(R.id.btn_text2), true));
		assertEquals(0, screen(game));

		game.findViewById(R.id.gamemain_hint).performClick();
		assertEquals(game.getString(R.string.gamemain_hint), ShadowToast.getTextOfLatestToast());

		// Marking Facebook use in MyData gives the next game four corrections.
		new MyData(RuntimeEnvironment.getApplication()).saveUseFace(true);
		game = startGame(menu);
		assertEquals("Corrections: 4", text(game.getWindow().getDecorView(), R.id.gamemain_collection));
	}

	@Test
	public void picturesAreNotRepeatedUntilAllWereUsedTheLastOneIncluded() {
		Context context = RuntimeEnvironment.getApplication();
		int last = YearModel.listImage.length - 1;
		// Pictures are picked at random, so a hundred runs make a repeat, or a pick of the marked
		// picture, likely to show.
		for (int run = 0; run < 100; run++) {
			// Each run starts from cleared preferences, with only the last picture marked used
			// under the key YearUsed plus its index.
			PreferenceManager.getDefaultSharedPreferences(context).edit().clear().putInt("YearUsed" + last, last)
					.commit();
			Set<Integer> pictures = new HashSet<Integer>();
			for (int game = 0; game < 2; game++) {
				// Two games of ten pictures each must share no picture and must never pick the
				// marked last one.
				for (objYear year : new YearModel(context, false).getListYear()) {
					assertTrue(pictures.add(year.image));
				}
			}
			assertFalse(pictures.contains(YearModel.listImage[last]));
			// every picture used: the stored keys are cleared, and this game still holds ten different ones
			for (int i = 1; i <= last; i++) {
				PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("YearUsed" + i, i).commit();
			}
			pictures.clear();
			for (objYear year : new YearModel(context, false).getListYear()) {
				assertTrue(pictures.add(year.image));
			}
		}
	}

	@Test
	public void ageCountsFromTheBirthday() {
		// Birth dates are written day_month_year with underscores, which is the form objYear
		// receives.
		SimpleDateFormat format = new SimpleDateFormat("dd_MM_yyyy");
		Calendar born = Calendar.getInstance();
		born.add(Calendar.YEAR, -30);
		assertEquals("30", new objYear(0, format.format(born.getTime())).getAgeCorrect());
		// Moving the birth date one day later puts the thirtieth birthday tomorrow, so the age is
		// 29.
		born.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals("29", new objYear(0, format.format(born.getTime())).getAgeCorrect());
	}

	@Test
	public void bestRoundKeepsTheHigherScore() {
		MyData data = new MyData(RuntimeEnvironment.getApplication());
		data.saveBestRound(7);
		// A lower score does not replace the best: 7 stays after saving 5, and saving 8 replaces
		// it.
		data.saveBestRound(5);
		assertEquals(7, data.getBestRound());
		data.saveBestRound(8);
		assertEquals(8, data.getBestRound());
	}

	@Test
	public void backKeyAsksBeforeLeavingAGame() {
		MainMenu menu = launch().get();
		GamePlay game = startGame(menu);
		AlertDialog quit = pressBack(game);
		// Mid-game, the back key warns that progress will not be saved. The negative button keeps
		// the game running, and the positive one finishes it.
		assertTrue(shadowOf(quit).getMessage().toString().contains("will not be saved"));
		choose(quit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		answer(game, age(game));
		choose(pressBack(game), AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());

		game = startGame(menu);
		for (int round = 1; round <= 10; round++) {
			answer(game, age(game));
			game.findViewById(R.id.gamenext_btnNext).performClick();
		}
		AlertDialog save = pressBack(game);
		// After all ten pictures, the back-key dialog instead points to the green button that
		// saves the score.
		assertTrue(shadowOf(save).getMessage().toString().contains("green button to save"));
		choose(save, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		choose(pressBack(game), AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
