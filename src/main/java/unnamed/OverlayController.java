package unnamed;

/** Controller of the editor's overlay (the editor keeps a field of this type). */
public class OverlayController {
}
