package unnamed;

/**
 * The syntax in which a {@code .proto} file is defined
 */
public enum Syntax {
  PROTO2,

  PROTO3,
  ;
}
