package complex.stubs;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's EGL, which Robolectric lacks: GLSurfaceView's GL thread would die at
 * its first EGL call. This shadow starts no thread and calls the renderer on the calling thread
 * instead, with no GL context (gl and config are null).
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	private GLSurfaceView.Renderer renderer;
	private boolean paused;

	@Implementation
	protected void setEGLContextClientVersion(int version) {
	}

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * The render mode is ignored here. Frames come only from requestRender, surfaceChanged and
	 * onResume, whereas GLSurfaceView in continuous mode redraws again and again on its GL thread.
	 */
	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	protected void surfaceCreated(SurfaceHolder holder) {
		renderer.onSurfaceCreated(null, null);
	}

	@Implementation
	protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		renderer.onSurfaceChanged(null, width, height);
		requestRender();
	}

	@Implementation
	protected void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Implementation
	protected void onPause() {
		paused = true;
	}

	/** Resuming draws a frame, as the GL thread does when it starts rendering again. */
	@Implementation
	protected void onResume() {
		paused = false;
		requestRender();
	}

	/** A paused view draws nothing. */
	@Implementation
	protected void requestRender() {
		if (!paused) renderer.onDrawFrame(null);
	}
}
