package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ACPY_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;

public final class FocusCommitListener implements FocusListener
{

    private AdcInst_ACPY_Editor editor;

    public FocusCommitListener( AdcInst_ACPY_Editor editor )
    {
        this.editor = editor;
    }

    /**
     * <code>focusLost</code> calls the value browser field whose combo box
     * lost focus to commit modifications in the field. Getting the commit/update
     * from the automatic focus/mouse events is not guaranteed.<p/>
     * Can't forget to check if the loss of focus has been temporary. If
     * the value field lost focus temporarily then we shouldn't take any action.
     * @param e the focus event.
     */
    public final void focusLost( FocusEvent e )
    {
        // Temporary focus loss, or loss while the editor sets ignoreFocusLost, commits nothing.
        if ( e.isTemporary() || editor.ignoreFocusLost )
        {
            return;
        }
        // Focus moving to a button commits nothing here.
        if ( e.getOppositeComponent() instanceof JButton )
        {
            return;
        }
        // The component losing focus must sit directly inside an OperandComboBox; otherwise this
        // cast throws.
        OperandComboBox combo = (OperandComboBox)e.getComponent().getParent();
        // Only the browser whose combo box lost focus is committed.
        if ( combo.equals( editor.secondBrowser.valueField ) )
        {
            editor.commitValue( editor.secondBrowser, true );
            return;
        }
        if ( combo.equals( editor.firstBrowser.valueField ) )
        {
            editor.commitValue( editor.firstBrowser, true );
        }
    }

    public final void focusGained( FocusEvent e )
    {
    }

}
