/*
 * A SurfaceView that runs the game at a fixed 832×512 resolution and stretches it to the device
 * screen when the sizes differ. The constructor builds the paint and buffers, then init wires a
 * Game and a MyView to each other. Surface callbacks start and stop an AnimationThread. Each
 * frame, that thread updates the view, paints it, updates input and sleeps to hold a target frame
 * rate. Key and pointer events are forwarded to the view.
 */
package com.Miritec.cs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.engine.tools.Render;

public class MyCanvas extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Read once when the class loads, so _Project.instance must already exist by then.
	 */
	public static int WidthDevice = _Project.instance.getResources().getDisplayMetrics().widthPixels;
	public static int HeightDevice = _Project.instance.getResources().getDisplayMetrics().heightPixels;//获得分辨率 
	
    public final static int HEIGHT_SCREEN = 512;
	public final static int WIDTH_SCREEN = 832;
	
	public final static int HEIGHT_GAME = 512;
	public final static int WIDTH_GAME = 832;
	
	public final static int FONT_HEIGHT = 18;

	public static boolean needScale = true;// 是否缩放
	private static float scaleX; // 设置缩放比例x
	private static float scaleY;// 设置缩放比例y
	private Bitmap imgBuffer;
	private Canvas gBuffer;

	public static Canvas canvas;
	public static Paint paint;

	public Bitmap bufferBm;
	int width;
	int height;
	public float scaleWidth;
	public float scaleHeight;

	public static int MAX_FPS = 20; // 画面帧

	public final static byte KEY_RS = 4;
	public final static byte KEY_LS = 82;
	public final static byte KEY_UP = 19;
	public final static byte KEY_DOWN = 20;
	public final static byte KEY_LEFT = 21;
	public final static byte KEY_RIGHT = 22;
	public final static byte KEY_OK = 23;
	
	public final static byte KEY_NUM0 = 7;
	public final static byte KEY_NUM1 = 8;
	public final static byte KEY_NUM2 = 9;
	public final static byte KEY_NUM3 = 10;
	public final static byte KEY_NUM4 = 11;
	public final static byte KEY_NUM5 = 12;
	public final static byte KEY_NUM6 = 13;
	public final static byte KEY_NUM7 = 14;
	public final static byte KEY_NUM8 = 15;
	public final static byte KEY_NUM9 = 16;

	public Game game;
	public MyView view;
	public boolean 双倍速度赋值;

	private AnimationThread thread;

	public MyCanvas(Context context) {
		super(context);
		paint = new Paint();
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		canvas = new Canvas();
		bufferBm = Bitmap.createBitmap(WIDTH_GAME, HEIGHT_GAME,
				Bitmap.Config.RGB_565);
		canvas.setBitmap(bufferBm);

		width = bufferBm.getWidth();
		height = bufferBm.getHeight();
		scaleWidth = ((float) WidthDevice) / width;
		scaleHeight = ((float) HeightDevice) / height;
		// Scaling is off only for an exact 832×512 display. For example, 1664×1024 gives scaleX =
		// scaleY = 2.0.
		needScale = WidthDevice != WIDTH_GAME || HeightDevice != HEIGHT_GAME;
		if (needScale) {
			scaleX = WidthDevice / (float) WIDTH_GAME;
			scaleY = HeightDevice / (float) HEIGHT_GAME;
			imgBuffer = Bitmap.createBitmap(WIDTH_GAME, HEIGHT_GAME,
					Bitmap.Config.RGB_565);
			gBuffer = new Canvas(imgBuffer);
		}
		init();
	}
	
	/**
	 * Uses Game.mo, which exists only after game.init has run.
	 */
	protected void hideNotify() {
		System.gc();
		view.isPause = true;
		if (MyOption.isMusicOn) {
			Game.mo.voicePause(MyOption.VOICE_TYPE_MUSIC);
			Game.mo.voicePause(MyOption.VOICE_TYPE_SOUND);
		}
	}

	/**
	 * game.init(view) runs before view.init(game), so saved data is loaded before the view starts.
	 * The thread made here is replaced by a new one in surfaceCreated.
	 */
	public void init() {
		Render.setPaint(paint);// 设置画笔
		game = new Game();
		view = new MyView();
		game.init(view);
		view.init(game);
		SurfaceHolder holder = this.getHolder();
		holder.addCallback(this);
		thread = new AnimationThread(holder);
	}

	protected void keyPressed(int keyCode) {
		view.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		view.keyReleased(keyCode);
	}

	protected void pointerPressed(int pointerX, int pointerY) {
		view.pointerPressed(pointerX, pointerY);
	}

	protected void pointerReleased(int pointerX, int pointerY) {
		view.pointerReleased(pointerX, pointerY);
	}

	class AnimationThread extends Thread {

		private SurfaceHolder mSurfaceHolder;
		private volatile boolean mRun;
		private long startTime;
		private long durTime;
		private long sleepTime;
		private boolean firstRun = false;

		public AnimationThread(SurfaceHolder surfaceHolder) {
			mSurfaceHolder = surfaceHolder;
		}

		private void doDraw(Canvas canvas) {
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// Logic is updated before painting, so each frame shows the state from this tick.
			view.stateUpdate(); // 实体更新
			view.paintUpdate(canvas); // 屏幕更新
			
			
		}

		public boolean isFirstRun() {
			return firstRun;
		}

		public void run() {
			while (mRun) {

				// lockCanvas may return null, and then the frame is skipped.
				Canvas canvas = mSurfaceHolder.lockCanvas(null);
				if (canvas != null) {
					startTime = System.currentTimeMillis();

					if (needScale) {
						// The game draws unscaled into the 832×512 gBuffer, and that image is then
						// drawn onto the scaled surface canvas.
						canvas.scale(scaleX, scaleY);
						doDraw(gBuffer);
						Render.drawImage(canvas, imgBuffer, 0, 0, Render.LEFT | Render.TOP);
					} else {
						doDraw(canvas);
					}
					view.inputUpdate(); // 虚拟键更新

					durTime = System.currentTimeMillis() - startTime;
					// At 20 FPS the budget is 1000/20 = 50 ms. A 35 ms frame leaves 15 ms, which
					// is under 20, so the rate drops to 15 FPS (66 ms budget). It returns to 20
					// once more than 20 ms is left. A rate of 40 is never adjusted.
					sleepTime = 1000 / MAX_FPS - durTime;
					if (MyCanvas.MAX_FPS!=40)
					{
					if (!双倍速度赋值 )
					{
						if (sleepTime < 20)
						{
							MAX_FPS = 15;
							双倍速度赋值 = true;
						}
						
					}
					else
					{
						if (sleepTime > 20)
						{
							MAX_FPS = 20;
							双倍速度赋值 = false;
						}
						
					}
					}

					// An overrun frame leaves a negative sleepTime and posts at once.
					if (sleepTime > 0) {
						try {
							Thread.sleep(sleepTime);
						} catch (InterruptedException e) {
						}
					}
					if (canvas != null) {
						// Posting happens after the sleep, so each frame appears at the end of its
						// time slot.
						mSurfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}

		public void setRunning(boolean run) {
			mRun = run;
		}

		public void setFirstRun(boolean fr) {
			firstRun = fr;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made on every surface creation because a finished Thread cannot be
		// restarted.
		thread = new AnimationThread(holder);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing mRun lets the loop end after its current frame, and join is retried if
		// interrupted until the thread has finished.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				thread.interrupt();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
