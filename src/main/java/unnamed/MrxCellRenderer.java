package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

//mrx table cell renderer
public final class MrxCellRenderer extends javax.swing.table.DefaultTableCellRenderer
{
   private AdcInst_MRX_Editor editor;

   ////////
   ///
   ////////
   public MrxCellRenderer(AdcInst_MRX_Editor editor)
   {
      this.editor = editor;
   }

   // This method is called each time a cell in a column
   // using this renderer needs to be rendered.
   ////////
   ///
   ////////
   @Override
   public final java.awt.Component getTableCellRendererComponent(final javax.swing.JTable theTable,
                                                                 Object obj,
                                                                 boolean isSelected,
                                                                 boolean hasFocus,
                                                                 int rowIdx,
                                                                 int colIdx)
   {
    Object value = obj;

    // Use the super to return a JLabel which renders the cell.
    javax.swing.JLabel cellComponent = null;

    // The first call sets up the label for the raw value. The second call below returns the same
    // label, so the enabled state set here survives.
    cellComponent = (javax.swing.JLabel)super.getTableCellRendererComponent(theTable, value, isSelected, hasFocus, rowIdx, colIdx);

    // setBackground on this renderer also sets its unselected background, so the color lasts
    // through the second super call. Selected cells still take the table's selection color.
    if (this.editor.nonSeqButton.isSelected())
    {
       cellComponent.setEnabled(true);
       cellComponent.setBackground(java.awt.Color.WHITE);
    }
    else
    {
       cellComponent.setEnabled(false);
       cellComponent.setBackground(ColorPalette.lightGray);
    }

    // operands are shown by their tag name
    if (value != null && value instanceof AdcDataOperand)
    {
       value = ((AdcDataOperand)value).getTagNameData();
    }

    // render again with the resolved value
    return super.getTableCellRendererComponent(theTable, value, isSelected, hasFocus, rowIdx, colIdx);
   }


}
