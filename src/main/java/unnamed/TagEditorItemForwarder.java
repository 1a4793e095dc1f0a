package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Relays every item event, both selections and deselections, to the controller's onItemChange
 * without filtering.
 */
final class TagEditorItemForwarder implements ItemListener {

    private TagEditorPanel controller;                  // Controller

    /**
     * Constructs an item listener for the specified controller.
     */
    TagEditorItemForwarder(TagEditorPanel controller) {

        // Save controller reference
        this.controller = controller;

    }

    ////////////////////////////////////////////////////////////

    // Override of 'itemStateChanged'
    @Override
    public final void itemStateChanged(ItemEvent evt) { controller.onItemChange(evt); }

}
