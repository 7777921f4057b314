package unnamed;

/**
 * Base of support classes; it declares nothing itself.
 */
public abstract class BaseSupport {
}
