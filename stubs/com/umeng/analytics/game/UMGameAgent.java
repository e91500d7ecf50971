package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for the analytics agent, which no registry serves and which has no server here: it
 * writes each call it is given to standard output, one line a call, with its arguments.
 */
public class UMGameAgent {

	private static void log(String call) {
		System.out.println("UMGameAgent." + call);
	}

	public static void init(Context context) {
		log("init");
	}

	public static void onPause(Context context) {
		log("onPause");
	}

	public static void onResume(Context context) {
		log("onResume");
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent " + eventId);
	}

	public static void startLevel(String level) {
		log("startLevel " + level);
	}

	public static void finishLevel(String level) {
		log("finishLevel " + level);
	}

	public static void failLevel(String level) {
		log("failLevel " + level);
	}

	public static void use(String item, int type, int amount) {
		log("use " + item + " " + type + " " + amount);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		log("pay " + money + " " + item + " " + number + " " + price + " " + source);
	}
}
