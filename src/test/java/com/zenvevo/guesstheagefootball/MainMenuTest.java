/*
 * Robolectric tests of the main menu, together with static helpers that the other test classes
 * import. The helpers launch the menu, read a TextView, run the main looper, poll for asynchronous
 * work, turn the news dialog off, press back and pick a dialog button. The tests check the stored
 * scores and sound state shown at launch, the help screen, the news, rating and quit dialogs, and
 * the banner view as it moves between activities.
 */
package com.zenvevo.guesstheagefootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Prefix of store links; paths appended to it are compared with the data of started view
	 * intents.
	 */
	static final String STORE = "https://play.google.com/store/apps/";

	static ActivityController<MainMenu> launch() {
		// setup runs create, start and resume, so the returned menu is already on screen.
		return Robolectric.buildActivity(MainMenu.class).setup();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads answer, running what they post to the main looper. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Checks up to 200 times with a 10 ms sleep between checks, about two seconds in all,
		// running the main looper after each sleep. The final assertion fails if the condition
		// never became true.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static void skipNews() {
		// Writing NEWS_APP false before launch stops MainMenu from opening the news dialog.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("NEWS_APP", false).commit();
	}

	@Test
	public void launchShowsStoredScoresSoundAndNewsOnFirstLaunchOnly() {
		MyData data = new MyData(RuntimeEnvironment.getApplication());
		data.saveBestRound(7);
		data.saveLastRound(5);
		MainMenu menu = launch().get();
		assertEquals("Best round 7/10", text(menu.getWindow().getDecorView(), R.id.tvmain_bestround));
		assertEquals("Last round 5/10", text(menu.getWindow().getDecorView(), R.id.tvmain_lastround));
		assertEquals("Sound on", text(menu.getWindow().getDecorView(), R.id.mainmenuexit));
		// A first launch with fresh preferences opens the news dialog, and the second launch opens
		// none.
		assertTrue(ShadowDialog.getLatestDialog() instanceof NewsDialog);

		ShadowDialog.reset();
		launch();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void helpOpensInstructionsThatBackCloses() {
		MainMenu menu = launch().get();
		menu.findViewById(R.id.mainmenuhelp).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Instructions.class.getName(), started.getComponent().getClassName());

		ActivityController<Instructions> help = Robolectric.buildActivity(Instructions.class, started).setup();
		View screen = help.get().getWindow().getDecorView();
		assertEquals("Instructions", text(screen, R.id.highscoretitle));
		assertTrue(help.get().getString(R.string.instructions_text).contains("two digits"));
		// The banner is one shared view, and the help screen has to take it into its own ad
		// container.
		assertSame(screen.findViewById(R.id.ad), AdIDManager.adviewLayout.getParent());
		help.get().findViewById(R.id.back).performClick();
		assertTrue(help.get().isFinishing());

		Instructions again = Robolectric.buildActivity(Instructions.class, started).setup().get();
		// Back is sent straight to onKeyDown, to check that the key also finishes the screen.
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	@Test
	public void soundToggleMutesAndIsRestoredAtNextLaunch() throws Exception {
		MainMenu menu = launch().get();
		// mSoundPool is a private static field, so it is read by reflection with a null target.
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		SoundManager.playSound(SoundManager.SOUND_CORRECT);
		assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.sound_correct));

		menu.findViewById(R.id.mainmenuexit).performClick();
		assertEquals("Sound off", text(menu.getWindow().getDecorView(), R.id.mainmenuexit));
		assertTrue(SoundManager.getMute());
		SoundManager.playSound(SoundManager.SOUND_WRONG);
		// When muted, the wrong-answer sound must not reach the pool, although the correct-answer
		// sound did while unmuted.
		assertFalse(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.sound_wrong));

		// The mute setting is stored, so a new launch shows Sound off, and the toggle turns sound
		// back on.
		MainMenu next = launch().get();
		assertEquals("Sound off", text(next.getWindow().getDecorView(), R.id.mainmenuexit));
		next.findViewById(R.id.mainmenuexit).performClick();
		assertEquals("Sound on", text(next.getWindow().getDecorView(), R.id.mainmenuexit));
		assertFalse(SoundManager.getMute());
	}

	@Test
	public void newsDialogOkClosesAndEmailOpensFeedbackChooser() {
		MainMenu menu = launch().get();
		Dialog news = ShadowDialog.getLatestDialog();
		news.findViewById(R.id.btn_news_ok).performClick();
		assertFalse(news.isShowing());

		menu.showNewsDialog();
		news = ShadowDialog.getLatestDialog();
		news.findViewById(R.id.btn_new_email).performClick();
		assertFalse(news.isShowing());
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent is wrapped in a chooser and read back from EXTRA_INTENT. The address is
		// trimmed before it is compared.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].trim());
		assertEquals("Feedback Guess the Age Football", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateDialogShowsOnceAtTheSixthStartAndOpensTheStorePage() {
		skipNews();
		// With the counter stored at 5, the first launch shows no rate dialog. The restart that
		// follows counts as the next start and shows it, and a later restart shows it no more.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("count", 5)
				.commit();
		ActivityController<MainMenu> controller = launch();
		assertNull(ShadowDialog.getLatestDialog());
		controller.pause().stop().restart().resume();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate instanceof RateDialog);
		rate.findViewById(R.id.btn_rate_now).performClick();
		assertFalse(rate.isShowing());
		Intent store = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE + "details?id=com.zenvevo.guesstheagefootball", store.getDataString());

		ShadowDialog.reset();
		controller.pause().stop().restart().resume();
		assertNull(ShadowDialog.getLatestDialog());

		// Opened directly, the dialog's Later button closes it without starting any activity.
		controller.get().creatRateDialog();
		rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.btn_rate_later).performClick();
		assertFalse(rate.isShowing());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void backKeyAsksToQuit() {
		skipNews();
		MainMenu menu = launch().get();
		AlertDialog quit = pressBack(menu);
		assertEquals("Quit Game", shadowOf(quit).getTitle());
		// The positive button opens the developer's store page, the negative button only closes
		// the dialog, and the neutral button finishes the menu.
		choose(quit, AlertDialog.BUTTON_POSITIVE);
		assertEquals(STORE + "developer?id=Example+Developer", shadowOf(menu).getNextStartedActivity().getDataString());

		choose(pressBack(menu), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		choose(pressBack(menu), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(menu.isFinishing());
	}

	static AlertDialog pressBack(android.app.Activity activity) {
		// Back goes straight to onKeyDown, and the dialog it opens is read back as the latest
		// alert dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling afterwards runs any work the button posted before the caller checks its effect.
		idle();
	}

	@Test
	public void bannerMovesBetweenScreensAndAdvertisingIdIsFetchedInTheBackground() throws Exception {
		ActivityController<MainMenu> controller = launch();
		View mainAd = controller.get().findViewById(R.id.ad);
		assertSame(mainAd, AdIDManager.adviewLayout.getParent());

		Robolectric.buildActivity(Instructions.class).setup();
		// Building another screen moves the banner out of the menu's container, and resuming the
		// menu brings it back.
		assertTrue(AdIDManager.adviewLayout.getParent() != mainAd);
		GamePlay game = Robolectric.buildActivity(GamePlay.class).setup().get();
		assertSame(game.findViewById(R.id.ad), AdIDManager.adviewLayout.getParent());

		controller.pause().resume();
		assertSame(mainAd, AdIDManager.adviewLayout.getParent());

		// The advertising id is fetched asynchronously, so the test polls until a log line under
		// that tag appears.
		waitFor(() -> !ShadowLog.getLogsForTag("AdvertisingIdClient").isEmpty());
	}
}
