/*
 * Copies one packaged asset to a file path on a background thread and exposes its progress through
 * static fields shared by both threads. copyFile opens the asset on the caller's thread through
 * MainActivity.main, which must already be set. It records the asset's size, then starts a thread
 * that streams the bytes and sends "ok" or "fail" to Unity's GameInit.startUnZip. GetPercent can
 * be polled meanwhile.
 */
package com.veldarel.DND.mi;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopyer {
		/**
		 * A non-null value marks a copy in progress; the worker thread reads it while GetPercent
		 * checks it from another thread.
		 */
		static InputStream inStream = null;
		static long bytesum = 0;
		static long FileSum = 0;
		
		public static float GetPercent()
		{
			if(inStream!=null)
			{
				// Bytes copied over the recorded size: for example, 4096 of 8192 gives 0.5.
				return (float)bytesum/FileSum;
			}	
			// Also returned before any copy starts, since the stream is null then.
			return 1.0f;
		}
		public static boolean copyFile(String strSrcFile,final String to)
        {
                try
                {                
                		bytesum = 0;
                        Log.e("Unity", "1111111111111111111111111");  
                        Log.e("Unity", MainActivity.main.getResources().toString());
                        Log.e("Unity", MainActivity.main.getResources().getAssets().toString());
                        inStream = MainActivity.main.getResources().getAssets().open(strSrcFile); 
                        // The size comes from available() and becomes the divisor for every
                        // progress ratio, so an empty asset divides by zero.
                        FileSum = inStream.available();
                        
                    	Log.e("Unity", "2222222222222222222222222222");  
                } 
                catch (IOException e) 
                {
					e.printStackTrace();
					// No thread starts and Unity gets no message when the asset cannot be opened.
					return false;
				}
                
                // Copies the asset on a background thread, then tells Unity to start unzipping, or that the copy failed
                final Runnable copyRun = new Runnable()
				{
					@Override
					public void run() 
					{
						OutputStream fs = null;
						try
						{   
							Log.e("Unity", "3333333333333333333333333");                
							Log.e("Unity", "4444444444444444444444444444");  
							fs = new BufferedOutputStream(new FileOutputStream(to));
							byte[] buffer = new byte[2048];   
							int byteread = 0; // 读取的字节数   
							while ( (byteread = inStream.read(buffer)) != -1) 
							{   
								bytesum += byteread; // 字节数 文件大小   
								Log.e("Unity", ""+(float)bytesum/FileSum);
							    fs.write(buffer, 0, byteread);   
							}   
							
							inStream.close(); 	
							// Cleared before the "ok" message so GetPercent already reports 1.0
							// when Unity receives it.
							inStream = null;
							fs.close();   
							Log.e("Unity", "5555555555555555555555555555555555");      
							UnityPlayer.UnitySendMessage("GameInit", "startUnZip", "ok");
					    }  
						catch (Exception e)
						{   
							 e.printStackTrace();   
							 UnityPlayer.UnitySendMessage("GameInit", "startUnZip", "fail");
						}   
						finally
						{
							try
							{
								if (fs != null) fs.close();
								if (inStream != null) inStream.close();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}

					}				
				};	
				new Thread(copyRun).start();           
                // True only means the copy thread started; Unity learns the outcome from the
                // startUnZip message.
                return true;
       }
}
