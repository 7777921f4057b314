/*
 * Gson-mapped record of a layer moving from one position to another, with a status and nested
 * child moves, read and written under the snake_case keys named on each field. Each field is a
 * nullable Integer or list, so a key absent from the JSON leaves null. setAllValues copies only
 * the two positions, and clone gives a shallow copy that shares the child list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LayerPosition implements Serializable, Cloneable {
    // region instance
    @Expose
    @SerializedName("from_position")
    private Integer fromPosition;

    @Expose
    @SerializedName("to_position")
    private Integer toPosition;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("layer_position_list")
    private ArrayList<LayerPosition> layerPositionList;
    // endregion

    // region constructor
    public LayerPosition() {
    }
    // endregion

    public LayerPosition(Integer fromPosition, Integer toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    // region setter&getter
    public Integer getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(Integer fromPosition) {
        this.fromPosition = fromPosition;
    }

    public Integer getToPosition() {
        return toPosition;
    }

    public void setToPosition(Integer toPosition) {
        this.toPosition = toPosition;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<LayerPosition> getLayerPositionList() {
        return layerPositionList;
    }

    public void setLayerPositionList(ArrayList<LayerPosition> layerPositionList) {
        this.layerPositionList = layerPositionList;
    }

    /**
     * Copies only the from and to positions; status and the nested list keep their current values.
     * A null argument throws NullPointerException.
     */
    public void setAllValues (LayerPosition j) {
        LayerPosition jsonObj = (LayerPosition) j;
        setFromPosition(jsonObj.getFromPosition());
        setToPosition(jsonObj.getToPosition());
    }
    // endregion

    @Override
    public LayerPosition clone() throws CloneNotSupportedException {
        // super.clone already copies every field and the assignments below repeat it, so both
        // objects share one layerPositionList and an item added through either shows in the other.
        LayerPosition jsonObj = (LayerPosition) super.clone();
        jsonObj.fromPosition = this.fromPosition;
        jsonObj.toPosition = this.toPosition;
        jsonObj.status = this.status;
        jsonObj.layerPositionList = this.layerPositionList;
        return jsonObj;
    }

    @Override
    public String toString() {
        // The output is labelled LayerJson rather than the class name, and nested entries print
        // through their own toString.
        return "LayerJson{" +
                "fromPosition=" + fromPosition +
                ", toPosition=" + toPosition +
                ", status=" + status +
                ", layerPositionList=" + layerPositionList +
                '}';
    }

}
