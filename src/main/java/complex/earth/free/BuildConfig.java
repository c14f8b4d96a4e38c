package complex.earth.free;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
