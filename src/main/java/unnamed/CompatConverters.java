package unnamed;

public abstract class CompatConverters {
    /**
     * Created once at class initialization from WebkitGlue.factory, with 24 passed as
     * DialogCancelListener's int argument.
     */
    public static final DialogCancelListener compatConverter = new DialogCancelListener(WebkitGlue.factory.getWebkitToCompatConverter(), 24);
}
