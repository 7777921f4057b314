package unnamed;

import java.io.Serializable;

/**
 * An enum describing the type of a proto field.
 */
public enum ProtoFieldType2
{
  INT(0),
  LONG(0L),
  FLOAT(0.0f),
  DOUBLE(0.0),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteSequence.EMPTY),
  /**
   * ENUM and MESSAGE default to null, so callers must handle a null default.
   */
  ENUM(null),
  MESSAGE(null);

  private final Object defaultDefault; // The default default value of the field.

  /**
   * Primitive arguments are autoboxed, so INT holds an Integer and LONG a Long. Their defaults are
   * not equal under equals().
   */
  ProtoFieldType2(Serializable defaultDefault) {
    this.defaultDefault = defaultDefault;
  }

  /**
   * Gets the default default value of the field.
   */
  public Object getDefaultDefault() {
    return defaultDefault;
  }
}
