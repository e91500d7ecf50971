/*
 * Hosts the game's MyCanvas view full screen, sends key and touch input to it based on Game.state,
 * stores accelerometer readings in public fields, and runs in-app purchases. A purchase starts by
 * setting the static payIndex and calling doPay. doPay shows a confirm dialog on the main thread
 * and hands the payment SDK a code derived from payIndex. Success leads to payNext, which grants
 * goods and saves them; cancel, failure or the dialog's cancel button lead to payLast, which lifts
 * the purchase pause. Every one of these steps reads the shared payIndex, and the handlers reach
 * the activity through the static instance and mContext set in onCreate.
 */
package com.Miritec.cs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;
import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;
import com.umeng.analytics.game.UMGameAgent;

public class _Project extends Activity{
	
	/**
	 * Constant gate for the analytics event calls made after each successful purchase in payNext.
	 */
	public static final boolean isYoumeng = true;
	
	public static Context mContext=null;
	public static _Project instance;
	public static boolean running;
	/**
	 * One of the PAY_* values for the purchase in progress. The dialog text, the SDK pay code and
	 * both result handlers read it when they run, so it must be set before doPay and left
	 * unchanged until a result arrives.
	 */
	public static int payIndex;
	
	public MyCanvas canvas;
	SensorManager sensorManager;
	public float ssX, ssY, ssZ;
	public int pointerX, pointerY;
	
	/**
	 * PAY_* values are 1-based, so each one picks payMsg[value - 1]; PAY_NEW (12) shows
	 * payMsg[11], the last entry.
	 */
	public static final int PAY_JHZS = 1;
	public static final int PAY_SAME = 2;
	public static final int PAY_ZSXZ = 3;
	public static final int PAY_DDZY = 4;
	public static final int PAY_ZSEC = 5;
	public static final int PAY_TJJB = 6;
	public static final int PAY_FYJH = 7;
	public static final int PAY_NLHF = 8;
	public static final int PAY_DLB = 9;
	public static final int PAY_SMZZ = 10;
	public static final int PAY_ZS2J = 11;
	public static final int PAY_NEW = 12;
	
	/**
	 * While true, dialog1 offers PAY_NEW; a successful PAY_NEW purchase clears it, so later offers
	 * use PAY_DLB. It lives only in this activity object, not in the data saved through Game.mo.
	 */
	public boolean isFirst = true;
	
	private static final String[] PAYCODE = { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010",
			"011","012","013" };
	
	/**
	 * Confirm-dialog text, indexed by payIndex - 1, one entry per PAY_* value from 1 to 12.
	 */
	public String[] payMsg = { 
			"所有防御塔开启进化按钮，点击之后，可以开启防御塔进化功能，进化后的防御塔所有属性提高30% ，仅需8元",
			"在同一战斗场景中点击同种防御塔进化时。 使相同种类的防御塔进化，触发计费，成功付费后，不限数量，仅需4元",
			"获得战神勋章道具2个，仅需2元",
			"获得导弹支援道具10个，仅需10元",
			"获得战神恩赐道具3个，仅需3元",
			"获得天降金币道具5个，仅需5元",
			"获得防御进化道具1个，仅需1元",
			"获得能量恢复道具6个，仅需6元",
			"只需15元立即获得关卡内所有增值道具各10个",
			"增加基地能量上限10点，仅需18元",
			"建筑防御塔时，初始为2级状态。，仅需25元",
			"只需0.1元立即获得所有增值道具各1个" };

	protected void dialog() {

	}

	/**
	 * Reached through notify("大礼包") on the main thread; the first offer in this activity is
	 * PAY_NEW, and any later offer is PAY_DLB.
	 */
	protected void dialog1() {
		if(isFirst)
		{
			payIndex = PAY_NEW;
			doPay();
		}
		else
		{
			payIndex = PAY_DLB;
			doPay();
		}
	}

	public void doPay() {
		// A Handler on the main looper makes the dialog get built on the UI thread, whichever
		// thread calls doPay.
		new Handler(getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// payIndex is 1-based; message and pay code use it 0-based
				new AlertDialog.Builder(mContext).setCancelable(false).setMessage(payMsg[payIndex - 1])
						.setPositiveButton("购买", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The SDK gets payIndex - 1 as a string; for example, PAY_DLB (9)
								// sends "8". Each of the three results goes to payNext or payLast,
								// which read payIndex at callback time.
								SFCommonSDKInterface.pay(instance, "" + (payIndex - 1), new SFIPayResultListener() {
									@Override
									public void onSuccess(String result) {
										payNext();
									}

									@Override
									public void onCanceled(String result) {
										payLast();
									}

									@Override
									public void onFailed(String result) {
										payLast();
									}
								});
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								payLast();
							}
						}).show();
			}
		}.sendEmptyMessage(0);
	}

	/**
	 * Uses the older SensorListener API and keeps only accelerometer values in ssX, ssY and ssZ;
	 * onResume registers it and onPause removes it.
	 */
	private SensorListener sensorListener = new SensorListener() {
		public void onSensorChanged(int sensor, float[] values) {
			if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
				ssX = values[0];
				ssY = values[1];
				ssZ = values[2];
			}
		}

		public void onAccuracyChanged(int sensor, int accuracy) {
		}
	};

	public void gameExit() {
		// From onDestroy after finish(), isFinishing() is true, so the process is not ended here.
		if (!isFinishing())
			System.exit(0);
	}

	/**
	 * msg must be non-null because equals is called on it. "SYSTEM_EXIT" runs dialog() and "大礼包"
	 * runs dialog1(), both posted to the main thread; any other string does nothing.
	 */
	public void notify(String msg) {
		if (msg.equals("SYSTEM_EXIT")) {
			new Handler(getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dialog();
				}
			}.sendEmptyMessage(0);
		}
		if (msg.equals("大礼包")) {
			new Handler(getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dialog1();
				}
			}.sendEmptyMessage(0);
		}
	}

	// Lifecycle functions
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		instance = this;
		running = true;
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		UMGameAgent.init(this);
		SFCommonSDKInterface.onInit(this);
		
		// Window features must be requested before setContentView, or requestWindowFeature throws,
		// so these calls stay above the view setup.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Uses mContext, which is assigned earlier in onCreate.
		canvas = new MyCanvas(mContext);
		setContentView(canvas);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.gameExit();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// In STATE_STANDARD and 选小关, keys are not forwarded to the canvas and only back acts. Back
		// starts the SDK exit flow, and gameExit runs only if the user confirms.
		if (Game.state == Game.STATE_STANDARD || Game.state == Game.选小关) {
			if (keycode == KeyEvent.KEYCODE_BACK)
			{
				SFCommonSDKInterface.onExit(instance, new SFGameExitListener() {
					@Override
					public void onGameExit(boolean isGameExit) {
						if (isGameExit) {
							gameExit();
						}
					}
				});
			}
		} else {
			// In every other state, each key reaches canvas.keyPressed first, and back then also
			// starts the exit flow.
			canvas.keyPressed(keycode);
			if (keycode == KeyEvent.KEYCODE_BACK) {
				SFCommonSDKInterface.onExit(instance, new SFGameExitListener() {
					@Override
					public void onGameExit(boolean isGameExit) {
						if (isGameExit) {
							gameExit();
						}
					}
				});
			}
		}
		// Returning false leaves the key unconsumed.
		return false;
	}

	@Override
	public boolean onKeyUp(int keycode, KeyEvent event) {
		// Key releases are forwarded in every state, even the states where onKeyDown withholds
		// presses.
		canvas.keyReleased(keycode);
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops accelerometer updates while the activity is hidden and tells the canvas through
		// hideNotify.
		sensorManager.unregisterListener(sensorListener);
		canvas.hideNotify();
		UMGameAgent.onPause(_Project.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(sensorListener, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI);
		UMGameAgent.onResume(_Project.this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In the three listed states, the whole event goes to the view's handler for that state,
		// the pointer is recorded only on ACTION_DOWN, and false is returned.
		if (Game.state == Game.STATE_STANDARD || Game.state == Game.选小关 || Game.state == Game.STATE_COVER) {
			if (Game.state == Game.STATE_STANDARD) {
				instance.canvas.view.standardEvent(event);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pointerX = (int) event.getX();
					pointerY = (int) event.getY();
				}
			} 
			else if(Game.state == Game.选小关) {
				instance.canvas.view.standard选小关(event);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pointerX = (int) event.getX();
					pointerY = (int) event.getY();
				}
			}
            else if(Game.state == Game.STATE_COVER) {
                instance.canvas.view.standardCOVER(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pointerX = (int) event.getX();
                    pointerY = (int) event.getY();
                }
            }
		} else {
			// In other states, the pointer is updated on every event but only ACTION_DOWN reaches
			// pointerPressed and returns true; moves and releases go no further.
			pointerX = (int) event.getX();
			pointerY = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				instance.canvas.view.pointerPressed(pointerX, pointerY);
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs on cancel or failure. Most items only clear 购买暂停; PAY_SAME also resets 是否有重复 and
	 * 功能键_塔BUFF. PAY_DLB and PAY_NEW send the view to 选小关 with a fade, and PAY_SMZZ and PAY_ZS2J
	 * change nothing.
	 */
	public void payLast() {
		switch (payIndex) {
		case PAY_JHZS:
			canvas.view.购买暂停 = false;
			break;
		case PAY_SAME:
			canvas.view.是否有重复 = 0;
			canvas.view.购买暂停 = false;
			canvas.view.功能键_塔BUFF=false;
			break;
		case PAY_ZSXZ:
			canvas.view.购买暂停 = false;
			break;
		case PAY_DDZY:
			canvas.view.购买暂停 = false;
			break;
		case PAY_ZSEC:
			canvas.view.购买暂停 = false;
			break;
		case PAY_TJJB:
			canvas.view.购买暂停 = false;
			break;
		case PAY_FYJH:
			canvas.view.购买暂停 = false;
			break;
		case PAY_NLHF:
			canvas.view.购买暂停 = false;
			break;
		case PAY_DLB:
			instance.canvas.view.购买暂停 = false;
			instance.canvas.view.setStateAndFadeOn(Game.选小关);
			break;
		case PAY_NEW:
			instance.canvas.view.购买暂停 = false;
			instance.canvas.view.setStateAndFadeOn(Game.选小关);
			break;
		case PAY_SMZZ:
			break;
		case PAY_ZS2J:
			break;
		}
	}

	/**
	 * Grants the item for payIndex and saves canvas.game through Game.mo.saveData with
	 * RMS_DATA_ALWAYS. Where the case does so, it then clears 购买暂停 and sends an analytics event.
	 * For example, PAY_ZSXZ adds 2 to 商品魔棒.
	 */
	public void payNext() {
		switch (payIndex) {
		case PAY_JHZS:
			canvas.game.召唤灵力 = true;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.JHZS();
			}
			break;
		case PAY_SAME:
			canvas.game.多多益善 = true;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.是否有重复 = 0;
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.SAME();
			}
			break;
		case PAY_ZSXZ:
			canvas.game.商品魔棒 += 2;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.ZSXZ();
			}
			break;
		case PAY_DDZY:
			canvas.game.商品全屏杀 += 10;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.DDZY();
			}
			break;
		case PAY_ZSEC:
			canvas.game.商品随机建塔 += 3;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.ZSEC();
			}
			break;
		case PAY_TJJB:
			canvas.game.商品金币 += 5;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.TJJB();
			}
			break;
		case PAY_FYJH:
			canvas.game.商品升满级 += 1;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.FYJH();
			}
			break;
		case PAY_NLHF:
			canvas.game.商品加血 += 6;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			canvas.view.购买暂停 = false;
			if (isYoumeng) {
				YouMeng.NLHF();
			}
			break;
		case PAY_DLB:
			// The bundle adds 10 to each of the six item counters before a single save.
			canvas.game.商品全屏杀 += 10;
			canvas.game.商品魔棒 += 10;
			canvas.game.商品随机建塔 += 10;
			canvas.game.商品金币 += 10;
			canvas.game.商品升满级 += 10;
			canvas.game.商品加血 += 10;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, canvas.game);
			if (isYoumeng) {
				YouMeng.DLB();
			}
			break;
		case PAY_SMZZ:
			// PAY_SMZZ and PAY_ZS2J set one-time flags rather than adding to counters.
			canvas.game.二倍血量 = true;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, canvas.game);
			if (isYoumeng) {
				YouMeng.SMZZ();
			}
			break;
		case PAY_ZS2J:
			canvas.game.超级芯片 = true;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, instance.canvas.game);
			if (isYoumeng) {
				YouMeng.ZS2J();
			}
			break;
		case PAY_NEW:
			// Adds 1 to each of the six counters and clears isFirst before saving, so dialog1
			// offers PAY_DLB next time.
			canvas.game.商品全屏杀 += 1;
			canvas.game.商品魔棒 += 1;
			canvas.game.商品随机建塔 += 1;
			canvas.game.商品金币 += 1;
			canvas.game.商品升满级 += 1;
			canvas.game.商品加血 += 1;
			isFirst = false;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, canvas.game);
			break;
		}

	}
}
