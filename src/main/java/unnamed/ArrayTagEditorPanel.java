/*
 * Edits a two-dimensional array tag whose elements are strings. The table shows the elements 30 at
 * a time in row-major order, and the user can resize rows, columns and characters per string.
 * Paging and goto actions move arrayOffset, the zero-based element index where the page starts,
 * and rebuild the page from it after committing any open cell edit. Size changes arrive through
 * accept, which confirms them, checks and updates the tag's Modbus address range, and then records
 * the new size in rows2, cols or currentNumChars. fillTagProperties later reshapes the tag's
 * initial value to the spinner sizes and copies the edited page cells back into it.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

/**
 * startIndex is set here to the element count rows2 * cols and serves as the upper bound for
 * arrayOffset. The page size of 30 is written as a literal in every paging and row-building call,
 * so those calls must change together.
 */
public final class ArrayTagEditorPanel extends ArraySizeTagPanel {
    /**
     * Spinner for the number of characters per string element; it starts read-only and
     * setEditEnabled switches it.
     */
    private SpinnerValueEditor numCharsSpinner;
    /**
     * Characters per string as last accepted. accept compares new spinner values against it and
     * sets it only after adjusting the Modbus range, and onTagSelected reloads it from the tag.
     */
    private int currentNumChars;

    /**
     * Each navigation branch first stops any active cell editor and calls applyCellEdits, so
     * values typed on the current page are taken before the table is refilled with another page.
     * The radio buttons only switch which goto fields are editable, and any other source goes to
     * the superclass.
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {
        Object source;
        if((source = ae.getSource()) == this.pageUpButton) {
            if(this.table.getCellEditor() != null) {
                this.table.getCellEditor().stopCellEditing();
            }

            this.applyCellEdits();
            // Moves back one page of 30; from offset 10 this gives -20, which is clamped to 0 so
            // the first page shows.
            this.arrayOffset = this.arrayOffset - 30;
            if(this.arrayOffset < 0) {
                this.arrayOffset = 0;
            }

            RowTableModel sink = (RowTableModel)this.table.getModel();
            int cols = ((Integer)this.colsSpinner.getValue()).intValue();
            // The page start is split into a starting row and column: offset 35 with 4 columns
            // starts at row 8, column 3 (zero-based).
            sink.setRows(TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / cols, this.arrayOffset % cols, ((Integer)this.rowsSpinner.getValue()).intValue(), cols, 30));
        } else if(source == this.pageDownButton) {
            if(this.table.getCellEditor() != null) {
                this.table.getCellEditor().stopCellEditing();
            }

            this.applyCellEdits();
            this.arrayOffset = this.arrayOffset + 30;
            // The offset is capped at startIndex, the total element count; with 95 elements, 90 +
            // 30 = 120 becomes 95.
            if(this.arrayOffset > this.startIndex) {
                this.arrayOffset = this.startIndex;
            }

            RowTableModel sink = (RowTableModel)this.table.getModel();
            int cols = ((Integer)this.colsSpinner.getValue()).intValue();
            sink.setRows(TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / cols, this.arrayOffset % cols, ((Integer)this.rowsSpinner.getValue()).intValue(), cols, 30));
        } else if(source == this.firstPageButton) {
            if(this.table.getCellEditor() != null) {
                this.table.getCellEditor().stopCellEditing();
            }

            this.applyCellEdits();
            this.arrayOffset = 0;
            RowTableModel sink = (RowTableModel)this.table.getModel();
            int cols = ((Integer)this.colsSpinner.getValue()).intValue();
            sink.setRows(TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / cols, this.arrayOffset % cols, ((Integer)this.rowsSpinner.getValue()).intValue(), cols, 30));
        } else if(source == this.lastPageButton) {
            if(this.table.getCellEditor() != null) {
                this.table.getCellEditor().stopCellEditing();
            }

            this.applyCellEdits();
            // The last page starts at the largest multiple of 30 below startIndex: 95 elements give 90.
            int columns = (this.startIndex - 1) / 30;
            this.arrayOffset = 0;

            for(int sink = 0; sink < columns; ++sink) {
                this.arrayOffset += 30;
            }

            RowTableModel sink1 = (RowTableModel)this.table.getModel();
            int cols = ((Integer)this.colsSpinner.getValue()).intValue();
            sink1.setRows(TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / cols, this.arrayOffset % cols, ((Integer)this.rowsSpinner.getValue()).intValue(), cols, 30));
        } else if(source == this.goButton) {
            if(this.table.getCellEditor() != null) {
                this.table.getCellEditor().stopCellEditing();
            }

            this.applyCellEdits();
            RowTableModel sink;
            // Sequence mode takes a one-based element number, so 1 maps to offset 0 and 12 maps to
            // offset 11.
            if(this.seqRadio.isSelected()) {
                String seqText;
                if((seqText = (String)this.gotoSeqField.getValue()) != null && seqText.length() > 0) {
                    try {
                        this.arrayOffset = Integer.parseInt(seqText) - 1;
                        if(this.arrayOffset < 0) {
                            this.arrayOffset = 0;
                        } else if(this.arrayOffset > this.startIndex) {
                            this.arrayOffset = this.startIndex;
                        }

                        sink = (RowTableModel)this.table.getModel();
                        int cols = ((Integer)this.colsSpinner.getValue()).intValue();
                        sink.setRows(TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / cols, this.arrayOffset % cols, ((Integer)this.rowsSpinner.getValue()).intValue(), cols, 30));
                    } catch (Throwable gotoField) {
                        AppLogger.logDebug(gotoField);
                    }
                }

            } else {
                String rowText = (String)this.gotoRowField.getValue();
                String gotoField = (String)this.gotoColField.getValue();
                Integer colCount = (Integer)this.colsSpinner.getValue();
                if(rowText != null && gotoField != null && colCount != null && rowText.length() > 0 && gotoField.length() > 0) {
                    try {
                        int row = Integer.parseInt(rowText) - 1;
                        int col = Integer.parseInt(gotoField) - 1;
                        // Row-and-column mode converts the one-based pair to a row-major offset:
                        // row 3, column 2 with 4 columns gives 2 * 4 + 1 = 9.
                        this.arrayOffset = row * colCount.intValue() + col;
                        // A column number past the row width rolls into later rows before
                        // clamping: row 1, column 6 with 4 columns gives offset 5, which is in the
                        // second row.
                        if(this.arrayOffset < 0) {
                            this.arrayOffset = 0;
                        } else if(this.arrayOffset > this.startIndex) {
                            this.arrayOffset = this.startIndex;
                        }

                        sink = (RowTableModel)this.table.getModel();
                        Vector rows = TagNameRow.createArray2DRows(this.currentTag, this.arrayOffset / colCount.intValue(), this.arrayOffset % colCount.intValue(), ((Integer)this.rowsSpinner.getValue()).intValue(), ((Integer)this.colsSpinner.getValue()).intValue(), 30);
                        sink.setRows(rows);
                    } catch (Throwable errorLog) {
                        AppLogger.logDebug(errorLog);
                    }
                }
            }
        } else if(source == this.seqRadio) {
            // Exactly one goto mode is editable at a time, and goButton reads
            // seqRadio.isSelected() to decide which fields to parse.
            this.gotoRowField.setEditable(false);
            this.gotoColField.setEditable(false);
            this.gotoSeqField.setEditable(true);
        } else if(source == this.rowColRadio) {
            this.gotoRowField.setEditable(true);
            this.gotoColField.setEditable(true);
            this.gotoSeqField.setEditable(false);
        } else {
            super.actionPerformed(ae);
        }

    }

    /**
     * Labels go in grid row 0 with their editors in row 1 beneath them.
     */
    @Override
    protected final void createButtonPanel() {
        // All labels and editors share one GridBagConstraints object, so each setting carries over
        // to later add calls until it is changed; for the editor row only the bottom inset is
        // reset.
        this.buttonPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints;
        (constraints = new GridBagConstraints()).gridy = 0;
        constraints.gridx = 0;
        constraints.insets.left = 5;
        constraints.insets.top = 2;
        constraints.insets.bottom = 3;
        constraints.insets.right = 0;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        JLabel tagNameLabel;
        (tagNameLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEL_ARRAY_TAGNAME"))).setFont(tableFont);
        this.buttonPanel.add(tagNameLabel, constraints);
        ++constraints.gridx;
        JLabel rowsLabel;
        (rowsLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_NUM_ROWS"))).setFont(tableFont);
        this.buttonPanel.add(rowsLabel, constraints);
        ++constraints.gridx;
        JLabel colsLabel;
        (colsLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_NUM_COLS"))).setFont(tableFont);
        this.buttonPanel.add(colsLabel, constraints);
        ++constraints.gridx;
        JLabel retentiveLabel;
        (retentiveLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RETENTIVE"))).setFont(tableFont);
        this.buttonPanel.add(retentiveLabel, constraints);
        ++constraints.gridx;
        JLabel numCharsLabel;
        (numCharsLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS"))).setFont(tableFont);
        this.buttonPanel.add(numCharsLabel, constraints);
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.insets.bottom = 0;
        this.buttonPanel.add(this.tagNameField.getComponent(), constraints);
        ++constraints.gridx;
        this.rowsSpinner = new SpinnerValueEditor();
        // Rows and columns range from 1 to 1024 and start at 1; onTagSelected replaces these with
        // the tag's sizes.
        this.rowsSpinner.setSpinnerModel(new SpinnerNumberModel(1, 1, 1024, 1));
        this.rowsSpinner.setEditorFont(tableFont);
        this.rowsSpinner.setParentEditor(this);
        this.rowsSpinner.setEditable(false);
        this.buttonPanel.add(this.rowsSpinner.getComponent(), constraints);
        ++constraints.gridx;
        this.colsSpinner = new SpinnerValueEditor();
        this.colsSpinner.setSpinnerModel(new SpinnerNumberModel(1, 1, 1024, 1));
        this.colsSpinner.setEditorFont(tableFont);
        this.colsSpinner.setParentEditor(this);
        this.colsSpinner.setEditable(false);
        this.buttonPanel.add(this.colsSpinner.getComponent(), constraints);
        ++constraints.gridx;
        this.buttonPanel.add(this.retentiveField.getComponent(), constraints);
        ++constraints.gridx;
        this.numCharsSpinner = new SpinnerValueEditor();
        // Characters per string range from 1 to 128, with 18 as the starting value until a tag is
        // loaded.
        this.numCharsSpinner.setSpinnerModel(new SpinnerNumberModel(18, 1, 128, 1));
        this.numCharsSpinner.setEditorFont(tableFont);
        this.numCharsSpinner.setParentEditor(this);
        this.numCharsSpinner.setEditable(false);
        this.buttonPanel.add(this.numCharsSpinner.getComponent(), constraints);
        // Only the trailing glue gets horizontal weight, so extra width goes to it and the fields
        // stay packed at the left.
        constraints.weightx = 1.0D;
        ++constraints.gridx;
        this.buttonPanel.add(Box.createHorizontalGlue(), constraints);
    }

    @Override
    protected final void setEditEnabled(boolean enabled) {
        // The characters spinner added by this class follows the same enable state as the
        // inherited editors.
        super.setEditEnabled(enabled);
        this.numCharsSpinner.setEditable(enabled);
    }

    /**
     * Handles the three size spinners and passes any other editor to the superclass. For each
     * spinner, a shrink frees the tail of the tag's Modbus range, and a growth is checked with
     * canResizeArray and then allocated; both reset the table to its first page. The cached size
     * is updated last because the address arithmetic needs the old value.
     */
    @Override
    public final void accept(AbstractValueEditor editor, Object value) {
        int oldValue;
        // Picks the old value for the spinner being changed, or -1 for other editors, which skip
        // confirmation here. If confirmValueChange declines, the method returns before any state
        // or address is touched.
        if((oldValue = editor == this.numCharsSpinner?this.currentNumChars:(editor == this.colsSpinner?this.cols:(editor == this.rowsSpinner?this.rows2:-1))) != -1 && !this.confirmValueChange(editor, value, new Integer(oldValue))) {
            return;
        }

        if(editor == this.numCharsSpinner && value instanceof Integer && this.currentTag != null) {
            int modbusStartAddr = this.currentTag.getModbusStartAddr();
            AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
            int numChars;
            // A length not above the old one needs no availability check, and an unchanged value
            // returns with nothing done.
            if((numChars = ((Integer)value).intValue()) <= this.currentNumChars) {
                if(numChars != this.currentNumChars) {
                    this.gotoRowField.setValue(new Integer(1));
                    this.gotoSeqField.setValue(new Integer(1));
                    this.arrayOffset = 0;
                    Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, this.rows2, this.cols, 30);
                    RowTableModel sink;
                    (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                    // Tags with no Modbus start address (0 or less) only get the table and the
                    // cached size updated.
                    if(modbusStartAddr > 0) {
                        // With old size s and new size t per string and a 2 x 3 array, 6t
                        // registers stay in use from the start, 6(s - t) are freed beginning at
                        // start + 6t, and the last address becomes start + 6t - 1.
                        int usedSize = this.rows2 * this.cols * AdcString.ModbusSize(numChars);
                        int freedCharsSize = AdcString.ModbusSize(this.currentNumChars) - AdcString.ModbusSize(numChars);
                        modbusAddrOption.deallocateNum(this.dataType, modbusStartAddr + usedSize, this.rows2 * this.cols * freedCharsSize);
                        this.currentTag.setModbusLastAddr(modbusStartAddr + usedSize - 1);
                    }

                    this.currentNumChars = numChars;
                }

                return;
            }

            // Longer strings need more registers, so the whole new footprint is checked for free
            // addresses before anything changes.
            if(canResizeArray(this.currentTag, this.rows2, this.cols, this.rows2, this.cols, numChars, this.currentNumChars)) {
                this.gotoRowField.setValue(new Integer(1));
                this.gotoSeqField.setValue(new Integer(1));
                this.arrayOffset = 0;
                Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, this.rows2, this.cols, 30);
                RowTableModel sink;
                (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                if(modbusStartAddr > 0) {
                    int size = this.rows2 * this.cols * AdcString.ModbusSize(numChars);
                    // allocateNum receives the full new size counted from the start address, and
                    // the last address moves to start + size - 1.
                    modbusAddrOption.allocateNum(this.dataType, modbusStartAddr, size);
                    this.currentTag.setModbusLastAddr(modbusStartAddr + size - 1);
                }

                this.currentNumChars = numChars;
            } else {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                // On a failed check the spinner is put back to the accepted value and nothing else
                // changes.
                this.numCharsSpinner.restoreValue(new Integer(this.currentNumChars));
            }
        } else if(editor == this.rowsSpinner && value instanceof Integer && this.currentTag != null) {
            int modbusStartAddr = this.currentTag.getModbusStartAddr();
            AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
            int numChars = ((Integer)this.numCharsSpinner.getValue()).intValue();
            int newRows;
            // Row changes take numChars from the spinner, so each element keeps its current
            // register size; fewer rows free the addresses past start + newRows * cols *
            // ModbusSize(numChars).
            if((newRows = ((Integer)value).intValue()) <= this.rows2) {
                if(newRows != this.rows2) {
                    if(canResizeArray(this.currentTag, newRows, this.cols, this.rows2, this.cols, numChars, numChars)) {
                        this.gotoRowField.setMaximum(newRows);
                        this.gotoRowField.setValue(new Integer(1));
                        this.gotoSeqField.setValue(new Integer(1));
                        // startIndex, the element count, bounds later paging, and the goto fields
                        // go back to the first element.
                        this.startIndex = newRows * this.cols;
                        this.arrayOffset = 0;
                        Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, newRows, this.cols, 30);
                        RowTableModel sink;
                        (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                        int removedRows = this.rows2 - newRows;
                        if(modbusStartAddr > 0) {
                            // Example with 3 columns and size s per string, going from 4 rows to
                            // 2: 2 * 3 * s registers are freed starting at start + 6s, and the
                            // last address becomes start + 6s - 1.
                            modbusAddrOption.deallocateNum(this.dataType, modbusStartAddr + newRows * this.cols * AdcString.ModbusSize(numChars), removedRows * this.cols * AdcString.ModbusSize(numChars));
                            this.currentTag.setModbusLastAddr(modbusStartAddr + newRows * this.cols * AdcString.ModbusSize(numChars) - 1);
                        }

                        // resizeTagAllocation receives the new and old element counts before rows2
                        // is overwritten, because the old count is read from rows2.
                        this.resizeTagAllocation(this.currentTag, newRows * this.cols, this.rows2 * this.cols);
                        this.rows2 = newRows;
                        return;
                    }

                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                    this.rowsSpinner.restoreValue(new Integer(this.rows2));
                }

                return;
            }

            // Growth is checked first; on success the range from the start address is allocated at
            // the new size.
            if(canResizeArray(this.currentTag, newRows, this.cols, this.rows2, this.cols, numChars, numChars)) {
                this.gotoRowField.setMaximum(newRows);
                this.gotoRowField.setValue(new Integer(1));
                this.gotoSeqField.setValue(new Integer(1));
                this.startIndex = newRows * this.cols;
                this.arrayOffset = 0;
                Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, newRows, this.cols, 30);
                RowTableModel sink;
                (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                if(modbusStartAddr > 0) {
                    int size = newRows * this.cols * AdcString.ModbusSize(numChars);
                    modbusAddrOption.allocateNum(this.dataType, modbusStartAddr, size);
                    this.currentTag.setModbusLastAddr(modbusStartAddr + size - 1);
                }

                this.resizeTagAllocation(this.currentTag, newRows * this.cols, this.rows2 * this.cols);
                this.rows2 = newRows;
            } else {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                this.rowsSpinner.restoreValue(new Integer(this.rows2));
            }
        } else if(editor == this.colsSpinner && value instanceof Integer && this.currentTag != null) {
            int modbusStartAddr = this.currentTag.getModbusStartAddr();
            AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
            int numChars = ((Integer)this.numCharsSpinner.getValue()).intValue();
            int newCols;
            // Column changes mirror the row branch with rows2 held fixed, and they reset
            // gotoColField's maximum instead of the row field's.
            if((newCols = ((Integer)value).intValue()) <= this.cols) {
                if(newCols != this.cols) {
                    if(canResizeArray(this.currentTag, this.rows2, newCols, this.rows2, this.cols, numChars, numChars)) {
                        this.gotoColField.setMaximum(newCols);
                        this.gotoColField.setValue(new Integer(1));
                        this.gotoSeqField.setValue(new Integer(1));
                        this.startIndex = this.rows2 * newCols;
                        this.arrayOffset = 0;
                        Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, this.rows2, newCols, 30);
                        RowTableModel sink;
                        (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                        int removedCols = this.cols - newCols;
                        if(modbusStartAddr > 0) {
                            // Example with 3 rows and size s per string, going from 4 columns to
                            // 3: 3s registers are freed starting at start + 9s, and the last
                            // address becomes start + 9s - 1.
                            modbusAddrOption.deallocateNum(this.dataType, modbusStartAddr + newCols * this.rows2 * AdcString.ModbusSize(numChars), removedCols * this.rows2 * AdcString.ModbusSize(numChars));
                            this.currentTag.setModbusLastAddr(modbusStartAddr + newCols * this.rows2 * AdcString.ModbusSize(numChars) - 1);
                        }

                        // As in the row branch, the old element count is read from cols before
                        // cols is overwritten.
                        this.resizeTagAllocation(this.currentTag, this.rows2 * newCols, this.rows2 * this.cols);
                        this.cols = newCols;
                        return;
                    }

                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                    this.colsSpinner.restoreValue(new Integer(this.cols));
                }

                return;
            }

            if(canResizeArray(this.currentTag, this.rows2, newCols, this.rows2, this.cols, numChars, numChars)) {
                this.gotoColField.setMaximum(newCols);
                this.gotoColField.setValue(new Integer(1));
                this.gotoSeqField.setValue(new Integer(1));
                this.startIndex = this.rows2 * newCols;
                this.arrayOffset = 0;
                Vector rows = TagNameRow.createArray2DRows(this.currentTag, 0, 0, this.rows2, newCols, 30);
                RowTableModel sink;
                (sink = (RowTableModel)this.table.getModel()).setRows(rows);
                if(modbusStartAddr > 0) {
                    int size = newCols * this.rows2 * AdcString.ModbusSize(numChars);
                    modbusAddrOption.allocateNum(this.dataType, modbusStartAddr, size);
                    this.currentTag.setModbusLastAddr(modbusStartAddr + size - 1);
                }

                this.resizeTagAllocation(this.currentTag, this.rows2 * newCols, this.rows2 * this.cols);
                this.cols = newCols;
            } else {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                this.colsSpinner.restoreValue(new Integer(this.cols));
            }
        } else {
            super.accept(editor, value);
        }

    }

    // Only a grown array needs a check that the extra Modbus addresses are free.
    private static boolean canResizeArray(AdcTag tag, int newRows, int newCols, int oldRows, int oldCols, int newNumChars, int oldNumChars) {
        AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
        // Tags with no Modbus start address (0 or less) have no range to grow, so they always
        // pass.
        if(tag.getModbusStartAddr() > 0) {
            // Sizes are register counts, ModbusSize(chars) times the element count; the old size
            // is held as a long and cast back to int for isAvailable.
            long oldSize = AdcString.ModbusSize(oldNumChars) * oldCols * oldRows;
            int newSize;
            if((newSize = AdcString.ModbusSize(newNumChars) * newCols * newRows) > oldSize) {
                // isAvailable receives the data type, the start address and both sizes, and its
                // answer is the result.
                if(modbusAddrOption.isAvailable(tag.getDataType(), tag.getModbusStartAddr(), (int)oldSize, newSize)) {
                    return true;
                }

                return false;
            }
        }

        return true;
    }

    @Override
    protected final void refreshRows(AdcTag tag) {
        Vector rows = new Vector();
        if(tag != null) {
            rows.addAll(TagNameRow.createTagRows(tag, this.arrayOffset, 30));
        }

        RowTableModel sink = (RowTableModel)this.table.getModel();
        sink.setRows(rows);
    }

    @Override
    protected final void onTagSelected(AdcTag ct) {
        // A newly selected tag starts at its first page.
        this.arrayOffset = 0;
        Vector tagRows = new Vector();
        if(ct != null) {
            // The tag's initial value is cast to AdcArray2D, and its row and column counts become
            // both the cached sizes and the spinner values.
            AdcArray2D arr2d = (AdcArray2D)ct.getInitValue();
            this.rows2 = arr2d.getRows();
            this.cols = arr2d.getCols();
            this.rowsSpinner.setValue(new Integer(arr2d.getRows()));
            this.colsSpinner.setValue(new Integer(arr2d.getCols()));
            // 15 is the fallback character count if element [0][0] cannot be read, as with an
            // array that has no rows; the error is logged and 15 is kept.
            this.currentNumChars = 15;

            try {
                ArrayList firstRow = (ArrayList)arr2d.getValue().get(0);
                this.currentNumChars = ((AdcString)firstRow.get(0)).getNumChars();
            } catch (Exception e) {
                AppLogger.logError(e);
            }

            this.numCharsSpinner.setValue(new Integer(this.currentNumChars));
            // The element count bounds paging: 4 rows by 5 columns gives 20.
            this.startIndex = this.rows2 * this.cols;
            tagRows.addAll(TagNameRow.createTagRows(ct, this.arrayOffset, 30));
        } else {
            // With no tag the spinners show a 2 x 1 default and the table shows 30 blank rows;
            // currentNumChars keeps the value the previous tag set.
            this.rows2 = 2;
            this.cols = 1;
            this.rowsSpinner.setValue(new Integer(2));
            this.colsSpinner.setValue(new Integer(1));
            this.numCharsSpinner.setValue(new Integer(this.currentNumChars));
            tagRows.addAll(TagNameRow.createEmptyRows(30));
        }

        RowTableModel sink = (RowTableModel)this.table.getModel();
        sink.setRows(tagRows);
        this.offsetValues.clear();
    }

    @Override
    protected final int getArraySize() {
        int cols = ((Integer)this.colsSpinner.getValue()).intValue();
        int rows = ((Integer)this.rowsSpinner.getValue()).intValue();
        int numChars = ((Integer)this.numCharsSpinner.getValue()).intValue();
        return AdcString.ModbusSize(numChars) * cols * rows;
    }

    @Override
    protected final void afterArrayUpdate() {
        this.numCharsSpinner.setValue(this.numCharsSpinner.getValue());
        super.afterArrayUpdate();
    }

    @Override
    protected final void fillTagProperties(HashMap properties) {
        if(this.currentTag != null && (this.rowsSpinner.isModified() || this.colsSpinner.isModified() || this.numCharsSpinner.isModified())) {
            int newRows = ((Integer)this.rowsSpinner.getValue()).intValue();
            int newCols = ((Integer)this.colsSpinner.getValue()).intValue();
            int numChars = ((Integer)this.numCharsSpinner.getValue()).intValue();
            AdcString.ModbusSize(numChars);
            AdcArray2D initValue = (AdcArray2D)this.currentTag.getInitValue();
            int oldCols = initValue.getCols();
            int oldRows = initValue.getRows();
            // The sizes are set on the array first, and the nested lists below are then made to
            // match them.
            initValue.setCols(newCols);
            initValue.setRows(newRows);
            ArrayList value = initValue.getValue();
            if(newRows > oldRows) {
                int addedRows = newRows - oldRows;

                // Each added row is a new list of newCols fresh strings set to the new length;
                // first only shifts the loop counter and indexes nothing.
                for(int i = 0; i < addedRows; ++i) {
                    ArrayList row = new ArrayList();
                    int first = oldRows * newCols;

                    for(int j = first; j < first + newCols; ++j) {
                        AdcString string;
                        (string = new AdcString()).setNumChars(numChars);
                        row.add(string);
                    }

                    value.add(row);
                }
            } else if(newRows != oldRows) {
                int removedRows = oldRows - newRows;

                // Trailing rows are removed from the highest index down, so a removal never shifts
                // the next index: going from 5 rows to 3 removes index 4, then index 3.
                for(int i = removedRows - 1; i >= 0; --i) {
                    value.remove(i + newRows);
                }
            }

            // Rows added above already have the new column count.
            if(newCols > oldCols) {
                // Only rows present both before and after get the new columns appended at their
                // ends.
                int keptRows = Math.min(oldRows, newRows);

                for(int i = 0; i < keptRows; ++i) {
                    ArrayList row = (ArrayList)value.get(i);

                    for(int j = oldCols; j < newCols; ++j) {
                        AdcString string;
                        (string = new AdcString()).setNumChars(numChars);
                        row.add(string);
                    }
                }
            } else if(newCols != oldCols) {
                // Taking the minimum with value.size() skips rows removed above, and each kept row
                // is trimmed from its last column down to newCols.
                int size = Math.min(value.size(), oldRows);

                for(int i = 0; i < size; ++i) {
                    ArrayList row = (ArrayList)value.get(i);

                    for(int j = oldCols - 1; j >= newCols; --j) {
                        row.remove(j);
                    }
                }
            }

            // The length of element [0][0] decides whether every string gets the new length,
            // including the strings just added.
            if(((AdcString)((ArrayList)value.get(0)).get(0)).getNumChars() != numChars) {
                Iterator rowIterator = value.iterator();

                while(rowIterator.hasNext()) {
                    ArrayList row = (ArrayList)rowIterator.next();

                    for(Iterator cellIterator = row.iterator(); cellIterator.hasNext();) {
                        AdcString string = (AdcString)cellIterator.next();
                        string.setNumChars(numChars);
                    }
                }
            }

            properties.put("InitValue", initValue);
        }

        if(this.currentTag != null && this.changed) {
            // The flag is cleared before copying; the loop bounds come from the spinners, which
            // after the first step match the array's shape.
            this.changed = false;
            int rowCount = ((Integer)this.rowsSpinner.getValue()).intValue();
            int colCount = ((Integer)this.colsSpinner.getValue()).intValue();
            AdcArray2D array;
            // Uses the array reshaped above if one was stored, otherwise the tag's own initial
            // value.
            if((array = (AdcArray2D)properties.get("InitValue")) == null) {
                array = (AdcArray2D)this.currentTag.getInitValue();
            }

            ArrayList value = array.getValue();

            // Table rows follow row-major order from the page offset: i=1, j=2 with 4 columns
            // reads table row 6 less arrayOffset, only for cells shown, and table column 3 holds
            // the value text.
            for(int i = 0; i < rowCount; ++i) {
                for(int j = 0; j < colCount; ++j) {
                    int tableRow = i * colCount + j - this.arrayOffset;
                    // Cells off the current page keep their stored values, and each shown cell's
                    // text is parsed into the element data type by TagUtils.
                    if(tableRow >= 0 && tableRow < this.table.getRowCount()) {
                        ((ArrayList)value.get(i)).set(j, TagUtils.createDataTypeFromString(array.getElementDataType(), String.valueOf(this.table.getValueAt(tableRow, 3))));
                    }
                }
            }

            properties.put("InitValue", array);
        }

    }
}
