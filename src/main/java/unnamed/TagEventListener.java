package unnamed;

/**
 * A view that listens to tag events. release() lets go of what the view holds; views that hold
 * nothing keep this default.
 */
public interface TagEventListener {
    default void release() {
    }
}
