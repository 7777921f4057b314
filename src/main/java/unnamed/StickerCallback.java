package unnamed;

/**
 * getKey identifies the implementer, and setCallback hands it a DbSession.
 */
public interface StickerCallback {
   String getKey();

   void setCallback(DbSession session);
}
