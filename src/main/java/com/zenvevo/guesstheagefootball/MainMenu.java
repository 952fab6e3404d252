/*
 * Builds the game's start screen and routes the player to the game, help, sound toggle, Facebook
 * login and quit flow. onCreate sets up the full-screen layout, the Flurry session, sounds, banner
 * and StartApp ads, the score labels read from MyData, the button listeners and a restored
 * Facebook session. Three preference values steer behaviour: the mute flag, a flag that shows the
 * news dialog once, and a counter raised in onStop and read in onStart that opens the rate dialog.
 * DialogFBConnect and its SessionListener handle login and logout, and a successful login posts to
 * the user's wall on a background thread.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevo.face.BaseRequestListener;
import com.zenvevo.face.ConnectFBMain;
import com.zenvevo.face.SessionEvents;
import com.zenvevo.face.SessionEvents.AuthListener;
import com.zenvevo.face.SessionEvents.LogoutListener;
import com.zenvevo.face.SessionStore;
import com.zenvevo.face.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainMenu extends Activity {
	/**
	 * Passed to the Facebook constructor in handlerFacebook; the resulting object is kept in
	 * Utility for the whole screen and its dialogs.
	 */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	Button btnLoginFB;
	DialogFBConnect dialogFBconnect;
	/**
	 * Request code 0 is the only one onActivityResult acts on: authorize is called with it, so its
	 * result reaches authorizeCallback.
	 */
	static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
	/**
	 * Used when starting GamePlay; onActivityResult has no case for it, so that result is ignored
	 * and the scores are refreshed in onResume instead.
	 */
	static final int GAME_PLAY_RESULT_CODE = 1;
	public final String COUNT_RATE = "count";
	/**
	 * Mirrors the stored counter: onStart loads it and onStop writes it back one higher.
	 */
	public int count_rate = 0;
	/**
	 * The read defaults to true, so the news dialog appears on the first launch; the flag is then
	 * stored as false.
	 */
	public final String NEWS_APP = "NEWS_APP";
	private static final String admobmedia = "YOUR_ADMOB_AD_UNIT_ID";
	private static final String flurrykey = "YOUR_FLURRY_API_KEY";
	private static LinearLayout adview;
	ProgressDialog dialog;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	/**
	 * Holds the last known mute state; it is loaded from the "sound" key in onCreate and rewritten
	 * by muteSound.
	 */
	private static boolean mutesound;
	/**
	 * Sent as the requested scopes both to authorize and to ConnectFBMain.init.
	 */
	String[] permissions = { "offline_access", "publish_stream" };

	// Field for handling the Facebook notifications on the UI thread
	private final Handler mFacebookHandler = new Handler();
	/**
	 * Posted through mFacebookHandler once the wall post thread finishes, so it runs on the thread
	 * that created the handler, which is the UI thread that instantiates the activity.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		@Override
		public void run() {
			System.out.println("Facebook has posted !");

		}
	};

	/**
	 * Backs the score labels; mydata is a second instance over the same "MyData" file and is used
	 * only to record Facebook use.
	 */
	private MyData data;

	OnClickListener caringListener = new OnClickListener() {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);

		}
	};

	OnClickListener paidListener = new OnClickListener() {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.zenvevo.guesstheagefootball"));
			startActivity(i);

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full Screen, NO Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be set before any findViewById call below, including those inside
		// initAds and handlerFacebook.
		setContentView(R.layout.mainmenu);
		// Abspielen von Sounds erlauben
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Flurry
		FlurryAgent.setContinueSessionMillis(0);
		FlurryAgent.onStartSession(this, flurrykey);

		mydata = new MyData(getBaseContext());

		// SoundManager has to be set up and loaded here, before any listener calls playSound.
		SoundManager.getInstance();
		SoundManager.initSounds(this);
		SoundManager.loadSounds();

		initAds();

		/* StartApp */
		initStartApp();
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.DEEP_BLUE).setLogo(R.drawable.icon360)
						.setOrientation(SplashConfig.Orientation.PORTRAIT));
		StartAppAd.showSlider(this);

		// Data Class
		data = new MyData(getBaseContext());

		// TextView
		tvBestRound = (TextView) findViewById(R.id.tvmain_bestround);
		tvLastRound = (TextView) findViewById(R.id.tvmain_lastround);
		// With a stored best of 7, the label reads the string resource followed by " 7/10"; an
		// empty store shows " 0/10".
		tvBestRound.setText(getResources().getString(R.string.main_best_round) + " " + data.getBestRound()
				+ "/10");

		tvLastRound.setText(getResources().getString(R.string.main_last_round) + " " + data.getLastRound()
				+ "/10");

		// Buttons
		Button startButton = (Button) findViewById(R.id.mainmenustart);
		startButton.setOnClickListener(startListener);

		Button helpButton = (Button) findViewById(R.id.mainmenuhelp);
		helpButton.setOnClickListener(helpListener);

		// This id gets its click listener in handlerFacebook, where the same view serves as the
		// Facebook button.
		Button moreGamesButton = (Button) findViewById(R.id.moregames);

		// The view with the exit id is used as the sound toggle, and its label is set below from
		// the stored mute state.
		sound = (Button) findViewById(R.id.mainmenuexit);
		sound.setOnClickListener(soundListener);

		// Runs after setContentView because it looks up the Facebook button and restores the saved
		// session.
		handlerFacebook();

		// The preferences field is assigned only here; muteSound writes through it, so muteSound
		// relies on onCreate having run.
		preferences = this.getSharedPreferences("mutesound", MODE_PRIVATE);
		// The default false means sound stays on until the player mutes it.
		mutesound = preferences.getBoolean("sound", false);
		SoundManager.setMute(mutesound);

		if (mutesound) {
			sound.setText(getResources().getString(R.string.main_sound) + " off");
		} else {
			sound.setText(getResources().getString(R.string.main_sound) + " on");
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean newapp = prefs.getBoolean(NEWS_APP, true);
		// The flag is written as false straight after the dialog is shown, so later launches skip
		// it.
		if (newapp) {
			showNewsDialog();
			editor = prefs.edit();
			editor.putBoolean(NEWS_APP, false);
			editor.commit();
		}

	}

	/**
	 * Creates the banner through AdIDManager and places it in the R.id.ad container filling its
	 * space, then starts a background fetch of the advertising ID.
	 */
	private void initAds() {

		AdIDManager.getInstance();
		AdIDManager.initAdManager(MainMenu.this, AdSize.BANNER, admobmedia);
		adview = (LinearLayout) findViewById(R.id.ad);
		LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		adview.addView(AdIDManager.adviewLayout, adLayoutParams);
		AdIDManager.setAdview(adview);

		// getAdvertisingIdInfo blocks and throws IllegalStateException when called on the main
		// thread, so the fetch runs on its own thread.
		new Thread(new Runnable() {
			public void run() {
				try {

					getIdThread();
				} catch (IllegalStateException e) {

					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {

					e.printStackTrace();
				}
			}
		}).start();

	}

	// Fetches the advertising ID info from Google Play services
	public void getIdThread() throws IllegalStateException, GooglePlayServicesRepairableException {

		// adInfo stays null when Play services cannot be reached, and the method then returns
		// early.
		AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
		} catch (IOException | GooglePlayServicesNotAvailableException e) {
			// Unrecoverable error connecting to Google Play services (e.g.,
			// the old version of the service doesn't support getting
			// AdvertisingId).
		}

		if (adInfo == null) {
			return;
		}

		adInfo.getId();
		adInfo.isLimitAdTrackingEnabled();

	}

	public void showNewsDialog() {
		NewsDialog dialog = new NewsDialog(MainMenu.this, R.style.Dialog_NoTitle);
		dialog.show();
	}

	/**
	 * The ad object is created with the instance, before onCreate; the lifecycle methods and the
	 * exit path forward to it.
	 */
	public MainMenu() {
		startAppAd = new StartAppAd(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reattaches the banner layout to the container each time the screen returns to the
		// foreground.
		AdIDManager.addtoParent(adview);
		startAppAd.onResume();
		// Re-reads the scores because GamePlay may have stored new values while this screen was in
		// the background.
		tvBestRound.setText(getResources().getString(R.string.main_best_round) + " " + data.getBestRound()
				+ "/10");
		tvLastRound.setText(getResources().getString(R.string.main_last_round) + " " + data.getLastRound()
				+ "/10");
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	/**
	 * Opens GamePlay with request code 1; the new scores are picked up by onResume, not by
	 * onActivityResult.
	 */
	OnClickListener startListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			intent = new Intent(MainMenu.this, GamePlay.class);
			startActivityForResult(intent, GAME_PLAY_RESULT_CODE);

		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the Flurry session opened in onCreate and releases the loaded sounds.
		FlurryAgent.onEndSession(this);
		SoundManager.cleanup();

	}

	private Intent intent;
	private TextView tvBestRound;
	private TextView tvLastRound;

	OnClickListener soundListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The state is toggled before the click sound plays.
			muteSound();
			SoundManager.playSound(SoundManager.SOUND_MENU);
		}
	};

	OnClickListener moreListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(intent);

		}
	};

	OnClickListener exitListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			quitGame();
		}
	};

	OnClickListener helpListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			intent = new Intent(MainMenu.this, Instructions.class);
			startActivity(intent);

		}
	};

	private Button sound;

	@Override
	protected void onStop() {
		super.onStop();
		// Example: stored 5 is loaded in onStart, and onStop writes 6, so the next onStart shows
		// the rate dialog. Later stops write 7 and more, so the dialog appears at that one start
		// only.
		editor = prefs.edit();
		count_rate++;
		editor.putInt(COUNT_RATE, count_rate);
		editor.commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		count_rate = prefs.getInt(COUNT_RATE, 0);
		if (count_rate == 6) {
			creatRateDialog();
		}
	}

	public void creatRateDialog() {
		RateDialog dialog = new RateDialog(MainMenu.this, R.style.Dialog_NoTitle);
		dialog.show();
	}

	// Highscore
	OnClickListener highScoreListener = new OnClickListener() {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.SOUND_MENU);
			showHighscore();
		}
	};

	/**
	 * The back key opens the quit dialog instead of closing the screen directly; super is never
	 * called and every key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			SoundManager.playSound(SoundManager.SOUND_MENU);

			quitGame();
		}
		return false;
	}

	public void showHighscore() {

	}

	/*
	 * Quit Game
	 */
	public void quitGame() {
		// Offers three choices: the positive button opens the developer's store page, "Yes" leaves
		// through showExitApp2, and "No" only plays the click sound. The dialog closes itself
		// after any button.
		AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
		editDialog.setTitle("Quit Game");
		editDialog.setMessage("Are you sure you want to quit?");
		editDialog.setIcon(R.drawable.icon);
		editDialog.setPositiveButton("Free games", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int j) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(intent);
			}

		});
		editDialog.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int j) {
				SoundManager.playSound(SoundManager.SOUND_MENU);
				showExitApp2();
			}

		});

		editDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int j) {
				SoundManager.playSound(SoundManager.SOUND_MENU);

			}
		});
		editDialog.show();

	}

	private MyData mydata;
	private SharedPreferences preferences;

	public void muteSound() {
		// The current state is read from SoundManager, not from the field, and then flipped. The
		// label and the "sound" preference are updated to match, and onCreate reads that
		// preference on the next launch.
		mutesound = SoundManager.getMute();

		if (mutesound == true) {
			SoundManager.setMute(false);
			sound.setText(getResources().getString(R.string.main_sound) + " on");
			mutesound = false;
		} else {
			SoundManager.setMute(true);
			sound.setText(getResources().getString(R.string.main_sound) + " off");
			mutesound = true;
		}

		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("sound", mutesound);
		editor.commit();

	}

	private Handler mHandler;

	// facebook
	private void handlerFacebook() {
		// Created on the UI thread so that request callbacks arriving on background threads can
		// post their work back to it.
		mHandler = new Handler();
		btnLoginFB = (Button) findViewById(R.id.moregames);
		Utility.mFacebook = new Facebook(APP_ID);
		// Utility's static fields hold the shared Facebook and async runner objects that the
		// dialog and listeners below read.
		Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
		btnLoginFB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches open the same DialogFBConnect, whose connect button picks login or
				// logout from the session state.
				if (Utility.mFacebook.isSessionValid()) {
					showDialogFBSignout();

				} else
					showDialogFBConnect();
			}
		});
		// Loads any saved session so that isSessionValid reflects an earlier login.
		SessionStore.restore(Utility.mFacebook, this);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case AUTHORIZE_ACTIVITY_RESULT_CODE: {
			// Forwards the login result so the Facebook object can finish authorizing and trigger
			// LoginDialogListener.
			Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
			break;
		}
		}
	};

	/**
	 * Parses the "me" response on the callback thread and stores the id in Utility.userUID, then
	 * posts the greeting to the UI thread. If "name" is missing, the JSONException stops the
	 * method before the id is stored.
	 */
	public class UserRequestListener extends BaseRequestListener {
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);

				final String name = jsonObject.getString("name");

				Utility.userUID = jsonObject.getString("id");
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						System.out.println("Welcome " + name + "!");
					}
				});

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void requestUserData() {
		System.out.println("Fetching user name, profile pic...");
		Bundle params = new Bundle();
		params.putString("fields", "name, picture");
		// Asynchronous request; the response is handled by UserRequestListener.
		Utility.mAsyncRunner.request("me", params, new UserRequestListener());
	}

	/**
	 * Facebook.request does blocking network I/O, so the wall post runs on a new thread. Any
	 * exception it throws is logged, and the notification runnable is posted only if the post
	 * returns normally.
	 */
	private void shareToWallInBackground() {

		Thread t = new Thread() {
			public void run() {
				try {
					autoShareMessageToWall();
					mFacebookHandler.post(mUpdateFacebookNotification);
				} catch (Exception ex) {
					Log.e("Error sending", "Error sending msg", ex);
				}
			}
		};
		t.start();
	}

	/**
	 * Builds a fixed share message with caption, description, picture, name and link, and POSTs it
	 * to the user's feed. The call blocks, its response is printed, and an IOException is caught
	 * here, so callers still see a normal return.
	 */
	private void autoShareMessageToWall() {
		Bundle parameters = new Bundle();
		parameters.putString("message", "I am playing Guess the Age Football for Android phones.");

		parameters.putString("caption", "How old are the celebrities?");

		parameters
				.putString(
						"description",
						"You know the football players, but do you also know how old they are? Try to guess their AGE!");
		parameters.putString("picture", "https://cdn.example/share_picture.png");
		parameters.putString("name", "Celebrity Age");
		parameters.putString("link", "https://play.google.com/store/apps/details?id=com.zenvevo.guesstheagefootball");

		try {
			String response = Utility.mFacebook.request("me/feed", parameters, "POST");
			System.out.println(response);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// show dialog facebook connect
	private void showDialogFBConnect() {
		dialogFBconnect = new DialogFBConnect(this, R.style.Dialog_NoTitle);
		dialogFBconnect.show();

	}

	// show dialog facebook SignOut
	private void showDialogFBSignout() {
		dialogFBconnect = new DialogFBConnect(this, R.style.Dialog_NoTitle);
		dialogFBconnect.show();
	}

	/**
	 * Dialog with two buttons: btn_fb2 only closes it, and btn_fb1 logs out when the session is
	 * valid or starts authorization otherwise. Its SessionListener updates the button image, the
	 * stored session and MyData as those actions finish.
	 */
	public class DialogFBConnect extends Dialog implements android.view.View.OnClickListener {
		Context _context = null;
		ConnectFBMain btnConnect;
		SessionListener mSessionListener = new SessionListener();

		public DialogFBConnect(Context context, int theme) {
			super(context, theme);
			initialView(context);
		}

		public void initialView(Context context) {
			_context = context;
			this.setContentView(R.layout.dialog_fc_main);
			Button btn = (Button) findViewById(R.id.btn_fb2);
			btn.setOnClickListener(this);

			btnConnect = (ConnectFBMain) findViewById(R.id.btn_fb1);
			SessionStore.restore(Utility.mFacebook, _context);
			btnConnect.init(MainMenu.this, AUTHORIZE_ACTIVITY_RESULT_CODE, Utility.mFacebook, permissions, mSessionListener);
			// Replaces the click handling of the connect button; the dialog is dismissed first so
			// the login screen or logout is not covered by it.
			btnConnect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
					if (Utility.mFacebook.isSessionValid()) {
						SessionEvents.onLogoutBegin();
						AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
						// The logout runs asynchronously, and LogoutRequestListener hands the
						// finish event back to the UI thread.
						asyncRunner.logout(getContext(), new LogoutRequestListener());
					} else {
						// Passes request code 0 so onActivityResult forwards the result;
						// LoginDialogListener turns each outcome into a SessionEvents call.
						Utility.mFacebook.authorize(MainMenu.this, permissions, AUTHORIZE_ACTIVITY_RESULT_CODE,
								new LoginDialogListener());

					}
				}
			});
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_fb2:
				dismiss();

				break;

			default:
				break;
			}

		}

		/**
		 * Passed to ConnectFBMain.init and reacts to login and logout events.
		 */
		public class SessionListener implements AuthListener, LogoutListener {

			@Override
			public void onAuthSucceed() {
				btnConnect.setBackgroundResource(R.drawable.btn_fb_signout);
				// The session is saved before the wall post starts, so the next restore finds it.
				SessionStore.save(Utility.mFacebook, getContext());
				// send wall

				shareToWallInBackground();

				System.out.println("Success");

				Toast.makeText(getBaseContext(), "Sign in successful. Added more corrections",
						Toast.LENGTH_SHORT).show();

				// Records in MyData that the player signed in with Facebook.
				mydata.saveUseFace(true);

				// dialogFBconnect refers to the most recently created dialog, which is the one
				// closed here.
				if (dialogFBconnect.isShowing())
					dialogFBconnect.dismiss();

			}

			@Override
			public void onAuthFail(String error) {
				System.out.println("Login Failed: " + error);

				Toast.makeText(getBaseContext(), "Could not connect to Facebook", Toast.LENGTH_SHORT)
						.show();

				if (dialogFBconnect.isShowing())
					dialogFBconnect.dismiss();
			}

			@Override
			public void onLogoutBegin() {
				System.out.println("Logging out...");
				if (dialogFBconnect.isShowing())
					dialogFBconnect.dismiss();

			}

			@Override
			public void onLogoutFinish() {
				// Clears the stored session so a later restore starts logged out.
				SessionStore.clear(getContext());
				btnConnect.setBackgroundResource(R.drawable.btn_fb_connect);
				System.out.println("You have logged out");

				Toast.makeText(getBaseContext(), "Signed out ", Toast.LENGTH_SHORT).show();

			}

		}

		/**
		 * Maps every dialog outcome onto SessionEvents; a cancel is reported as a login error, so
		 * the failure path runs.
		 */
		private final class LoginDialogListener implements DialogListener {
			public void onComplete(Bundle values) {
				SessionEvents.onLoginSuccess();
			}

			public void onFacebookError(FacebookError error) {
				SessionEvents.onLoginError(error.getMessage());
			}

			public void onError(DialogError error) {
				SessionEvents.onLoginError(error.getMessage());
			}

			public void onCancel() {
				SessionEvents.onLoginError("Action Canceled");
			}
		}

		private class LogoutRequestListener extends BaseRequestListener {
			/**
			 * This callback arrives off the UI thread, so the finish event is posted to mHandler.
			 */
			public void onComplete(String response, final Object state) {
				// callback should be run in the original thread,
				// not the background thread
				mHandler.post(new Runnable() {
					public void run() {
						SessionEvents.onLogoutFinish();
					}
				});
			}
		}

	}

	// StartApp Exit Dialog
	private void showExitApp1() {
		// Shows a StartApp ad and finishes the activity once the ad is hidden or fails to display.
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adClicked(Ad arg0) {

			}

			@Override
			public void adDisplayed(Ad arg0) {

			}

			@Override
			public void adHidden(Ad arg0) {
				finish();
			}

			@Override
			public void adNotDisplayed(Ad arg0) {
				finish();
			}

		});
	}

	private StartAppAd startAppAd;

	private void initStartApp() {
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
	}

	/**
	 * Finishes the activity, then hands the back press to the StartApp ad object.
	 */
	private void showExitApp2() {
		finish();
		startAppAd.onBackPressed();
	}

}
