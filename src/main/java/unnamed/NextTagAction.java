package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Moves editing to the next row and fills its tag name cell. The new value is the next array index
 * of the current tag, or the next tag of the same data type.
 */
public final class NextTagAction
extends BaseAction
implements Runnable {
    /**
     *  @see #actionPerformed(ActionEvent)
     */
    private int column;
    /**
     * Row and column are kept in fields because run() executes later on the event thread and reads
     * them there.
     */
    private int row;
    /**
     * The target tag value String holding the tag or tag index value to be set in the next
     * selected row.
     */
    private String targetText;
    /**
     *  the calling table
     */
    JTable table;

    /**
     * Protected constructor that just calls the super class constructor and sets the
     * table.
     */
    protected NextTagAction(JTable table) {
        super(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "NEXT_TAG"));
        this.table = table;
    }

    @Override
    public final void perform(ActionEvent evt) {
        this.actionPerformed(evt);
    }

    /**
     * Performs the following steps:
     * 1) Finds a tag for the current row.
     * 2) Scrolls to the next row.
     * 3) Sets the value in the next row.
     */
    public final void actionPerformed(ActionEvent evt) {
        System.out.println("Selected Row: " + this.table.getSelectedRow());
        this.row = this.table.getSelectedRow();
        this.targetText = null;
        this.column = ((DataViewTable)this.table).getColumnIndex(ViewColumn.Tagname);
        // Check if we have an operand or a string in the tagname column
        Object value = ((DataViewTable)this.table).getColumnValue(this.row, ViewColumn.Tagname);
        String tagValue = null;
        if (value instanceof AdcDataOperand) {
            tagValue = ((AdcDataOperand)value).getTagName();
        } else {
            // A non-operand value is used through toString. A null value becomes empty and leads
            // to the default tag.
            tagValue = value == null ? "" : value.toString();
        }
        // If the present row is empty, then select the default tag
        if (tagValue == null || tagValue.length() == 0) {
            this.selectDefault();
        } else if (tagValue.indexOf("(") > -1) {
            // Current tag is indexed.  Try to increment.
            String tagName = tagValue.substring(0, tagValue.indexOf("("));
            String[] indexTokens = null;
            // The part before "(" must resolve to a tag. Otherwise the default tag is used.
            AdcTag tag = NextTagAction.findTag(tagName);
            boolean valueWasNotSet = false;
            if (tag == null) {
                // Tag was not found
                this.selectDefault();
            } else {
                String indexClause;
                // Tag was found, now try to increment the indices.
                // Get each argument of the indexed tag name.
                indexTokens = TagUtils.splitIndexArgs(indexClause = tagValue.substring(tagValue.indexOf("(")));
                // If the indices have not been specified, then specify them.
                if (indexTokens.length == 1 && indexTokens[0].length() == 0 || indexTokens.length == 2 && (indexTokens[0].length() == 0 || indexTokens[1].length() == 0)) {
                    AdcDataType iv = tag.getInitValue();
                    StringBuffer temp = new StringBuffer();
                    temp.append(tag.getTagName());
                    temp.append("(");
                    if (iv instanceof AdcArray1D) {
                        temp.append("1)");
                    } else if (iv instanceof AdcArray2D) {
                        temp.append("1),(1)");
                    }
                    // Set the tag to be selected.
                    this.targetText = temp.toString();
                } else {
                    // Tag is a single-dimensional array
                    if (indexTokens.length == 1) {
                        int maxCols = tag.getCols();
                        // A non-numeric index makes parseInt throw NumberFormatException.
                        int selectedCol = Integer.parseInt(indexTokens[0]);
                        // With maxCols 10, "T(9)" becomes "T(10)", and "T(10)" moves on to the
                        // next tag.
                        if (selectedCol >= maxCols) {
                            valueWasNotSet = true;
                        } else {
                            // Increment the index and select it for editing.
                            StringBuffer temp = new StringBuffer();
                            temp.append(tagName);
                            temp.append("(");
                            temp.append(Integer.parseInt(indexTokens[0]) + 1);
                            temp.append(")");
                            // Set the tag to be selected.
                            this.targetText = temp.toString();
                        }
                    } else if (indexTokens.length == 2) {
                        int maxRows = tag.getRows();
                        int maxCols = tag.getCols();
                        // Get the selected row and column from the index clause.
                        int selectedRow = Integer.parseInt(indexTokens[0]);
                        int selectedCol = Integer.parseInt(indexTokens[1]);
                        // Check if we can increment the column.
                        StringBuffer temp = new StringBuffer();
                        temp.append(tagName);
                        temp.append("(");
                        // The column advances first, then wraps to column 1 of the next row. With
                        // 3 rows and 4 columns, "T(2),(3)" becomes "T(2),(4)" and "T(2),(4)"
                        // becomes "T(3),(1)". "T(3),(4)" moves on to the next tag.
                        if (selectedCol < maxCols) {
                            // Just increment the column.
                            temp.append(selectedRow);
                            temp.append("),(");
                            temp.append(selectedCol + 1);
                            temp.append(")");
                            // Set the tag to be selected.
                            this.targetText = temp.toString();
                        } else if (selectedRow < maxRows) {
                            // We've reached the max column, so increment the row.
                            temp.append(selectedRow + 1);
                            temp.append("),(1)");
                            // Set the tag to be selected.
                            this.targetText = temp.toString();
                        } else {
                            valueWasNotSet = true;
                        }
                    }
                    // If value was not set, then we were at the max number of
                    // rows and columns, so move on to the next tag
                    if (valueWasNotSet) {
                        // Passes the bare name without its index, so the next tag is searched by
                        // name only.
                        this.selectTag(tagName);
                    }
                }
            }
        } else {
            this.selectTag(tagValue);
        }
        // At this point, either the target text has been set or it hasn't.  Either
        // way, we want to move to the next row and set the current cell to the
        // target text.
        // Directly scroll to the next row.
        Rectangle rect = this.table.getCellRect(this.row + 1, 0, true);
        this.table.scrollRectToVisible(rect);
        // Run the value update later on the event thread.  Set the CellInitValue in
        // the next row.
        if (this.targetText == null || this.targetText.equals(tagValue)) {
            SwingUtilities.invokeLater(new NextTagFocusRequestTask(this));
        } else {
            SwingUtilities.invokeLater(this);
        }
    }

    /**
     * Selects the tag in the next row, assuming it is in the same type category.
     */
    private void selectTag(String tagValue) {
        // Candidates are tags of the same data type in natural order, matched case-insensitively.
        // If the current tag is last in the list, targetText is not changed.
        Vector tags = ProjectState.getProject().getTags();
        AdcTag tag = NextTagAction.findTag(tagValue);
        if (tag == null) {
            // The tag was not found, so select the default.
            this.selectDefault();
        } else {
            tags = TagUtils.filterTagsByType((Collection)tags, tag.getDataType());
            // Sort the tags
            Collections.sort(tags, new NaturalOrderComparator(false));
            Iterator it = tags.iterator();
            while (it.hasNext()) {
                AdcTag nextTag;
                if (!tagValue.equalsIgnoreCase((nextTag = (AdcTag)it.next()).getTagName())) continue;
                if (!it.hasNext()) continue;
                nextTag = (AdcTag)it.next();
                // Array tags get empty brackets, so the next call fills in index 1.
                if (nextTag.getInitValue() instanceof AdcArray1D) {
                    // Special case if we are selecting an indexed tag
                    this.targetText = String.valueOf(nextTag.getTagName()) + "()";
                    // Don't do anything else.
                    break;
                }
                if (nextTag.getInitValue() instanceof AdcArray2D) {
                    // Special case if we are selecting an indexed tag
                    this.targetText = String.valueOf(nextTag.getTagName()) + "(),()";
                    // Don't do anything else.
                    break;
                }
                // Set the target text.
                this.targetText = nextTag.getTagName();
                break;
            }
        }
    }

    private void selectDefault() {
        // Select the default tag (i.e. just select the first tag in the tag list)
        Vector tagList = (Vector)ProjectState.getTagDictionary().allValues();
        // Takes the first tag name in the project list. An empty list makes get(0) throw.
        String defaultTag = (String)tagList.get(0);
        this.targetText = defaultTag;
    }

    @Override
    public final void run() {
        // Selects the same column in the next row, opens its editor and puts targetText into it.
        int nextRow = this.row + 1;
        // Prepare the editor (but don't scroll).  Note that the column has not changed.
        this.table.setColumnSelectionInterval(this.column, this.column);
        this.table.getSelectionModel().setSelectionInterval(nextRow, nextRow);
        // Activate the editor
        this.table.editCellAt(nextRow, this.column);
        // Directly set the editor value
        Component editor = this.table.getEditorComponent();
        // Only a combo box editor, or the valueField of a ValueBrowserField, receives the text.
        // Other editors are left unchanged.
        JComboBox comboBox = editor instanceof JComboBox ? (JComboBox)editor : (editor instanceof ValueBrowserField ? ((ValueBrowserField)editor).valueField : null);
        if (comboBox != null) {
            comboBox.setSelectedItem(this.targetText);
            comboBox.requestFocusInWindow();
        }
    }

    private static AdcTag findTag(String expression) {
        AdcTag tag = null;
        NameValuePair nvp = null;
        // Only a lookup that resolves to an AdcTag counts. Any other result gives null.
        if ((nvp = ProjectState.getTagDictionary().find(expression)) != null && nvp.value instanceof AdcTag) {
            tag = (AdcTag)nvp.value;
        }
        return tag;
    }
}
