package unnamed;

/** Adapter of an editor option panel (the editor keeps fields of this type for its image and video panels). */
public class PanelAdapter {
}
