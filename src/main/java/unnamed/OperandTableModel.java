/*
 * Table model that, before storing a cell value, records in its DataLoggerPanel the edited row and
 * column and the replaced operand's tag name, or an empty string when the cell was empty.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

final class OperandTableModel extends RowTableModel {

    private DataLoggerPanel owner;

    OperandTableModel(DataLoggerPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void setValueAt(Object val, int row, int col) {
        AdcDataOperand op = (AdcDataOperand) this.getValueAt(row, col);
        owner.previousText = (op == null) ? "" : op.getTagName();
        owner.editRow = row;
        owner.editColumn = col;
        super.setValueAt(val, row, col);
    }
}
