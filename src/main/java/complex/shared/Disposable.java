/*
 * Dispose calls OnDisposed on every call, so any once-only guard belongs in the subclass.
 */
package complex.shared;

/**
 * Base of objects that hold native or registered resources. Dispose hands the release on to the
 * subclass's OnDisposed.
 */
public abstract class Disposable {

	public void Dispose() {
		OnDisposed();
	}

	protected abstract void OnDisposed();
}
