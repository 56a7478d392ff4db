/*
 * Declares one no-argument run operation with no result for implementers.
 */
package ads.internal;

public interface Task {
	void run();
}
