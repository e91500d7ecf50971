package com.Miritec.cs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Builds _Project on a landscape 800x480 device and drives the game's frames on the test thread,
 * in the order of MyCanvas's own loop, so that each test is deterministic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

	_Project activity;
	MyView view;
	Game game;
	/**
	 * Frames are painted into this off-screen bitmap, so no surface or drawing thread is needed.
	 */
	final Canvas buffer = new Canvas(Bitmap.createBitmap(832, 512, Bitmap.Config.RGB_565));
	String exit;
	int ids = 1000;

	@Before
	public void startGame() {
		// Every media source reports a 1000 ms length with no delay, so the game's music calls go
		// through in the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.setupActivity(_Project.class);
		// This runs before the first frame is painted, so every draw already uses the target's
		// clip rules.
		clipRulesOfTarget(activity);
		// These are static and one test changes MAX_FPS through the speed button, so each test
		// sets them again.
		MyOption.isMusicOn = true;
		MyCanvas.MAX_FPS = 20;
		view = activity.canvas.view;
		game = activity.canvas.game;
		// One frame builds the first screen before any test taps it.
		frames(1);
	}

	@After
	public void unpaid() {
		// Payment answers go back to unpaid, so a test that approved purchases does not leave
		// later tests paid.
		com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface.answerPaid(false);
	}

	/** Runs n frames as MyCanvas's thread does, then lets the main looper work. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// This is MyCanvas's order: state, then paint, then input. Taps queued by touch() are
			// handled only at the end of a frame.
			view.stateUpdate();
			view.paintUpdate(buffer);
			view.inputUpdate();
		}
		// Work posted to the main looper, such as purchase dialogs, runs only here.
		idle();
	}

	/** Opens the level select and taps level L (unlocked first). */
	void play(int L) {
		tap(400, 170);
		frames(1);
		// The level is unlocked before its button is tapped. Buttons are 10 to a row, 128 apart
		// and rows 150 apart: L 12 is at (356, 320).
		game.小关卡[L] = true;
		tap(100 + L % 10 * 128, 170 + L / 10 * 150);
		frames(1);
		assertEquals(Game.STATE_STANDARD, Game.state);
		assertEquals(L, view.当前关卡);
		// A new card shown at the start of a level takes a tap before play goes on.
		if (view.新卡片 != null) {
			tap(400, 300);
		}
	}

	/** A level-0 enemy of kind 0 standing at x, y, on the level's list. */
	Enemy enemy(int x, int y) {
		Enemy e = new Enemy(Enemy.敌兵, 0);
		// This gives the enemy the stats of kind 0 at level 0, so its health and attack match
		// level 1's first enemies.
		MyView.敌兵属性(e, 0, 0);
		// IDs count up from 1001, so they stay distinct within a test.
		e.敌兵_ID = ++ids;
		e.敌兵_X = x;
		e.敌兵_Y = y;
		view.list_敌兵.add(e);
		return e;
	}

	/** Skips the countdown and the waves: the level is at its end once the screen is clear. */
	void lastWaveCleared() {
		view.新卡片 = null;
		view.倒计时 = 0;
		// The wave counter is put at the level's total, so clearing the screen ends the level.
		view.波数 = MyView.总波数(view.当前关卡);
		Data.刷兵开关 = false;
		view.list_敌兵.clear();
		frames(1);
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap in game coordinates, sent through _Project as the device sends it, then one frame. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	void touch(int action, int x, int y) {
		// Game coordinates are scaled to device pixels, as _Project expects from a real touch.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * activity.canvas.scaleWidth,
				y * activity.canvas.scaleHeight, 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	void key(int code) {
		activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	/** The progress as the game saved it. */
	SharedPreferences savedProgress() {
		return activity.getSharedPreferences(MyOption.DATA_ALWAYS, Context.MODE_PRIVATE);
	}

	/** Gives Canvas the clip rules of the manifest's target, as a device's ActivityThread does. */
	static void clipRulesOfTarget(_Project activity) {
		ReflectionHelpers.callStaticMethod(Canvas.class, "setCompatibilityVersion",
				ClassParameter.from(int.class, activity.getApplicationInfo().targetSdkVersion));
	}

	/** Makes System.exit throw a SecurityException that tells its status, until set back to null. */
	static void trapExit() {
		// Every other permission is allowed, including the setSecurityManager(null) that removes
		// this manager again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
	}

	/** Presses a button of the open dialog; a System.exit it leads to is caught and kept in exit. */
	void dialog(int which) {
		trapExit();
		try {
			((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which)
					.performClick();
			idle();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// The manager is always removed, so later code can exit normally.
			System.setSecurityManager(null);
		}
	}
}
