/*
 * Cell text editor that right-aligns the text in the field it wraps.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import javax.swing.JTextField;

public final class RightAlignedFieldEditor extends CellTextEditor
{
    public RightAlignedFieldEditor(
        AdcInst_AR2D_Editor inEditor,
        JTextField          inField)
    {
        super(inField);
        
        inField.setHorizontalAlignment(JTextField.RIGHT);
    }   
}
