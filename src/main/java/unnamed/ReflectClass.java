/*
 * Describes a MemberRef that can give back its Java Class object.
 */
package unnamed;

public interface ReflectClass extends MemberRef {

    Class<?> getJClass();
}
