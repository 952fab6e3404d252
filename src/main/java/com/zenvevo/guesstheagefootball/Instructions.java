/*
 * Shows the instructions screen with a banner ad, and closes it with the menu sound from either
 * the on-screen back button or the device Back key.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Instructions extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.instructions); 
	    
	    LinearLayout adview = (LinearLayout) findViewById(R.id.ad);
		AdIDManager.addtoParent(adview);
	    
	    // Volume keys on this screen adjust the music stream.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);

	    TextView view = (TextView)findViewById(R.id.highscoretitle);
	    
	    Button back = (Button)findViewById(R.id.back);
	    back.setOnClickListener(backListener);
	    
	}
	
	
	 /**
	  * Plays the menu sound and closes this screen.
	  */
	 View.OnClickListener backListener =  new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		SoundManager.playSound(SoundManager.SOUND_MENU);
	    		finish();
	    	}
	    };
	    
	   
	    
	    /**
	     * Returns false for every key, so even after finishing on Back the event is reported as
	     * not handled.
	     */
	    @Override
	     public boolean onKeyDown(int keyCode, KeyEvent event) {     
	 	        if (keyCode == KeyEvent.KEYCODE_BACK)   {
	 	        	SoundManager.playSound(SoundManager.SOUND_MENU);
	 	        	finish();
	 	        }
	 	        return false; 
	 	}
		
}
