// Stand-in for the Android wallpaper system and the GPU's GL thread, which Robolectric lacks: it
// starts the Wallpaper service and its engine as the system does, reports visibility and touches,
// and draws frames through libGDX's renderer callbacks with GLStandIn in place of the GPU.
package com.norvefen.bit.name.lwp;

import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.opengles.GL10;

public class WallpaperSystem {
	public final ServiceController<Wallpaper> service = Robolectric.buildService(Wallpaper.class).create();
	public final WallpaperService.Engine engine = service.get().onCreateEngine();
	private final Object gl = GLStandIn.create();
	private AndroidGraphics graphics;

	public WallpaperSystem start(int width, int height) throws InterruptedException {
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		graphics = (AndroidGraphics) service.get().getLiveWallpaper().getGraphics();
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceCreated((GL10) gl, null);
		graphics.onSurfaceChanged((GL10) gl, width, height);
		setVisible(true);
		return this;
	}

	/** As the system reports it; showing again waits for a frame, so frames are drawn meanwhile. */
	public void setVisible(final boolean visible) throws InterruptedException {
		Thread system = new Thread(() -> {
			ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", visible);
			engine.onVisibilityChanged(visible);
		});
		system.start();
		for (system.join(20); system.isAlive(); system.join(20))
			drawFrame();
	}

	public void drawFrame() {
		graphics.onDrawFrame((GL10) gl);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
