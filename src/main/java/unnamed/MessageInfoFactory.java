package unnamed;

/** Factory for {@link MessageInfo} objects. */
public interface MessageInfoFactory {

  /**
   * Returns the MessageInfo for the given type; hasHandler tells if one exists.
   */
  MessageInfo getHandler(Class<?> type);

  /**
   * Returns true if the message type is supported.
   */
  boolean hasHandler(Class<?> type);
}
