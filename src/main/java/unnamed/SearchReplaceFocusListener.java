/*
 * Runs the owning panel's search with false each time the watched component permanently loses
 * focus; focus gains do nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SearchReplaceFocusListener implements FocusListener {
    @Override
    public final void focusGained(FocusEvent e) {}

    @Override
    public final void focusLost(FocusEvent e) {
        /* We don't care about temporary focus events */
        if (!e.isTemporary()) {
            target.runSearch(false);
        }
    }

    SearchReplaceFocusListener(SearchReplacePanel search) {
    target = search;
    }

    private SearchReplacePanel target;
}
