package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TMR_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for events on the refresh button. Calls the refresh method of the
 * editor.
 * 
 */
public final class TmrEditorRefreshListener implements ActionListener {

    /** Reference to the editor panel. */
    private AdcInst_TMR_Editor editor;

    /**
     * Constructor: saves reference to the associated editor panel.
     * 
     * @param e
     *            Reference to the editor panel.
     */
    public TmrEditorRefreshListener(AdcInst_TMR_Editor e) {
        // The editor reference is kept for the lifetime of this listener.
        editor = e;
    }

    /**
     * Called when the refresh button is pressed. Calls the editor's refresh
     * method.
     * 
     * @param ae
     *            Ignored; not used.
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Each press calls refresh once; the event is not inspected.
        editor.refresh();
    }
}
