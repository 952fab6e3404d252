/*
 * Stores the last round score, the best round score and a Facebook-use flag in the private
 * "MyData" preferences file. Reads fall back to 0, 0 and false, and every write goes through one
 * editor created in the constructor and commits at once.
 */
package com.zenvevo.guesstheagefootball;

import android.content.Context;
import android.content.SharedPreferences;

public class MyData {

	SharedPreferences my_share;
	SharedPreferences.Editor editor;
	public final String PREFS_NAME = "MyData";
	public final String PREFS_LAST_ROUND = "PREFS_LAST_ROUND";
	public final String PREFS_BEST_ROUND = "PREFS_BEST_ROUND";
	public final String PREFS_USE_FACEBOOK = "PREFS_USE_FACEBOOK";

	public MyData(Context mContext) {
		// The editor is created once and reused by every save method.
		my_share = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = my_share.edit();
	}

	// get
	public int getLastRound() {
		return my_share.getInt(PREFS_LAST_ROUND, 0);
	}

	public int getBestRound() {
		return my_share.getInt(PREFS_BEST_ROUND, 0);
	}
	
	public boolean getUseFace(){
		return my_share.getBoolean(PREFS_USE_FACEBOOK, false);
	}
	
	public void saveUseFace(boolean face){
		editor.putBoolean(PREFS_USE_FACEBOOK, face);
		editor.commit();
	}

	// set
	public void saveLastRound(int last) {
		editor.putInt(PREFS_LAST_ROUND, last);
		editor.commit();
	}

	public void saveBestRound(int last) {
		// Only a strictly higher score is stored. With a best of 7, saving 5 or 7 changes nothing
		// and saving 8 stores 8; a 0 or negative value is never written.
		if (last > getBestRound()) {
			editor.putInt(PREFS_BEST_ROUND, last);
			editor.commit();
		}
	}
}
