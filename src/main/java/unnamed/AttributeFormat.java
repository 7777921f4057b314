/*
 * Lists eight value kinds an attribute value may take, from plain ints to references.
 */
package unnamed;

@SuppressWarnings ("unused")
public enum AttributeFormat {
    INT_TYPE,
    FLOAT_TYPE,
    COLOR_TYPE,
    COLOR_DRAWABLE_TYPE,
    STRING_TYPE,
    BOOLEAN_TYPE,
    DIMENSION_TYPE,
    REFERENCE_TYPE
}
