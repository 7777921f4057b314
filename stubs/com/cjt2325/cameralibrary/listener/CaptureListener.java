// Stand-in for cameralibrary (com.cjt2325.cameralibrary, not served here): listener.CaptureListener.
package com.cjt2325.cameralibrary.listener;

/** Receives the capture button's events (its owner calls the concrete listener's methods). */
public interface CaptureListener {
}
