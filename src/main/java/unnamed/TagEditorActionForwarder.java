package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to a tag panel controller.
 */
final class TagEditorActionForwarder implements ActionListener {

    /**
     * Relays each action event to the controller's onAction; the controller decides what the event
     * source means.
     */
    private TagEditorPanel controller;                  // Controller

    /**
     * Constructs an action listener for the specified controller.
     */
    TagEditorActionForwarder(TagEditorPanel controller) {

        // Save controller reference
        this.controller = controller;

    }

    ////////////////////////////////////////////////////////////

    // Override of 'actionPerformed'
    @Override
    public final void actionPerformed(ActionEvent evt) { controller.onAction(evt); }

}
