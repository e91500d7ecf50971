package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier billing SDK, which no registry serves. It charges nobody: pay answers
 * unpaid (onFailed) every time unless a test's own call to answerPaid has set it to pay. onExit
 * asks with a dialog (exit / cancel) and reports the answer to the listener.
 */
public class SFCommonSDKInterface {

	private static boolean paid;

	/** For tests only: makes the following pay calls succeed (true) or fail (false). */
	public static void answerPaid(boolean pay) {
		paid = pay;
	}

	/** The SDK has nothing to set up here. */
	public static void onInit(Activity activity) {
	}

	/** The SDK's music setting, on. */
	public static boolean isMusicEnabled(Activity activity) {
		return true;
	}

	public static void pay(Activity activity, String payCode, SFIPayResultListener listener) {
		if (paid) {
			listener.onSuccess(payCode);
		} else {
			listener.onFailed(payCode);
		}
	}

	public static void onExit(final Activity activity, final SFGameExitListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setCancelable(false).setMessage("退出游戏?")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onGameExit(true);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onGameExit(false);
							}
						}).show();
			}
		});
	}
}
