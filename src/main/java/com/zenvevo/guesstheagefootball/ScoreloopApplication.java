/*
 * Initializes the Scoreloop client once, when the application process starts.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Application;

import com.scoreloop.client.android.core.model.Client;

public class ScoreloopApplication extends Application {

	@Override
	public void onCreate() {
		Client.init(this, "YOUR_SCORELOOP_GAME_SECRET", null);
	}
	

}
