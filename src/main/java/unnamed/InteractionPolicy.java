/*
 * Three policy values, ALLOW, PREVENT_WHEN_EMPTY and PREVENT; their meaning lies with the code
 * that reads them.
 */
package unnamed;

public enum InteractionPolicy
{
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
