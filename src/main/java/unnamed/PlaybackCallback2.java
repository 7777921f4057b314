/*
 * Callback for playback lifecycle events: start, stop and completion.
 */
package unnamed;

public interface PlaybackCallback2 {
   void onComplete();

   void onStart();

   void onStop();
}
