package unnamed;

import java.awt.event.ActionEvent;

/**
 * An action that forwards its work to another {@link BaseAction} once one has
 * been set.
 */
final class DelegatingAction extends BaseAction {
    /**
     * When set, this holds the {@link BaseAction} that performs the action of
     * this {@link BaseAction}.
     */
    BaseAction delegate;

    /**
     * The delegate is set later on.
     */
    DelegatingAction(TagDatabaseView owner) {
    }

    /**
     * Forwards the event to the delegate, if one is set.
     */
    @Override
    public final void perform(ActionEvent e) {
        // Without a delegate the event is dropped silently, so performing before one is set does
        // nothing.
        if (delegate != null) {
            delegate.perform(e);
        }
    }
}
