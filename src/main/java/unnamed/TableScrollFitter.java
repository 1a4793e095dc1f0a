/*
 * When the window opens, shrinks the scroll pane around the table so it is only as tall as the
 * header and rows, leaving no empty area below them.
 */
package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JScrollPane;
import javax.swing.JTable;

final class TableScrollFitter
    extends WindowAdapter {

    private EditableTable table;

    TableScrollFitter(ModuleTagDialog tableOwner, EditableTable statusTable) {
        super();
        table = statusTable;
    }

    public final void windowOpened(WindowEvent e) {
        Object source = table;
        EditableTable statusTable = (EditableTable)source;
        JTable jTable = ((JTable)(Object)(statusTable));
        // The table's parent is the viewport and that parent's parent the scroll pane; any other
        // nesting leaves the sizes alone.
        source = jTable.getParent().getParent();
        if (source instanceof JScrollPane) {
            JScrollPane jScrollPane = (JScrollPane)source;
            Dimension tableSize = jTable.getSize();
            Dimension headerSize = jTable.getTableHeader().getSize();
            Dimension scrollSize = jScrollPane.getSize();

            // Example: a 100-pixel table and a 20-pixel header give 122. A 300-pixel pane shrinks
            // to 122, while a 100-pixel pane is left as it is.
            int adjustedHeight = 2 + (tableSize.height + headerSize.height);
            if (adjustedHeight < scrollSize.height) {
                Dimension newSize = new Dimension(scrollSize.width, adjustedHeight);
                jScrollPane.setSize(newSize);
                jScrollPane.revalidate();
            }
        }
    }
}
