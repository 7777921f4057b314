package unnamed;

/** A solver run along the horizontal axis. */
public class Du extends Fe0 {
}
