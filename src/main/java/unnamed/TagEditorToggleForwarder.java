package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Relays every item event, selected or deselected, to the controller's onToggleChange without
 * filtering.
 */
final class TagEditorToggleForwarder implements ItemListener {

    private TagEditorPanel controller;                  // Controller

    /**
     * Constructs an item listener for the specified controller.
     */
    TagEditorToggleForwarder(TagEditorPanel controller) {

        // Save controller reference
        this.controller = controller;

    }

    ////////////////////////////////////////////////////////////

    // Override of 'itemStateChanged'
    @Override
    public final void itemStateChanged(ItemEvent evt) { controller.onToggleChange(evt); }

}
