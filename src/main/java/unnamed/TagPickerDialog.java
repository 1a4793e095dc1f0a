/*
 * Modal dialog listing the tags from a PrefixIndex that pass a data-type filter, showing the name,
 * type label and a used flag on each row. selectMatchingTag moves the selection to the first name
 * that starts with the search text. acceptSelection hands the selected name to the ValueControl
 * and closes the dialog. Both helpers are static, take the dialog as a parameter and read its
 * package-private fields. Rows are added in tagNames order, so a position in that list is also the
 * row index the search selects.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.text.Document;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public final class TagPickerDialog extends BaseDialog {

    // Variables declaration - do not modify
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane tableScroll;
    private JButton okButton;
    private JLabel searchLabel;
    private JTextField searchField;
    /**
     * Package-private so that the static helpers can read and select rows.
     */
    JTable tagTable;
    // End of variables declaration

    ValueControl selectionListener;
    /**
     * Filtered names in the order the source returned them. selectMatchingTag runs a binary search
     * over this list.
     */
    List tagNames;

    public TagPickerDialog(Frame ownerFrame,
                           PrefixIndex source,
                           TagDataTypeMap context,
                           ValueControl selectionListener) {
        super(ownerFrame);
        initialize(source, context, selectionListener);
    }

    public TagPickerDialog(Dialog ownerDialog,
                           PrefixIndex source,
                           TagDataTypeMap context,
                           ValueControl selectionListener) {
        super(ownerDialog);
        initialize(source, context, selectionListener);
    }

    /**
     * Builds the components, lays them out, makes the dialog modal and then fills the table. The
     * source is reset before filtering, and the search listener is attached only after the table
     * is filled.
     */
    private void initialize(
            PrefixIndex tagSource,
            TagDataTypeMap context,
            ValueControl selectionListener) {
        tableScroll = new JScrollPane();
        tagTable = new JTable();
        searchField = new JTextField();
        helpButton = new JButton();
        cancelButton = new JButton();
        okButton = new JButton();
        searchLabel = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Tag Picker");

        // The model starts with no rows, which populateTable adds later. Column 0 holds the name
        // that acceptSelection passes on.
        tagTable.setModel(new TagPickerTableModel(this,
                new Object[][]{
                },
                new String[]{
                    "Tag Name", "Data Type", "Used"
                }
        ));
        tagTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableScroll.setViewportView(tagTable);

        helpButton.setText("Help");
        helpButton.addActionListener(new TagPickerActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new TagPickerCancelListener(this));

        okButton.setText("OK");
        okButton.addActionListener(new TagPickerActionForwarder(this));

        searchLabel.setText("Search string");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(okButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(helpButton))
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(searchLabel)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(searchField, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                                        .add(tableScroll, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE))
                                .addContainerGap())
        );

        // The three buttons share one width.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(searchLabel))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tableScroll, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(helpButton)
                                        .add(cancelButton)
                                        .add(okButton))
                                .addContainerGap())
        );

        pack();

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        this.selectionListener = selectionListener;

        setModal(true);

        tagSource.reset();
        List[] matchPair = tagSource.filteredEntries(new TagDataTypeFilter(context));
        populateTable(matchPair);
        searchField.getDocument().addDocumentListener(new TagPickerDocumentListener(this));
    }

    /**
     * Expects dataMatch[0] to hold the names and dataMatch[1] the AdcTag for each name at the same
     * index. The second list must be at least as long as the first.
     */
    private void populateTable(List[] dataMatch) {
        tagNames = dataMatch[0];
        List resultEntries = dataMatch[1];
        DefaultTableModel defaultTableModel = (DefaultTableModel) tagTable.getModel();
        int listSize = tagNames.size();
        for (int i = 0; i < listSize; i++) {
            String tagName = (String) tagNames.get(i);
            AdcTag tag = (AdcTag) resultEntries.get(i);
            int type = tag.getDataType();
            String typeStr = TagUtils.getTypeLabel(type);
            // The Used column is true when the tag's use count is above zero.
            Object[] tableRow = new Object[]{tagName, typeStr,
                    new Boolean(tag.getUseCount() > 0)
            };
            defaultTableModel.addRow(tableRow);
        }
        int cumulativeTableWidth = tagTable.getColumnModel().getTotalColumnWidth();
        // Widths are set in hundredths of the current total column width. With a total of 300,
        // each hundredth is 3, giving 132, 132 and 21. Integer division drops the remainder, and a
        // total under 100 gives 0 for all three columns.
        int colWidthFract = cumulativeTableWidth / 100;
        final TableColumnModel tableColumnModel = tagTable.getColumnModel();
        tableColumnModel.getColumn(0).setPreferredWidth((int) (44.0f * colWidthFract));
        tableColumnModel.getColumn(1).setPreferredWidth((int) (44.0f * colWidthFract));
        tableColumnModel.getColumn(2).setPreferredWidth((int) (7.0f * colWidthFract));

        final JTableHeader tableHeader = tagTable.getTableHeader();
        // Fixed widths and a fixed column order keep column 0 as the name column, and only one row
        // can be selected at a time.
        tableHeader.setResizingAllowed(false);
        tableHeader.setReorderingAllowed(false);
        tagTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tagTable.addMouseListener(new TagPickerDoubleClickListener(this));
    }

    /**
     * Selects the first tag whose name starts with the search text.
     */
    static void selectMatchingTag(TagPickerDialog dialog, Document document) {
        try {
            String searchText = document.getText(0, document.getLength());
            // binarySearch needs tagNames sorted in the order of this comparator. A miss returns
            // minus the insertion point minus one, so -3 becomes index 2, the first name after the
            // search text.
            int index = Collections.binarySearch(dialog.tagNames, searchText, new NaturalOrderComparator(true));
            if (index < 0) {
                index = -index - 1;
            }
            // The candidate is used only if it exists and starts with the search text, ignoring
            // case. Otherwise the selection is not changed.
            if (index < dialog.tagNames.size()
                    && ((String) dialog.tagNames.get(index)).toLowerCase().startsWith(searchText.toLowerCase())) {
                dialog.tagTable.changeSelection(index, 0, false, false);
            }
        } catch (Exception e) {
            // the selection stays as it is
        }
    }

    /**
     * Hands the selected tag name to the listener and closes the dialog.
     */
    static void acceptSelection(TagPickerDialog dialog, ActionEvent event) {
        int selectedRow = dialog.tagTable.getSelectedRow();
        // With no row selected nothing happens, and the dialog stays open.
        if (selectedRow >= 0) {
            dialog.selectionListener.setValue((String) dialog.tagTable.getValueAt(selectedRow, 0));
            dialog.dispose();
        }
    }

}
