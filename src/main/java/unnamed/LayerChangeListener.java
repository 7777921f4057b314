package unnamed;

/** Marks a screen that is told about changes to the editor's layers (e.g. VideoToolsFragment's host). */
public interface LayerChangeListener {
}
