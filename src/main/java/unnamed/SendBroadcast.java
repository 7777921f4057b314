package unnamed;

/** Broadcast sender of the editor (the editor keeps a field of this type). */
public class SendBroadcast {
}
