/*
 * An image button that picks Facebook connect or sign-out artwork from the session state and
 * subscribes a session listener to login and logout events. The constructors only pass through to
 * ImageButton, so every field stays null until one of the init overloads runs. Callers must call
 * init before relying on the button.
 */
package com.zenvevo.face;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.zenvevo.guesstheagefootball.MainMenu;
import com.zenvevo.guesstheagefootball.R;
import com.facebook.android.Facebook;

public class ConnectFBMain extends ImageButton{

	Activity mActivity;
	String[] mPermissions;
	int mActivityCode;
	Facebook mFb;
	MainMenu.DialogFBConnect.SessionListener mSessionListener;
	Handler mHandler;
	
	public ConnectFBMain(Context context) {
		super(context);
	}
	
	public ConnectFBMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectFBMain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void init(Activity a, int activityCode, Facebook fb, 
    	MainMenu.DialogFBConnect.SessionListener listener) {
    	// Passes an empty permission array, so no permissions are stored.
    	init(a, activityCode, fb, new String[]{}, listener);
    }
    
    public void init(Activity a, int activityCode, Facebook fb, String[] permissions, 
    	MainMenu.DialogFBConnect.SessionListener listener) {
    	mActivity = a;
    	mActivityCode = activityCode;
    	mFb = fb;
    	mSessionListener = listener;
    	mPermissions = permissions;
    	// A Handler built with no arguments binds to the calling thread's Looper, so init must run
    	// on a thread that has one, such as the UI thread.
    	mHandler = new Handler();
    	
    	// The artwork is chosen once, at init time; a later session change does not swap it here.
    	if (mFb.isSessionValid()) {
    		this.setBackgroundResource(R.drawable.btn_fb_signout);
    	}else
    	{
    		this.setBackgroundResource(R.drawable.btn_fb_connect);
    	}
    	// Refreshes drawable state after the background swap.
    	this.drawableStateChanged();
    	// Each call registers this listener in place of the one registered before.
    	SessionEvents.addAuthListener(mSessionListener);
    	SessionEvents.addLogoutListener(mSessionListener);
    }
}
