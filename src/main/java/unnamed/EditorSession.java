package unnamed;

/** Session state of one editing run (the editor keeps a field of this type). */
public class EditorSession {
}
