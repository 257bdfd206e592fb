/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), not served on Maven Central:
 * an activity's own design size for screen adaptation. Nothing here reads it, as no screen
 * adaptation runs without the library.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: adapt to the width, false: to the height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side. */
    float getSizeInDp();
}
