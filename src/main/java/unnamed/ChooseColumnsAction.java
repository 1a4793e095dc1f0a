/*
 * Opens a JIDE table column chooser dialog for one table. perform finds the window holding the
 * table and builds the dialog with that window as owner. It sizes the dialog and shows it centred
 * over the table's scroll pane, or over the table itself when there is no scroll pane.
 */
package unnamed;

import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableColumnChooserDialog;
import com.jidesoft.icons.IconsFactory;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JTable;

/*
 * Opens the column chooser dialog for a table, keeping the fixed columns
 * stored in the table's client property.
 */
@SuppressWarnings("all")
final class ChooseColumnsAction extends BaseAction {
    private JTable table;

    public ChooseColumnsAction(SortFilterColumnChooser options, JTable table) {
        // The menu label is fixed, and the icon is loaded as a resource relative to the
        // TableColumnChooser class.
        super("Choose Columns...", IconsFactory.getImageIcon(TableColumnChooser.class, "icons/table_column_chooser_dialog.png"));
        this.table = table;
    }

    @Override
    public final void perform(ActionEvent e) {
        // The type of the owner window decides which factory overload is used, so a Dialog owner
        // and a JFrame owner take separate branches.
        Window w = JideSwingUtilities.getWindowForComponent(table);
        TableColumnChooserDialog tccDialog = null;
        if (w instanceof Dialog) {
            // The client property is cast to int[]. If the property was never set, the cast passes
            // null through.
            tccDialog = TableColumnChooser.getTableColumnChooserDialog((Dialog) w, table,
                (int[]) table.getClientProperty("TableColumnChooser.FixedColumns"), null);
        } else if (w instanceof JFrame) {
            tccDialog = TableColumnChooser.getTableColumnChooserDialog((JFrame) w, table,
                (int[]) table.getClientProperty("TableColumnChooser.FixedColumns"), null);
        }
        // pack runs before setLocationRelativeTo so that the centring uses the dialog's final
        // size.
        tccDialog.pack();

        // Centring on the scroll pane rather than the table keeps the dialog over the visible
        // viewport when the table is taller than its view.
        Component comp = JideSwingUtilities.getScrollPane(table);
        if (comp == null) {
            comp = table;
        }
        tccDialog.setLocationRelativeTo(comp);
        tccDialog.setVisible(true);
    }
}
