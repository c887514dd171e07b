package android.os;

/**
 * The host's part: RxJava 1 asks the JVM's system class loader (not Robolectric's sandbox, which keeps the real
 * android-all Build) for Build.VERSION; the real one there would need Android's native SystemProperties.
 */
public class Build {
    /**
     * Only SDK_INT is defined. Code loaded by the system class loader that reads other Build
     * fields finds none here.
     */
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
