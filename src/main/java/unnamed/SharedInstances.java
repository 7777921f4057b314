/*
 * Holds one SharedObject, created at class initialization and shared by every user of this field.
 */
package unnamed;

public abstract class SharedInstances {

    public static final SharedObject instance = new SharedObject();
}
