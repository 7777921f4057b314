/*
 * Fixed set of layer kinds, with NULL and UNKNOWN as ordinary constants.
 */
package unnamed;

public enum LayerType {
  PRE_COMP,
  SOLID,
  IMAGE,
  NULL,
  SHAPE,
  TEXT,
  UNKNOWN
}
