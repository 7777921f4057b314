package unnamed;

/**
 * Node of a lock-free linked list.
 */
public class ListNode {
}
