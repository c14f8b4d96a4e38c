/*
 * Live wallpaper service whose engine draws a NativeScene through a GLSurfaceView that renders
 * into the engine's own surface. The engine forwards the surface created, changed and destroyed
 * callbacks to that view, and pauses or resumes its render thread on visibility changes. Touches
 * reach the scene as mouse down, move and up for one pointer, and as zoom steps for a pinch.
 * Destroying the surface disposes the scene, so each new surface gets a fresh view and scene.
 */
package complex.shared;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class Wallpaper extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new SampleEngine(getApplicationContext());
	}

	private class SampleEngine extends Engine {

		/**
		 * Null before the first onSurfaceCreated and after onSurfaceDestroyed, so every forwarding
		 * callback checks it first.
		 */
		private GLSurfaceView surfaceView = null;
		private float lastDistance = 0;
		/**
		 * True once a pinch has set lastDistance as its baseline; only a one-pointer ACTION_UP
		 * clears it.
		 */
		private boolean touched = false;
		private NativeScene scene;

		public SampleEngine(Context context) {
			scene = new NativeScene(context);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this the engine would not receive onTouchEvent calls.
			this.setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			if (this.surfaceView != null) {
				this.surfaceView.surfaceChanged(holder, format, width, height);
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (this.surfaceView == null) {
				if (scene == null) scene = new NativeScene(getApplicationContext());
				// Render into the wallpaper engine's surface instead of the view's own
				this.surfaceView = new GLSurfaceView(Wallpaper.this) {
					@Override
					public SurfaceHolder getHolder() {
						return getSurfaceHolder();
					}
				};
				// Must be set before setRenderer, which starts the GL thread with a GLES 2
				// context.
				this.surfaceView.setEGLContextClientVersion(2);
				this.surfaceView.setRenderer(scene);
				this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
				// The view is never attached to a window, so holder callbacks reach it only by
				// this forwarding and the matching calls in onSurfaceChanged and
				// onSurfaceDestroyed.
				this.surfaceView.surfaceCreated(holder);
			}
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			if (this.surfaceView != null) {
				this.surfaceView.surfaceDestroyed(holder);
				// Dropping the view and the scene makes the next onSurfaceCreated build fresh ones.
				this.surfaceView = null;
			}
			// Freed after surfaceDestroyed, which returns once the GL thread has stopped drawing.
			if (scene != null) scene.Dispose();
			scene = null;
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (this.surfaceView != null) {
				if (visible) {
					this.surfaceView.onResume();
				} else {
					this.surfaceView.onPause();
				}
			}
		}

		@Override
		public void onTouchEvent(MotionEvent e) {
			if (scene != null) {
				float x = e.getX();
				float y = e.getY();
				int count = e.getPointerCount();

				if (count == 1) {
					// With one pointer getAction carries no pointer index bits, so it compares
					// directly against the plain action codes.
					switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						scene.OnMouseDown(x, y);
						break;

					case MotionEvent.ACTION_UP:
						touched = false;
						scene.OnMouseUp(x, y);
						break;

					case MotionEvent.ACTION_MOVE:
						scene.OnMouseMove(x, y);
						break;
					}
				} else {
					// Pinch zoom: scale by the change in distance between pointers
					switch (e.getAction()) {
					case MotionEvent.ACTION_MOVE:
						// Example: the first two-finger move only records a baseline of 200
						// pixels; a next move at 300 zooms by (300 - 200) * 0.003 = 0.3, and a
						// move back to 250 zooms by -0.15.
						if (touched) {
							float dist = MathUtils.distance(e);
							scene.Zoom((dist - lastDistance) * 0.003f);
							lastDistance = dist;
						}

						if (!touched) {
							lastDistance = MathUtils.distance(e);
							touched = true;
						}
						break;
					}
				}
			}
		}
	}
}
