/*
 * Keeps one shared banner AdView in static fields and moves it between LinearLayout containers.
 * initAdManager must run before addtoParent, which dereferences the view. setAdview records the
 * main-menu container that serves as the fallback parent.
 */
package com.zenvevo.guesstheagefootball;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdIDManager {
	public static AdView adviewLayout;
	public static LinearLayout parentview;
 public static LinearLayout mainmenuad;
	
    private static AdIDManager _instance = null;
    
    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public synchronized static AdIDManager getInstance()
    {
        if ( _instance == null )
        {
           _instance = new AdIDManager();
        }
         
        return _instance;
     }
	
	 private AdIDManager() { }
	 
	 public static void initAdManager(Activity act,AdSize size,String addunitid)
	 {
		 // Each call replaces the shared view with a new one and starts a fresh load.
		 adviewLayout = new AdView(act);
		 adviewLayout.setAdUnitId(addunitid);
		 adviewLayout.setAdSize(size);
		 adviewLayout.setAdListener(new AdIDListener(act));
		 AdRequest adRequest = new AdRequest.Builder().build();
		 adviewLayout.loadAd(adRequest);
	 }
	 public static void addtoParent(LinearLayout newparent)
		{
	         // With no tracked parent, the main-menu container is used.
	         if(parentview==null){
	             parentview=mainmenuad;
	         }
			if(parentview!=null && newparent!=null)
			{
				// Both the tracked parent and the view's real parent are emptied, because addView
				// throws if the view still has a parent.
				parentview.removeAllViews();
				parentview=(LinearLayout) adviewLayout.getParent();
				if(parentview!=null){
				parentview.removeAllViews();}
				newparent.addView(adviewLayout);
				// Tracked for the next move.
				parentview=newparent;
			}
		}
	 public static void setAdview(LinearLayout ad){
	        parentview=ad;
	        mainmenuad=ad;
	    }
}
