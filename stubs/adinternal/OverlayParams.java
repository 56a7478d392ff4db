// Stand-in for the ad SDK's overlay settings: background bitmap and blur.
package adinternal;

public final class OverlayParams {
    public Integer bitmapIndex;
    public boolean blurBackground;
    public float blurRadius;
}
