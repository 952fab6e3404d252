/*
 * Robolectric tests of Facebook sign-in from the main menu. A dialog button starts the sign-in
 * activity for result, and the test answers that result by hand. Each test then checks the toasts,
 * the token saved in the facebook-session preferences, the dialog button's drawable and the wall
 * post recorded by the shared Facebook object. The helpers come from MainMenuTest and
 * GamePlayTest, and every test starts from a freshly launched menu.
 */
package com.zenvevo.guesstheagefootball;

import static com.zenvevo.guesstheagefootball.GamePlayTest.resource;
import static com.zenvevo.guesstheagefootball.GamePlayTest.startGame;
import static com.zenvevo.guesstheagefootball.MainMenuTest.idle;
import static com.zenvevo.guesstheagefootball.MainMenuTest.launch;
import static com.zenvevo.guesstheagefootball.MainMenuTest.skipNews;
import static com.zenvevo.guesstheagefootball.MainMenuTest.text;
import static com.zenvevo.guesstheagefootball.MainMenuTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;
import com.zenvevo.face.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	MainMenu menu;

	@Before
	public void openMenu() {
		// The news flag has to be off before launch, so the only dialogs seen are the ones these
		// tests open.
		skipNews();
		menu = launch().get();
	}

	/** Opens the Facebook dialog from the main menu and presses its connect button. */
	Dialog connect() {
		menu.findViewById(R.id.moregames).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_fb1).performClick();
		// Pressing connect closes the dialog. The same dialog object is returned so a caller can
		// inspect its button afterwards.
		assertFalse(dialog.isShowing());
		return dialog;
	}

	/** Answers the sign-in activity that the connect button started. */
	void answer(int resultCode, Intent data) {
		// Requires that connect started an activity for result with MainMenu's authorize code. The
		// result is then delivered as if that activity had finished.
		IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(MainMenu.AUTHORIZE_ACTIVITY_RESULT_CODE, request.requestCode);
		shadowOf(menu).receiveResult(request.intent, resultCode, data);
	}

	static SharedPreferences session() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("facebook-session", 0);
	}

	Dialog signIn() throws InterruptedException {
		Dialog dialog = connect();
		// An expiry of 3600 seconds makes the session valid for one hour. idle then runs whatever
		// main-looper work the answer left pending.
		answer(Activity.RESULT_OK, new Intent().putExtra(Facebook.TOKEN, "token-1").putExtra(Facebook.EXPIRES, "3600"));
		idle();
		return dialog;
	}

	@Test
	public void signInSavesTheSessionPostsToTheWallAndAddsACorrection() throws Exception {
		// The second Facebook button is only expected to close the dialog.
		menu.findViewById(R.id.moregames).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_fb2).performClick();
		assertFalse(dialog.isShowing());
		connect();
		// A cancelled first attempt shows one toast. Resetting the toast count lets the sign-in
		// below be checked for exactly one toast of its own.
		answer(Activity.RESULT_CANCELED, null);
		assertEquals(1, ShadowToast.shownToastCount());
		ShadowToast.reset();

		dialog = signIn();
		assertEquals(R.drawable.btn_fb_signout, resource(dialog.findViewById(R.id.btn_fb1), true));
		assertEquals("token-1", session().getString("access_token", null));
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in successful"));
		final Facebook facebook = Utility.mFacebook;
		// The wall post arrives asynchronously, so the test polls until a request has been
		// recorded, then checks that exactly one was made.
		waitFor(() -> !facebook.requests.isEmpty());
		assertEquals(1, facebook.requests.size());
		Facebook.Request post = facebook.requests.get(0);
		assertEquals("me/feed", post.graphPath);
		assertEquals("POST", post.httpMethod);
		assertTrue(post.parameters.getString("message").contains("Guess the Age Football"));
		assertTrue(new MyData(RuntimeEnvironment.getApplication()).getUseFace());
		// A signed-in player gets four corrections in a new game instead of the usual three.
		assertEquals("Corrections: 4", text(startGame(menu).getWindow().getDecorView(), R.id.gamemain_collection));

		// A fresh launch has to restore the saved token, and it counts as valid while it has not
		// expired.
		launch();
		assertTrue(Utility.mFacebook.isSessionValid());
	}

	@Test
	public void cancelledOrFailedSignInSaysItCouldNotConnect() {
		connect();
		answer(Activity.RESULT_CANCELED, null);
		assertEquals("Could not connect to Facebook", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		connect();
		// An error extra on RESULT_OK gives the same toast as a cancel, and no token is kept.
		answer(Activity.RESULT_OK, new Intent().putExtra(Facebook.ERROR, "access_denied"));
		assertEquals("Could not connect to Facebook", ShadowToast.getTextOfLatestToast());
		assertFalse(Utility.mFacebook.isSessionValid());
		assertNull(session().getString("access_token", null));
	}

	@Test
	public void signedInTheButtonSignsOut() throws Exception {
		signIn();
		Dialog dialog = connect();
		// Sign-out completes asynchronously, so the test waits for its toast. The trailing space
		// is part of the expected text.
		waitFor(() -> "Signed out ".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(Utility.mFacebook.isSessionValid());
		assertFalse(session().contains("access_token"));
		assertEquals(R.drawable.btn_fb_connect, resource(dialog.findViewById(R.id.btn_fb1), true));
	}
}
