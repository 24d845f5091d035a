/*
 * A Unity activity that starts the MiCommplatform game-center SDK in offline mode and wraps its
 * login, exit and offline-purchase calls. onCreate must run first: it builds the shared appInfo,
 * calls MiCommplatform.Init and publishes the instance in main, which AssetCopyer also uses to
 * reach assets. OnPayMany sends a one-unit order with a random order id. A success code reports
 * the product code to Unity's ChannelObject; a cancel code and any other result only log or do
 * nothing.
 */
package com.veldarel.DND.mi;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.UUID;

public class MainActivity extends UnityPlayerActivity 
{

	public static MainActivity main;
	
	//初始化应用相关信息
	public static MiAppInfo appInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		appInfo = new MiAppInfo();
		//离线模式
		//AppId为应用唯一标识
		appInfo.setAppId("YOUR_APP_ID");
		//AppKey
		appInfo.setAppKey("YOUR_APP_KEY");
		//设置单机或者离线游戏
		appInfo.setAppType(MiAppType.offline);
		//在游戏初始化时候调用此方法
		MiCommplatform.Init(this, appInfo);
	    		// Assigned only after SDK init, so main stays null until onCreate finishes.
	    		main = this;
		
	}
	public void OnLogin()
	{
		
		MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
					// Only code 0 is handled; every other login result falls through without
					// action.
					switch (code) {
						case 0://登录成功
						    accountInfo.getUid();
							Log.d("log", "登陆成功");
							break;
	           default:
						break;
					}
			}
			});
	}
	public void OnExit()
	{
		
		MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
			@Override
			public void onExit(int code) {
				// 10001: the player confirmed leaving the game
				if(code == 10001){
					finish();
				}
			}
		});
	}
	public void OnPayMany(final String productCode)
	{
		Log.d("log", "支付成功111");
		MiBuyInfoOffline info = new MiBuyInfoOffline();
		//CP生成的订单号

		info.setCpOrderId(UUID.randomUUID().toString());
		//米See计费代码
		info.setProductCode(productCode);
		//此参数用于数量计费代码，表明购买的数量
		info.setCount(1);
		Log.d("log", "支付成功1");
		Log.e("aaa", productCode+"111111111111111111111111111111");
		MiCommplatform.getInstance().miUniPayOffline(this, info,new OnPayProcessListener() {

			@Override
			public void finishPayProcess(int code) {
				switch (code) {
		case 0://支付成功
			// productCode is captured as final so the asynchronous callback can tell Unity which
			// product was paid for.
			UnityPlayer.UnitySendMessage("ChannelObject","Ourpalm_PaymentSuccess", productCode);
			
		
							Log.d("log", "支付成功");
							Log.e("aaa", "支付成功");
							break;
						// A cancelled purchase is only logged; Unity receives no message.
						case -18004://取消购买
							Log.d("log", "取消购买");
							break;
	          default:
					break;
				}
			}
		});
	}
}
