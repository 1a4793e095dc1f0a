/*
 * Moves keyboard focus forward through the view's four fields each time text is inserted. Removals
 * and attribute changes do nothing.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class FocusAdvanceDocumentListener implements DocumentListener {

    private AdcModule_P3_550_View view;

    public FocusAdvanceDocumentListener(AdcModule_P3_550_View view) {
        this.view = view;
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        Component fo;
        // The focus owner is read when the event fires, and focus only steps forward: first to
        // second, second to third, third to fourth. An insert while the fourth field or any other
        // component has focus moves nothing.
        if ((fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()) == this.view.firstField) {
            this.view.secondField.requestFocusInWindow();
        } else if (fo == this.view.secondField) {
            this.view.thirdField.requestFocusInWindow();
        } else if (fo == this.view.thirdField) {
            this.view.fourthField.requestFocusInWindow();
        }
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
    }
}
