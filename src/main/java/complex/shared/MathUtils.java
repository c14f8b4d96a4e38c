/*
 * Stateless static geometry helpers for touch handling.
 */
package complex.shared;

import android.view.MotionEvent;

/**
 * Geometry helpers for touch handling.
 */
public class MathUtils {

	/**
	 * Distance in pixels between the first two pointers of the event.
	 */
	public static float distance(MotionEvent event) {
		// The event must carry two pointers. Pointers at (100,0) and (300,0) give 200.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
