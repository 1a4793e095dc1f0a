package unnamed;

/**
 * Mark state of a node in a check tree: not marked, some children marked, marked, not markable,
 * or no longer present.
 */
public enum ChannelStatus {
    none,
    partial,
    full,
    disabled,
    absent
}
