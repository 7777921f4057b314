/*
 * Declares operations on messages passed as plain Objects, so that one implementation per message
 * type can read, write, merge, create, compare, hash, freeze and size them.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {

  public void readFields(Object message, DialogAction reader) throws IOException;

  public void writeFields(Object message, Writer writer, ExtensionRegistry extensionRegistry) throws IOException;

  public void mergeInto(Object target, Object other);

  public Object newEmpty();

  public int hashOf(Object message);

  public boolean valuesEqual(Object message1, Object message2);

  public boolean isComplete(Object message);

  public void freeze(Object message);

  public int sizeOf(Object message);
}
