package unnamed;

import java.io.File;

/**
 * Decides whether a file matches a given object.
 */
public interface FileMatcher {
    /**
     * Indicates whether the specified file matches the given object.
     *
     * @param obj     the object to match against.
     * @param file    the file to check.
     * @param context the context of the check.
     * @return true if the file matches, otherwise false.
     */
    boolean accept(Object obj, File file, Options context);
}
