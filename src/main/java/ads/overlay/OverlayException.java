/*
 * A checked exception, carrying only a message, for failures while setting up an overlay.
 */
package ads.overlay;

public final class OverlayException extends Exception {
  public OverlayException(String message) {
    super(message);
  }
}
