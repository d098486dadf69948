/*
 * Holds a shared integer constant, zero, for use as a default.
 */
package app.magnify;

public class DefaultValues {
    /**
     * Number
     */
    public static final int ZERO = 0;
}
