/*
 * Holds one shared BackgroundExecutor, built with argument 1 when this class first initializes.
 */
package ads.internal;

public final class ConstantsHolder {
    public static final BackgroundExecutor DEFAULT_BG_EXECUTOR;

    static {
        DEFAULT_BG_EXECUTOR = new BackgroundExecutor(1);
    }
}
