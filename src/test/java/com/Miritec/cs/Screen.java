package com.Miritec.cs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/** Plays the device's screen: the surface's canvas draws on a bitmap of the device's size. */
@Implements(SurfaceView.class)
public class Screen extends ShadowSurfaceView {

	static Bitmap bitmap;
	/**
	 * The lock is fair, so the game's frames and a shot take turns in arrival order.
	 */
	static final ReentrantLock lock = new ReentrantLock(true);

	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class Holder extends FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			lock.lock();
			if (bitmap == null) {
				// The bitmap is made once at the first lock and reused, so each frame draws over
				// the previous one.
				bitmap = Bitmap.createBitmap(MyCanvas.WidthDevice, MyCanvas.HeightDevice, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// The lock is held from lockCanvas until here, so shot never saves a frame that is
			// half drawn.
			lock.unlock();
		}
	}

	/** Saves what the screen shows as a PNG. */
	static void shot(String path) throws IOException {
		lock.lock();
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			lock.unlock();
		}
	}
}
