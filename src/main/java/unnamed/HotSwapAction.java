/*
 * Opens the online help topic keyed "HOT_SWAP" whenever the action fires, whatever the event
 * holds.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HotSwapAction extends AbstractAction {

    HotSwapAction(HotSwapEnableAction outer, String label) {
        // The label becomes the action's display name through AbstractAction.
        super(label);
    } // constructor

    // AbstractAction methods
    //////////////////////////////////////////////////////////////////

    @Override
    public final void actionPerformed( final ActionEvent event) {
        // Display online help 
        HelpManager.showTopic("HOT_SWAP");
    } // actionPerformed

} // class HotSwapAction
