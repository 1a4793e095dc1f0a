/*
 * Table model that shows two ports side by side. Column 0 holds the row labels from a base model,
 * column 1 the first port's settings and column 2 the second port's. Rows follow the order of
 * toRow, so each row index stands for one setting, and the rules in isCellEditable and canEdit
 * depend on that order. Column names are copied from the base model.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcSerialPort;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("all")
public class SerialPortTableModel extends DefaultTableModel
{
    /**
     * Supplies the row indexes that canEdit compares against.
     */
    ConfigDialogBase configDialog;

    public SerialPortTableModel(ConfigDialogBase configDialog,
            DefaultTableModel baseTableModel,
            AdcSerialPort adcSerialPort,
            AdcSerialPort lanPort) {
        super();
        this.configDialog = configDialog;

        // The base model must have at least as many rows as toRow produces, and only its column 0
        // is used.
        Vector baseDataVector = baseTableModel.getDataVector();
        Vector portDataVector = new Vector();
        // adcSerialPort fills column 1 and lanPort fills column 2; neither may be null, since
        // toRow reads from each directly.
        for (AdcSerialPort eachPort : new AdcSerialPort[] {adcSerialPort, lanPort})
            portDataVector.add(toRow(eachPort));
        
        Vector dataVector = new Vector();
        // The row count comes from the first port's vector, which holds 13 values; both ports
        // produce the same count.
        for (int eachRow = 0, rows = ((Vector)portDataVector.get(0)).size(); eachRow < rows; eachRow++) {
            Vector row = new Vector();
            row.add(new ObservableValue(((Vector)baseDataVector.get(eachRow)).get(0)));
            row.add(((Vector)portDataVector.get(0)).get(eachRow));
            row.add(((Vector)portDataVector.get(1)).get(eachRow));
            dataVector.add(row);
        }
        
        Vector columnIdentifiers = new Vector();
        int columns = baseTableModel.getColumnCount();
        for (int eachCol = 0; eachCol < columns; eachCol++)
            columnIdentifiers.add(baseTableModel.getColumnName(eachCol));

        // DefaultTableModel.setDataVector pads or cuts each row to the number of column
        // identifiers taken from the base model.
        setDataVector(dataVector, columnIdentifiers);
    }

    protected Vector toRow(AdcSerialPort adcSerialPort) {
    	Vector rowConfig = new Vector();
        rowConfig.add(new ObservableValue(adcSerialPort.getName()));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getPortSecurity())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getProtocol())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getBaudRate())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getNodeAddress())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getParity())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getDataBits())));
    	rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getStopBits())));
        // Optional timing values are stored as null when their option flag is off.
        rowConfig.add(new ObservableValue(adcSerialPort.getRtsOffDelayTimeOption() ? Integer.valueOf(adcSerialPort.getRtsOffDelayTime()) : null));
        rowConfig.add(new ObservableValue(adcSerialPort.getRtsOnDelayTimeOption() ? Integer.valueOf(adcSerialPort.getRtsOnDelayTime()) : null));
        // Integer division by 100, so 550 becomes 5.
        rowConfig.add(new ObservableValue(Integer.valueOf(adcSerialPort.getDataQueryTimeout() / 100)));
        rowConfig.add(new ObservableValue(adcSerialPort.getModbusTimeoutOption() ? Integer.valueOf(adcSerialPort.getModbusTimeout()) : null));
        rowConfig.add(new ObservableValue(adcSerialPort.getResponseDelayTimeOption() ? Integer.valueOf(adcSerialPort.getResponseDelayTime()) : null));
    
        return rowConfig;
    }

    protected final boolean canEdit(int row, int col) {
        if (col == 0)
            return false;
        // The protocol is read from row getLabelColumnCount() in the same column, so each port
        // column is checked against its own protocol.
        Object protocol = ((ValueControl)getValueAt(configDialog.getLabelColumnCount(), col)).getValue();
        // && binds tighter than ||. Row getMinColumnCount is locked when the protocol is 2, and
        // row getMaxColumnCount when it is 1; equals matches only an Integer value.
        if (row == configDialog.getMinColumnCount() && protocol.equals(2) || row == configDialog.getMaxColumnCount() && protocol.equals(1))
            return false;
        return true;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Row indexes follow toRow. Rows 8 and 9 (RTS off and on delays) are locked in the second
        // port column, and row 12 (response delay) in the first; reordering toRow shifts these.
        // All other cells go to canEdit.
        if (col == 0 || (row == 8 || row == 9) && col == 2 || row == 12 && col == 1) {
            return false;
        } else {
            return canEdit(row, col);
        }
    }
}
