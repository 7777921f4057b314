/*
 * ReflectiveCallable subclass. Its first constructor takes the class from a MemberRef that must be
 * a ReflectClass, and passes option 1 for instance references and 0 for StaticMemberRef.
 */
package unnamed;

public final class FieldAccessor extends ReflectiveCallable {
    
    public FieldAccessor(MemberRef ownerRef, String path, String value) {
        super(((ReflectClass) ownerRef).getJClass(), path, value, !(ownerRef instanceof StaticMemberRef) ? 1 : 0);
    }
    
    public FieldAccessor(Class clazz, String key, String mode, int options) {
        super(clazz, key, mode, options);
    }

    @Override
    public Object get(Object receiver, Object defaultValue) {
        getGetter();
        throw null;
    }
}
