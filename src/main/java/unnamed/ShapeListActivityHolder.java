package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

/**
 * ImageListAdapter config of the shape list screen: a picked shape opens the crop screen from
 * this activity (request 1001).
 */
public final class ShapeListActivityHolder implements ShapeListener {
    /**
     * The holder keeps a strong reference to the activity for as long as it lives.
     */
    public final ObCShapeListActivity activity;

    public ShapeListActivityHolder(ObCShapeListActivity activity) {
        this.activity = activity;
    }
}
