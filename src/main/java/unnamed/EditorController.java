package unnamed;

/** Controller of the editor screen (the editor keeps a field of this type). */
public class EditorController {
}
