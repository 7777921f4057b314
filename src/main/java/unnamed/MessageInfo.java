package unnamed;

/**
 * Description of a message class: its proto syntax.
 */
public interface MessageInfo {
    /**
     * proto2 or proto3, which changes how field presence is handled.
     */
    Syntax getSyntax();
}
