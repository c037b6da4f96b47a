/*
 * Ten animation styles, NONE among them; declaration order fixes each ordinal.
 */
package app.slider;

public enum AnimationType {
    WORM,
    THIN_WORM,
    COLOR,
    DROP,
    FILL,
    NONE,
    SCALE,
    SCALE_DOWN,
    SLIDE,
    SWAP
}
