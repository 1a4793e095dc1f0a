/*
 * Renders cells in tables tied to a BVMOVE instruction editor. Cells are greyed out when the
 * editor's enabled box is unchecked, and operand values are shown by their tag name data.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BVMOVE_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class BvMoveCellRenderer extends DefaultTableCellRenderer {
   private AdcInst_BVMOVE_Editor editor;

   public BvMoveCellRenderer(AdcInst_BVMOVE_Editor ed) {
      this.editor = ed;
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      // This first call only yields the label, so its enabled state and background can be set
      // before the actual value is rendered.
      JLabel lbl = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if(this.editor.enabledBox.isSelected()) {
         lbl.setEnabled(true);
         lbl.setBackground(Color.WHITE);
      } else {
         lbl.setEnabled(false);
         lbl.setBackground(Color.lightGray);
      }

      if(value != null && value instanceof AdcDataOperand) {
         value = ((AdcDataOperand)value).getTagNameData();
      }

      // Renders again with the possibly converted value. DefaultTableCellRenderer keeps a
      // background set through setBackground as its unselected color, so the shade chosen above
      // survives this call for unselected cells.
      return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
   }
}
