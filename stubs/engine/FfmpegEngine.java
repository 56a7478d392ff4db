// Stand-in for mobile-ffmpeg's engine class, whose loading readies the native library; ffmpeg is a
// program here, so loading it has nothing to ready.
package engine;

public class FfmpegEngine {
    public static int state;
}
