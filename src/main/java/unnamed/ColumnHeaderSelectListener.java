/*
 * Sets one boolean column of the table in a single step when the user left-clicks that column's
 * header. The new value is the inverse of the owner's select-all toggle. It is written through the
 * ValueControl in each row of the model's data vector. A single update event covering that column
 * in every row is then fired, so the table redraws.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

final class ColumnHeaderSelectListener extends MouseAdapter {

    private BooleanColumnTable owner;
    private JTableHeader header;
    private int column;
    private EditableTable table;

    ColumnHeaderSelectListener(BooleanColumnTable owner, JTableHeader header, 
        int column, EditableTable table) {

        super();
        this.owner = owner;
        this.header = header;
        this.column = column;
        this.table = table;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {

        // Right and middle clicks are ignored.
        if(e.getButton() != MouseEvent.BUTTON1) {
            return;
        }

        // Only a click on the header of this listener's own column counts; clicks on other headers
        // do nothing.
        if(this.header.columnAtPoint(e.getPoint()) == this.column) {
            // The toggle is only read here, not changed, so the cells' current values play no
            // part: a toggle showing selected sets every cell to false.
            Boolean newValue = !owner.selectAllToggle.isSelected();
            DefaultTableModel model = (DefaultTableModel)this.table.getModel();
            Vector data = model.getDataVector();
            Iterator iter = data.iterator();

            while(iter.hasNext()) {
                Vector vec = (Vector)iter.next();
                // Every row's cell in this column must be a ValueControl, or the cast throws.
                ValueControl field = (ValueControl)vec.get(this.column);
                field.setValue(newValue);
            }

            // Writing into the data vector fires no events, so this event reports the change to
            // listeners; for an empty model it spans rows 0 to -1.
            model.fireTableChanged(new TableModelEvent(model, 0, data.size() - 1,
                this.column, TableModelEvent.UPDATE));
        }
    }
}
