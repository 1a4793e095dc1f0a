package unnamed;

import java.awt.event.ActionEvent;
import java.math.BigInteger;

import javax.swing.AbstractAction;
import javax.swing.table.DefaultTableModel;

/**
 * Names the rows below the clicked one after its name, with the trailing number incremented on
 * each row: "Tag09" is followed by "Tag10", "Tag007" by "Tag008", and "Pump" by "Pump1".
 */
final class FillDownAction extends AbstractAction {

    private ModuleTagTablePopupListener owner;
    private int count;
    private int row;
    private int column;

    FillDownAction(ModuleTagTablePopupListener owner, String label, int count, int row, int column) {
        super(label);
        this.owner = owner;
        this.count = count;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel) owner.table.getModel();
        Object cell = model.getValueAt(row, column);
        String name = String.valueOf(cell instanceof ObservableValue ? ((ObservableValue) cell).getValue() : cell).trim();
        if (name.length() == 0) return;

        for (int i = 1; i <= count; i++) {
            name = nextName(name);
            // Tag names are limited to 32 characters, as in the name editor.
            if (name.length() > 32) break;
            cell = model.getValueAt(row + i, column);
            if (cell instanceof ObservableValue) {
                ((ObservableValue) cell).setValue(name);
            } else {
                model.setValueAt(name, row + i, column);
            }
        }
        model.fireTableDataChanged();
    }

    /**
     * Increments the trailing digit run, keeping its width; a name without one gets "1" appended.
     */
    private static String nextName(String name) {
        int k = name.length();
        while (k > 0 && Character.isDigit(name.charAt(k - 1))) k--;
        if (k == name.length()) return name + "1";
        String digits = name.substring(k);
        String next = new BigInteger(digits).add(BigInteger.ONE).toString();
        while (next.length() < digits.length()) next = "0" + next;
        return name.substring(0, k) + next;
    }
}
