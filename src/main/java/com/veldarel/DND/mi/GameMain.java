/*
 * A Unity player activity that publishes its instance in a static field and logs entry and exit
 * around each lifecycle callback. Apart from the logging it defers to UnityPlayerActivity, except
 * in onDestroy, where an exception from the superclass is caught and logged instead of
 * propagating.
 */
package com.veldarel.DND.mi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class GameMain extends UnityPlayerActivity 
{
	public static GameMain main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Set before super.onCreate, so code running during the superclass setup can already read
		// the instance.
		main = this;
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    }
	
	protected void onStart() 
	{
		Log.e("Unity","onStart  in");	
		super.onStart();
		Log.e("Unity","onStart  out");
	}	
	protected void onRestart() 
	{
		Log.e("Unity","onRestart  in");	
		super.onRestart();
		Log.e("Unity","onRestart  out");
	}
	protected void onResume() 
	{
		Log.e("Unity","onResume  in");	
		super.onResume();	
		Log.e("Unity","onResume  out");
	}
	protected void onStop() 
	{
		Log.e("Unity","onStop  in");	
		super.onStop();	
		Log.e("Unity","onStop  out");
	}
	protected void onPause() 
	{
		Log.e("Unity","onPause  in");		
		super.onPause();
		Log.e("Unity","onPause  out");
	}
	protected void onDestroy()
	{
		Log.e("Unity","onDestroy  ---------------");	
		Log.e("Unity","onDestroy  in---");	
		// A failure in the superclass teardown is logged and swallowed, so the "out" log line
		// still runs.
		try{
			super.onDestroy();
			}catch(Exception e){
				Log.e("Unity",e.toString());
			}		
		Log.e("Unity","onDestroy  out");
	}
	
	 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    }
   
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged( newConfig );
    }
}
