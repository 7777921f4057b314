/*
 * Callbacks for marker touch, movement, selection, release and value changes, plus scale changes
 * and a marker reset.
 */
package unnamed;

import com.talrono.audiopicker.ui.view.MarkerView;

public interface MarkerListener {
    void onMarkerTouchStart(MarkerView markerView);

    void onMarkerMoved(MarkerView markerView, float f);

    void onMarkerSelected(MarkerView markerView, int markerId);

    void onMarkerReleased(MarkerView markerView);

    void onMarkerValueChanged(MarkerView markerView, int value);

    void onScaleChanged(float scaleFactor);

    void onMarkersReset();
}
