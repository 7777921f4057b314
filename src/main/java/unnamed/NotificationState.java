package unnamed;

/** State of the connection used to post notifications through a side channel. */
public final class NotificationState {
}
