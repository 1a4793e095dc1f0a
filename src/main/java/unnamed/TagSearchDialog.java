/*
 * Non-modal dialog that lists project tags whose Modbus address range lies wholly inside a chosen
 * type and start/end range. The constructor lays out one row with the type combo and two bounded
 * address fields, a default search button, and a table prefilled with 20 blank rows. Each search
 * rebuilds the table from the current project's tags, appends 20 blank rows again and sorts
 * everything with LabelComparator; the close button or Escape disposes the dialog.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

/**
 * Dialog that searches tags by Modbus address range
 */
public final class TagSearchDialog
        extends BaseDialog
        implements ActionListener
{
    /** Modbus data type */
    private SelectableComboPanel comboPanel;
    /** start address */
    private BoundedNumberField startField;
    /** end address */
    private BoundedNumberField endField;
    private AbstractButton searchButton;
    private AbstractButton closeButton;
    private DataTable table;
    private RowTableModel tableModel;

    public TagSearchDialog(Frame frame)
    {
        super(frame);
        // Non-modal, so other windows stay usable while the dialog is open.
        setModal(false);
        setResizable(false);
        setTitle(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEARCH_TITLE"));
        JPanel panel1 = new JPanel(new GridBagLayout());
        // One GridBagConstraints object is reused for every add, so each change to gridx, insets,
        // anchor or fill carries over to all later components until it is reset.
        GridBagConstraints gridbagconstraints;
        (gridbagconstraints = new GridBagConstraints()).gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.insets.left = 10;
        gridbagconstraints.insets.right = 2;
        gridbagconstraints.insets.top = 10;
        FormRowPanel formrowpanel = new FormRowPanel();
        comboPanel = new SelectableComboPanel();
        comboPanel.addOption(new Integer(0));
        comboPanel.addOption(new Integer(1));
        comboPanel.addOption(new Integer(3));
        comboPanel.addOption(new Integer(4));
        comboPanel.setNameText(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MODBUS_TYPE"));
        formrowpanel.addRow(comboPanel.getNameLabel(), comboPanel.getComponent());
        panel1.add(formrowpanel, gridbagconstraints);
        // Start and end sit in the next two columns of row 0; insets are 10 on the outer edges
        // (left of the type row, right of the end row) and 2 between fields.
        gridbagconstraints.gridx++;
        gridbagconstraints.insets.left = 2;
        gridbagconstraints.insets.right = 2;
        FormRowPanel startRow = new FormRowPanel();
        startField = new BoundedNumberField();
        startField.resetMinimum(1);
        startField.setMaximum(65536);
        startField.setFixedColumns(6);
        startField.setNameText(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START"));
        startField.setValue(new Integer(1));
        startRow.addRow(startField.getNameLabel(), startField.getComponent());
        panel1.add(startRow, gridbagconstraints);
        gridbagconstraints.gridx++;
        gridbagconstraints.insets.right = 10;
        FormRowPanel endRow = new FormRowPanel();
        endField = new BoundedNumberField();
        endField.resetMinimum(1);
        endField.setMaximum(65536);
        endField.setFixedColumns(6);
        endField.setNameText(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "END"));
        endField.setValue(new Integer(0xff4c));
        endRow.addRow(endField.getNameLabel(), endField.getComponent());
        panel1.add(endRow, gridbagconstraints);
        gridbagconstraints.gridy++;
        gridbagconstraints.insets.right = 2;
        // This LINE_END anchor also stays in effect for the table added later.
        gridbagconstraints.anchor = GridBagConstraints.LINE_END;
        panel1.add(searchButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEARCH_BTN")), gridbagconstraints);
        searchButton.addActionListener(this);
        configureDefaultButton((JButton)searchButton);
        gridbagconstraints.gridy++;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        // The table spans all three columns of row 0 and stretches horizontally.
        gridbagconstraints.gridwidth = 3;
        table = new DataTable();
        tableModel = new RowTableModel();
        // The table starts with 20 blank rows, so it shows a grid before any search.
        java.util.Vector vector = TagSearchRow.createRows(20);
        tableModel.setRows(vector);
        Vector vector1 = ArrayUtil.toVector(TagSearchRow.getColumnNames());
        tableModel.setColumnIdentifiers(vector1);
        table.setModel(tableModel);
        table.setRowHeight(22);
        table.setGridColor(ColorPalette.teal);
        table.setEditable(false);
        JScrollPane jscrollpane = new JScrollPane(table);
        jscrollpane.setBorder(new LineBorder(ColorPalette.teal));
        jscrollpane.setPreferredSize(new Dimension(170, 330));
        panel1.add(jscrollpane, gridbagconstraints);
        getContentPane().add(panel1, "Center");
        closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "CLOSE"));
        closeButton.addActionListener(this);
        // The close button is placed by the base dialog, and Escape is bound to it.
        showWithButtons(closeButton);
        bindEscapeToClose(closeButton);
        pack();
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        if(actionevent.getSource() == searchButton)
        {
            // The base is the combo value times 100000, so type 3 gives 300000, to which the
            // parsed start and end addresses are added.
            int base = ((Integer)comboPanel.getValue()).intValue() * 100000;
            // Parsing and turning back into a string drops leading zeros and throws
            // NumberFormatException on non-numeric text before padding.
            String startString = String.valueOf(Integer.parseInt((String)startField.getValue()));
            int startValue = Integer.parseInt(AdcDataType.padZero(startString, 5));
            String endString = String.valueOf(Integer.parseInt((String)endField.getValue()));
            int endValue = Integer.parseInt(AdcDataType.padZero(endString, 5));
            int start = base + startValue;
            int end = base + endValue;
            Vector tags = ProjectState.getProject().getTags();
            Vector candidates = new Vector();
            for(int i = 0; i < tags.size(); i++)
            {
                AdcTag adctag = (AdcTag)tags.elementAt(i);
                // Tags with a zero start or last address are skipped, and a tag must lie wholly
                // inside start to end; one that only overlaps the range is left out.
                if(adctag.getModbusStartAddr() != 0 &&
                   adctag.getModbusLastAddr() != 0 &&
                   adctag.getModbusStartAddr() >= start &&
                   adctag.getModbusLastAddr() <= end)
                    candidates.add(adctag);
            }
            Vector vector2 = TagSearchRow.fromTags(candidates);
            // Blank rows are appended after the matches and sorted together with them, so their
            // final order depends on LabelComparator.
            vector2.addAll(TagSearchRow.createRows(20));
            Comparator comparator = new LabelComparator(this);
            Collections.sort(vector2, comparator);
            tableModel.setRows(vector2);
            return;
        }
        // Events from any other source are ignored.
        if(actionevent.getSource() == closeButton)
            dispose();
    }
}
