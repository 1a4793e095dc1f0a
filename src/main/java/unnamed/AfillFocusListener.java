package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AFILL_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;

/**
 * Commits the operand of the AFILL instruction editor when its combo box
 * permanently loses focus to something other than a button.
 */

public final class AfillFocusListener implements FocusListener {

    private AdcInst_AFILL_Editor editor;
    /**
     * Constructs a new AfillFocusListener.
     *
     * @param editor The editor
     */
    public AfillFocusListener(
            final AdcInst_AFILL_Editor editor) {

        this.editor = editor;

    }


    @Override
    public final void focusGained(final FocusEvent e) {

    }

    @Override
    public final void focusLost(final FocusEvent e) {

        // Skips temporary focus loss, loss while the editor is updating, and loss to a button.
        if (!(e.isTemporary()) && !editor.updating && !(e.getOppositeComponent() instanceof JButton)) {

            // The listened component must sit directly inside an OperandComboBox, or this cast
            // throws ClassCastException.
            OperandComboBox comboBox = (OperandComboBox) e.getComponent().getParent();

            if (comboBox.equals(editor.operandField.valueField)){

                    editor.commitOperand(editor.operandField, true);
            }

        }
    }

}
