/*
 * Renders table cells with the default renderer, but gives unselected cells the owning dialog's
 * background colour.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DialogBackgroundCellRenderer extends DefaultTableCellRenderer {

  private RetentiveTagsDialog dialog;

  DialogBackgroundCellRenderer(RetentiveTagsDialog dialog) {
    super();
    this.dialog = dialog;
  }

  public final Component getTableCellRendererComponent(
    JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
	// Selected cells keep the selection colour set by the base renderer.
	if (isSelected == false) {
      component.setBackground(dialog.getBackground());

	}
	
	return component;
  }

}
