/*
 * Swing action that moves from the selected table cell to the next tag reference and opens the
 * cell below for editing with it. actionPerformed finds the first table with a selected row, reads
 * the cell's tag text and computes pendingValue: the next array element, the next tag of the same
 * data type in natural order, or the first tag dictionary entry. When pendingValue differs from
 * the current text, run is queued to edit the next row, or row 0 of the next table, wrapping
 * around; otherwise only a FocusRequestTask is queued. actionPerformed fills activeTable,
 * tableIndex, selectedRow, selectedColumn and pendingValue before queuing, and run reads them.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public final class TagCellNavigator extends BaseAction implements Runnable
{
    /**
     * Not cleared between actions, so when no table has a selected row the previous active table
     * is used again.
     */
    JTable activeTable;

    public TagCellNavigator(JTable table, byte byte0)
    {
        this(table);
    }

    protected TagCellNavigator(JTable table)
    {
        super(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "NEXT_TAG"));
        // The constructor adds one table; run advances across tables only when the list holds more
        // than one.
        tables = new ArrayList();
        tables.add(table);
    }

    public void perform(ActionEvent ev)
    {
        actionPerformed(ev);
    }

    public void actionPerformed(ActionEvent ev)
    {
        String pendingTag = "";
        for(int j = 0; j < tables.size(); j++)
        {
            JTable table = (JTable)tables.get(j);
            if(table.getSelectedRow() > -1)
            {
                tableIndex = j;
                activeTable = table;
                break;
            }
        }

        if(activeTable == null)
            return;
        // Editing is stopped so that getValueAt returns the committed text rather than the
        // previous value.
        if(activeTable.isEditing())
            activeTable.getCellEditor().stopCellEditing();
        selectedRow = activeTable.getSelectedRow();
        selectedColumn = activeTable.getSelectedColumn();
        Object value = activeTable.getValueAt(selectedRow, selectedColumn);
        pendingTag = value instanceof AdcDataOperand ? ((AdcDataOperand)value).getTagName() : value != null ? value.toString() : "";
        boolean shiftTag = false;
        if(pendingTag == null || pendingTag.length() == 0)
            selectDefaultTag();
        else
        if(pendingTag.indexOf("(") > -1)
        {
            // Splits text such as "T(3)" into "T" and "(3)".
            String tagName = pendingTag.substring(0, pendingTag.indexOf("("));
            String indexTextStr = pendingTag.substring(pendingTag.indexOf("("));
            AdcTag currTag = findTag(tagName);
            if(currTag == null)
            {
                selectDefaultTag();
            } else
            {
                String addrs[] = TagUtils.splitIndexArgs(indexTextStr);
                // Empty indices become index 1, so "T()" gives "T(1)" and "T(),()" gives
                // "T(1),(1)".
                if(addrs.length == 1 && addrs[0].length() == 0 || addrs.length == 2 && (addrs[0].length() == 0 || addrs[1].length() == 0))
                {
                    AdcDataType dt = currTag.getInitValue();
                    StringBuffer sb = new StringBuffer();
                    sb.append(currTag.getTagName());
                    sb.append("(");
                    if(dt instanceof AdcArray1D)
                        sb.append("1)");
                    else
                    if(dt instanceof AdcArray2D)
                        sb.append("1),(1)");
                    pendingValue = sb.toString();
                } else
                {
                    if(addrs.length == 1)
                    {
                        int cols = currTag.getCols();
                        // Indices count from 1 up to cols. Example: with cols 10, "T(3)" gives
                        // "T(4)", while "T(10)" moves on to the next tag. Non-numeric index text
                        // makes parseInt throw NumberFormatException.
                        if(Integer.parseInt(addrs[0]) < cols)
                        {
                            StringBuffer sbAdjustedIndexText = new StringBuffer();
                            sbAdjustedIndexText.append(tagName);
                            sbAdjustedIndexText.append("(");
                            sbAdjustedIndexText.append(Integer.parseInt(addrs[0]) + 1);
                            sbAdjustedIndexText.append(")");
                            pendingValue = sbAdjustedIndexText.toString();
                        } else
                        {
                            shiftTag = true;
                        }
                    } else
                    if(addrs.length == 2)
                    {
                        int rows = currTag.getRows();
                        int cols = currTag.getCols();
                        int rowAddr = Integer.parseInt(addrs[0]);
                        int colAddr = Integer.parseInt(addrs[1]);
                        StringBuffer sbAdjustedIndexText = new StringBuffer();
                        sbAdjustedIndexText.append(tagName);
                        sbAdjustedIndexText.append("(");
                        // A 2D index advances the column first; after the last column it goes to
                        // column 1 of the next row, and after the last row it moves on to the next
                        // tag.
                        if(colAddr < cols)
                        {
                            sbAdjustedIndexText.append(rowAddr);
                            sbAdjustedIndexText.append("),(");
                            sbAdjustedIndexText.append(colAddr + 1);
                            sbAdjustedIndexText.append(")");
                            pendingValue = sbAdjustedIndexText.toString();
                        } else
                        if(rowAddr < rows)
                        {
                            sbAdjustedIndexText.append(rowAddr + 1);
                            sbAdjustedIndexText.append("),(1)");
                            pendingValue = sbAdjustedIndexText.toString();
                        } else
                        {
                            shiftTag = true;
                        }
                    }
                    if(shiftTag)
                    {
                        String tagName1 = pendingTag.substring(0, pendingTag.indexOf("("));
                        selectTagByName(tagName1);
                    }
                }
            }
        } else
        {
            selectTagByName(pendingTag);
        }
        // Scrolls so that the row about to be edited is visible.
        Rectangle cellRect = activeTable.getCellRect(selectedRow + 1, 0, true);
        activeTable.scrollRectToVisible(cellRect);
        // run is queued only when a new, different value was produced; otherwise focus is just
        // requested.
        if(pendingValue != null && !pendingValue.equals(pendingTag))
        {
            SwingUtilities.invokeLater(this);
        } else
        {
            scheduleEdit();
            return;
        }
    }

    private void selectTagByName(String replacementTagName)
    {
        Vector tagList = ProjectState.getProject().getTags();
        AdcTag replacementTag = findTag(replacementTagName);
        if(replacementTag == null)
        {
            selectDefaultTag();
        } else
        {
            // Tags of the same data type, sorted in natural order; the tag right after the name
            // match is chosen. If the match is last or absent, pendingValue is left unchanged.
            // Array tags get empty parentheses, so the next action fills them in with index 1.
            Vector tagCandidates = TagUtils.filterTagsByType((Collection)tagList, replacementTag.getDataType());
            Collections.sort(tagCandidates, new NaturalOrderComparator(false));
            Iterator j = tagCandidates.iterator();
            do
            {
                if(!j.hasNext())
                    break;
                if(!replacementTagName.equalsIgnoreCase(((AdcTag)j.next()).getTagName()))
                    continue;
                if(!j.hasNext())
                    break;
                AdcTag tag = (AdcTag)j.next();
                if(tag.getInitValue() instanceof AdcArray1D)
                    pendingValue = tag.getTagName() + "()";
                else
                if(tag.getInitValue() instanceof AdcArray2D)
                    pendingValue = tag.getTagName() + "(),()";
                else
                    pendingValue = tag.getTagName();
                break;
            } while(true);
        }
    }

    private void selectDefaultTag()
    {
        // Falls back to the first value of the tag dictionary.
        pendingValue = (String)ProjectState.getTagDictionary().allValues().get(0);
    }

    private void scheduleEdit()
    {
        SwingUtilities.invokeLater(new FocusRequestTask(this));
    }

    public void run()
    {
        // On the last row, a single table only gets a focus request; with several tables, editing
        // moves to row 0 of the next table, wrapping from the last table to the first.
        if(selectedRow == activeTable.getRowCount() - 1)
        {
            if(tables.size() == 1)
            {
                scheduleEdit();
            } else
            {
                activeTable.clearSelection();
                tableIndex++;
                if(tableIndex == tables.size())
                    tableIndex = 0;
                activeTable = (JTable)tables.get(tableIndex);
                selectedRow = 0;
                editCell(selectedRow, selectedColumn);
            }
        } else
        {
            editCell(selectedRow + 1, selectedColumn);
        }
    }

    private void editCell(int row, int column)
    {
        // Selects the cell and starts editing, then places pendingValue into the combo box, which
        // is either the editor itself or the valueField of a ValueBrowserField.
        activeTable.setColumnSelectionInterval(column, column);
        activeTable.getSelectionModel().setSelectionInterval(row, row);
        activeTable.editCellAt(row, column);
        Component editor = activeTable.getEditorComponent();
        JComboBox tf = null;
        if(editor instanceof JComboBox)
            tf = (JComboBox)editor;
        else
        if(editor instanceof ValueBrowserField)
            tf = ((ValueBrowserField)editor).valueField;
        if(tf != null)
        {
            tf.setSelectedItem(pendingValue);
            tf.requestFocusInWindow();
        }
    }

    private static AdcTag findTag(String tagName)
    {
        AdcTag currTag = null;
        // Returns null when the dictionary has no entry for the name or the entry's value is not
        // an AdcTag.
        NameValuePair nvp = ProjectState.getTagDictionary().find(tagName);
        if(nvp != null)
        {
            NameValuePair pair = nvp;
            Object obj = pair.value;
            if(obj instanceof AdcTag)
                currTag = (AdcTag)obj;
        }
        return currTag;
    }

    private ArrayList tables;
    private String pendingValue;
    private int tableIndex;
    private int selectedRow;
    private int selectedColumn;
}
