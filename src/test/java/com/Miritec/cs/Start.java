package com.Miritec.cs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The start: Robolectric plays the Android host. It builds _Project on a landscape 800x480
 * device, lets the game's own thread draw on the device's screen and feeds it the user's actions
 * from the file named by -Dplay (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	_Project activity;

	@Test
	public void play() throws Exception {
		// Without -Dplay, the script waits 3 s and saves one shot of the cover.
		String file = System.getProperty("play", "");
		List<String> lines = new ArrayList<String>();
		if (file.isEmpty()) {
			lines.add("wait 3000");
			lines.add("shot cover");
		} else {
			lines = Files.readAllLines(new File(file).toPath());
		}
		// Robolectric's player refuses a data source it has no info for. Here every source lasts
		// 1000 ms and is ready with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Shots are written into this folder, so it must exist before the first shot.
		new File("target/play").mkdirs();
		activity = Robolectric.setupActivity(_Project.class);
		GameTest.clipRulesOfTarget(activity);
		MyCanvas canvas = activity.canvas;
		// A call to exit comes back as the SecurityException caught below, which ends the script.
		GameTest.trapExit();
		canvas.surfaceCreated(canvas.getHolder());
		try {
			for (String line : lines) {
				String[] a = line.trim().split("\\s+");
				// A blank line splits to a single empty word. A word starting with # marks a
				// comment line.
				if (a[0].isEmpty() || a[0].startsWith("#")) {
					continue;
				}
				System.out.println("> " + line.trim());
				act(a);
			}
		} catch (SecurityException e) {
			System.out.println("program exit: " + e.getMessage());
		} finally {
			// The exit trap is removed so that later code and the JVM can exit normally.
			System.setSecurityManager(null);
			canvas.surfaceDestroyed(canvas.getHolder());
		}
		System.out.println("saved progress: "
				+ new TreeMap<String, Object>(activity.getSharedPreferences(MyOption.DATA_ALWAYS, Context.MODE_PRIVATE).getAll()));
	}

	private void act(String[] a) throws Exception {
		switch (a[0]) {
		case "wait":
			idle(Integer.parseInt(a[1]));
			break;
		case "tap":
			drag(i(a[1]), i(a[2]), i(a[1]), i(a[2]));
			break;
		case "drag":
			drag(i(a[1]), i(a[2]), i(a[3]), i(a[4]));
			break;
		case "key":
			int code = i(a[1]);
			activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
			idle(100);
			break;
		case "dialog":
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			// "buy" presses the positive button. Any other word presses the negative one.
			d.getButton(a[1].equals("buy") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
					.performClick();
			idle(100);
			break;
		case "shot":
			Screen.shot("target/play/" + a[1] + ".png");
			break;
		default:
			throw new IllegalArgumentException("unknown action: " + a[0]);
		}
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	/** Touch in game coordinates, scaled to the device: down, moves, up. */
	private void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		float sx = activity.canvas.scaleWidth, sy = activity.canvas.scaleHeight;
		long t = SystemClock.uptimeMillis();
		// A tap sends only down and up at one point. A drag adds 8 moves.
		int steps = x1 == x2 && y1 == y2 ? 0 : 8;
		touch(t, MotionEvent.ACTION_DOWN, x1 * sx, y1 * sy);
		for (int k = 1; k <= steps; k++) {
			// The division comes after the multiplication, so the last move lands exactly on x2.
			// For example, 0 to 80 goes 10 px a step.
			touch(t, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * k / steps) * sx, (y1 + (y2 - y1) * k / steps) * sy);
			idle(30);
		}
		touch(t, MotionEvent.ACTION_UP, x2 * sx, y2 * sy);
		idle(100);
	}

	private void touch(long t, int action, float x, float y) {
		// Every event carries the down time t, which makes them one gesture.
		MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	/** Lets the main looper run its work while the game's thread goes on. */
	private void idle(long ms) throws InterruptedException {
		// Time is measured on the wall clock because the game's thread runs in real time. The do
		// loop idles at least once, even for 0 ms.
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
	}
}
