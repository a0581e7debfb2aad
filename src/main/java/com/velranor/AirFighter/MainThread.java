package com.velranor.AirFighter;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThread  extends Thread {

	private static final int MAX_FPS = 50;
	private static final int MAX_FRAME_SKIPS = 5;
	/**
	 * 1000/50 = 20 ms per frame.
	 */
	private static final int FRAME_PERIOD=(1000/MAX_FPS);//50 fps

	//SurfaceHolder to be used for accessing canvas
	private SurfaceHolder surfaceHolder;
	//panel that contains thread and surface to lock
	private Main gamePanel;
	//flag to hold game state
	private volatile boolean running;

	public MainThread(SurfaceHolder surfaceHolder, Main gamePanel) {
		super();
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {		
		while (running) {
			Canvas canvas = null;
			try {
				// get a canvas
				canvas = surfaceHolder.lockCanvas();
				// Update and render run while holding the holder lock, so other code that
				// synchronizes on it never sees a half-updated frame.
				synchronized (surfaceHolder) {
					long beginTime = System.currentTimeMillis();// get current time
					int framesSkipped = 0;

					this.gamePanel.update();//perform update upon model
					this.gamePanel.render(canvas);// do drawing
					
					long timeDiff = System.currentTimeMillis() - beginTime;// time for frame
					// Negative when the frame took longer than 20 ms.
					int sleepTime = (int) (FRAME_PERIOD - timeDiff);// sleep time = remaining cycle of fram time

					if (sleepTime > 0) {// if sleepTime positive the thread will sleep
						try {
							Thread.sleep(sleepTime);
						} catch (InterruptedException ex) {
						}
					}

					// Catch up with updates that are not rendered, at most 5 per frame. A 70 ms
					// frame gives sleepTime -50 and runs 3 extra updates (-50, -30, -10).
					while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {// if too busy game need to update more before rendering
						this.gamePanel.update();
						sleepTime += FRAME_PERIOD;// compensate the lose time
						framesSkipped++;
					}

				}
			} finally {
				// lockCanvas can return null, so unlock only a canvas that was actually obtained.
				if (canvas != null) {// in case of an exception the surface is not left
					// in an inconsistent state
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}

	}
}
