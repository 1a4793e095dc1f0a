package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

// generalize the common dialog functionality
public abstract class InstructionDialog extends BaseDialog {

  protected AdcInstruction instruction;
  private ActionListener listener;
  public ActionListener okListener;
  public ActionListener cancelListener;
  public boolean modified = false;
  protected TagNameDictionary tagLookup;
  
  public Object [][] fieldMapping;
  
  public InstructionDialog(final Window frame,
                           final AdcInstruction iInstruction) {
    super(frame);
    instruction = iInstruction;
    // Document modality blocks input to the owning window's document while this dialog is open.
    setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
    // title is "<instruction name> (<shortcut>)"
    InstructionCatalog$Instruction catalogEntry = InstructionCatalog$Instruction.getInstruction(instruction.getClass());
    // For a catalog name "Add" with shortcut "A" the title reads "Add (A)".
    StringBuffer title = new StringBuffer();
    title.append(catalogEntry.getName());
    title.append(" (");
    title.append(catalogEntry.getShortCut());
    title.append(")");
    setTitle(title.toString());
    setResizable(false);

    // checkColumnTypes uses this to resolve table operands to their current tags by name.
    tagLookup = ProjectState.getTagDictionary();

    // getKeyListener hands out this instance.
    listener = new CellEditorStopAndCloseListener(this);

    okListener = new DialogCloseListener(this);
    cancelListener = new ComponentTypeSelectionListener(this);
  }

  /**
   * Validate the values of a 2D datatype tag using the row and column index values.
   * A null index counts as -1; Integer.MIN_VALUE marks an index that is not a constant
   * and therefore cannot be checked. A missing column or row end index is accepted,
   * a missing start index is not.
   * 
   * @param inTag field holding the 2D tag data object being checked
   * @param inColSFB starting column index
   * @param inColEFB ending column index
   * @param inRowSFB starting row index
   * @param inRowEFB ending row index
   * @return true if the tag is a 2D array and all index values are valid
   */
  private boolean check2DIndices(ValueBrowserField inTag, Integer inColSFB, Integer inColEFB, Integer inRowSFB, Integer inRowEFB) {
    // Only the final success branches set this, and every error branch shows exactly one message,
    // so one call shows at most one message.
    boolean passed = false;
    // The field value must be an AdcDataOperand holding a tag. It is read before the 2D test.
    AdcDataOperand dataNode = (AdcDataOperand) inTag.getValue();
    AdcAbstractTag dataTag = dataNode.getTag();
    if( TagUtils.is2DTag(dataTag) ) {
      // check column start index
      int colStartInd = (inColSFB != null ? inColSFB.intValue() : -1);
      // MIN_VALUE comes from toIndex for a non-constant operand, and its bound checks are skipped.
      // A null start becomes -1 and fails below with the "invalid" message instead of the "less
      // than zero" one.
      boolean isUnknownStart = colStartInd == Integer.MIN_VALUE;
      if( !isUnknownStart && colStartInd < 1 ) {
        // invalid starting column index
        final String statement = (
            inColSFB != null ? "ARR2D_COL_INDX_LTZERO" : "ARR2D_INVALID_COL_INDX"
        );
        MessageDialog.showMessage(this,
          ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", statement,
                               ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "STARTING"),
                               dataTag.getTagName()),
          ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
      }// invalid index for starting column index of a 2d array
      else {
        // validate no column range exceeds the maximum number of columns in the array
        int numCol = ((AdcTag) dataTag).getNumCols();

        //for starting column range validation
        if( !isUnknownStart && colStartInd > numCol ) {// start column greater than NCol
          // Indices are 1-based, so with 4 columns a start of 4 is allowed and 5 lands here.
          MessageDialog.showMessage(this,
            ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                 "ARR2D_COL_INDX_LTMAX", ResourceUtil.getText(
                                   "apps/uilabels/AdcInstructionErrors", "STARTING"),
                                 dataTag.getTagName(), numCol),
            ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
        }// start column index greater than NCol
        else {
          // The column end is examined only after the column start is known to be in range.
          int colEndInd = (inColEFB != null ? inColEFB.intValue() : -1);
          boolean isUnknownEnd = colEndInd == Integer.MIN_VALUE || inColEFB == null;

          //for ending column range validation
          if( !isUnknownEnd && colEndInd < 1 ) {
            // if a value is entered, then is must be a valid column end index
            if( inColEFB != null ) {
              MessageDialog.showMessage(this,
                ResourceUtil.getText(
                  "apps/uilabels/AdcInstructionErrors",
                  "ARR2D_COL_INDX_LTZERO", ResourceUtil.getText(
                    "apps/uilabels/AdcInstructionErrors", "ENDING"),
                  dataTag.getTagName()),
                ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
            }// column end entered, but not a valid 1-based index
            else {
              // A missing column end is treated as unknown above, so the row indices are still
              // checked.
              passed = true; // null entry is okay for column end index
            }// no column end index was entered
          }// column end is not a valid 1-based index
          else if( !isUnknownEnd && colEndInd > numCol ) {
            MessageDialog.showMessage(this,
              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                   "ARR2D_COL_INDX_LTMAX", ResourceUtil.getText(
                                     "apps/uilabels/AdcInstructionErrors",
                                     "ENDING"), dataTag.getTagName(), numCol),
              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
          }// column end greater than NCol
          else if( !isUnknownStart && !isUnknownEnd && colStartInd > colEndInd ) {
            // This test runs only when both indices are constants. Columns 3 to 2 land here, while
            // 2 to 3 pass on to the rows.
            MessageDialog.showMessage(this,
              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                   "ARR2D_COL_START_GT_END"),
              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
          }// start column index is greater than end column index
          else {
            // repeat the process for checking the starting and ending row indices of
            // the array
            int rowStartInd = (inRowSFB != null ? inRowSFB.intValue() : -1);
            // The column flags are reused for the rows from here on.
            isUnknownStart = rowStartInd == Integer.MIN_VALUE;

            // check starting row index
            if( !isUnknownStart && rowStartInd < 1 ) {
              // if row start index has an entry, then it must be a valid value
              if( inRowSFB != null ) {
                // A row start is required. An entered value below 1 and a missing entry are both
                // rejected and differ only in the message.
                MessageDialog.showMessage(this,
                  ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                       "ARR2D_ROW_INDX_LTZERO", ResourceUtil.getText(
                                         "apps/uilabels/AdcInstructionErrors",
                                         "STARTING"), dataTag.getTagName()),
                  ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
              }// if invalid index for starting row index of a 2d array
              else {
                MessageDialog.showMessage(this,
                  ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                       "ARR2D_INVALID_ROW_INDX",
                                       ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                         "STARTING"), dataTag.getTagName()),
                  ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
              }// missing row start index
            }// starting row index may not be less than 1
            else {
              // validate no row range exceeds the maximum number of rows in the array
              int numRows = ((AdcTag) dataTag).getNumRows();

              // for starting row range validation
              if( !isUnknownStart && rowStartInd > numRows ) {// start row greater than NRows
                // Rows use the same bound as columns: with 3 rows, starts 1 to 3 are allowed.
                MessageDialog.showMessage(this,
                  ResourceUtil.getText(
                    "apps/uilabels/AdcInstructionErrors", "ARR2D_ROW_INDX_LTMAX",
                    ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "STARTING"),
                    dataTag.getTagName(), numRows),
                  ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
              }// start row index greater than NRows
              else {
                // check value of ending row index, if a value is entered
                int rowEndInd = (inRowEFB != null ? inRowEFB.intValue() : -1);
                // The row end is examined only once the row start has passed.
                isUnknownEnd = rowEndInd == Integer.MIN_VALUE;

                // check row end index for integer value and restrict maximum range
                if( !isUnknownEnd && rowEndInd < 1 ) {
                  if( inRowEFB != null ) {
                    MessageDialog.showMessage(this,
                      ResourceUtil.getText(
                        "apps/uilabels/AdcInstructionErrors", "ARR2D_ROW_INDX_LTZERO",
                        ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                             "ENDING"), dataTag.getTagName()),
                      ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
                  }// if a row end index is entered, but it is less than 1
                  else if( isUnknownStart || rowStartInd <= numRows ) {
                    // A missing row end passes. The start is already known to be within numRows
                    // here.
                    passed = true; // for unspecified row end index, valid range is the start
                    // index
                  }// valid range of row end index
                }// if the row_end index is not a valid 1-based index value
                else if( !isUnknownEnd && rowEndInd > numRows ) {
                  MessageDialog.showMessage(this,
                    ResourceUtil.getText(
                      "apps/uilabels/AdcInstructionErrors", "ARR2D_ROW_INDX_LTMAX",
                      ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                           "ENDING"), dataTag.getTagName(), numRows),
                    ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
                }// row range exceeds a row-dimension limit
                else if( !isUnknownStart && !isUnknownEnd && rowStartInd > rowEndInd ) {
                  // start index is greater than end index
                  MessageDialog.showMessage(this,
                    ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                         "ARR2D_ROW_START_GT_END"),
                    ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
                }
                else {
                  // Every constant index is within 1..size and start <= end on both axes. For
                  // example, a tag with 4 columns and 3 rows passes with columns 1 to 4 and rows 2
                  // to 3.
                  passed = true; // specified row range valid
                }
              }
            }
          }
        }
      }
    }
 // if it is not a 2D tag type, then the entry is not valid
    else {
      // tag is not a 2d array
      MessageDialog.showMessage(this,
                                ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                                     "NOT_2D_ARR",
                                                     dataTag.getTagName()), ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
        "ERROR"));
    }

    return passed;
  }
  /**
   * Validates the index range of a 1D array entered in an instruction dialog.
   * A null index counts as -1; Integer.MIN_VALUE marks an index that is not a constant
   * and therefore cannot be checked.
   * @param inTag field holding the 1D array, null not allowed
   * @param inOffset field holding the destination array, null to skip the size check
   * @param startIndFB starting index
   * @param endIndFB ending index
   * @param inOffsetFB offset into the destination array, null to skip the size check
   * @return true if the 1D array parameters are valid for a valid 1D array operation
   */
  protected final boolean check1DIndices(ValueBrowserField inTag, ValueBrowserField inOffset, Integer startIndFB, Integer endIndFB, Integer inOffsetFB) {
    // Only the final branches of the index checks set this true. The destination check below can
    // set it back to false.
    boolean passed = false;
    // inTag must not be null, and its value must be an AdcDataOperand holding a tag.
    AdcDataOperand dataNode = (AdcDataOperand) inTag.getValue();
    AdcAbstractTag dataTag = dataNode.getTag();

    // finish validating a valid 1D array input
    if ( TagUtils.is1DTag(dataTag) )
    {
        // check for valid index numbers
        int startInd = (startIndFB != null ? startIndFB.intValue() : -1);
        // A null start becomes -1 and fails with the "invalid index" message. MIN_VALUE, from a
        // non-constant operand, skips every bound check on this index.
        boolean isUnknown = startInd == Integer.MIN_VALUE;
        
        // start index cannot be less than or equal to 0. it must be greater than 0
        if( !isUnknown && startInd < 1) 
        {
          // invalid starting index
          final String statement = (
              startIndFB != null ? "ARR1D_INDX_LTZERO" : "ARR1D_INVALID_INDX"
          );
          MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                                           statement, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                                             "STARTING"), dataTag.getTagName()),
                                ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                                     "ERROR"));
        }
        else
        { // valid starting index for 1D search
            // validate start index does not exceed the array size limit
            int maxIndex = ((AdcTag) dataTag).getNumCols();
            // A 1D array's size is its column count, and indices run 1..size.
            if (!isUnknown && startInd > maxIndex)
            {
                // start index is greater than size of the array
                MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ARR1D_INDX_LTMAX", 
                                                                     ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","STARTING"),
                                                                     dataTag.getTagName(),
                                                                     Integer.valueOf(maxIndex)), 
                                          ResourceUtil.getText("apps/uilabels/AdcInstructionErrors", "ERROR"));
            }// invalid starting index for 1D array
            else
            {
                // valid index, now validate ending index if specified
                int endInd = (endIndFB != null ? endIndFB.intValue() : -1);
                // From here the flag describes the end index only. An unknown start stays
                // MIN_VALUE, which is never greater than any end, so the start > end test needs
                // only the end flag.
                isUnknown = endInd == Integer.MIN_VALUE;
                // check specified ending index
                if (!isUnknown && endInd < 1)
                {
                    // is not a valid integer value
                    if (endIndFB != null)
                    {
                        MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ARR1D_INDX_LTZERO",
                                   ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ENDING"),
                                   dataTag.getTagName()),
                                              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ERROR"));
                    }// index entry, but it is not a valid number
                    else
                    {
                        // Without an end index only the start is validated, which checkIndexStart
                        // relies on.
                        passed = true; // non-specified index value so error does not happen
                    }
                }// not a valid ending index
                else if (!isUnknown &&  endInd > maxIndex)
                {
                    // invalid index range
                    MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ARR1D_INDX_LTMAX",
                              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ENDING"),
                              dataTag.getTagName(),
                              Integer.valueOf(maxIndex)),
                              ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ERROR"));
                }// invalid index range
                else if (!isUnknown && startInd > endInd)
                {
                    // start index is greater than ending index
                    MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ARR1D_START_GT_END"),
                                            ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ERROR"));
                }// start index greather than end index
                else
                {
                    // For a 10-element array, 3 to 7 passes, while 0 to 7, 3 to 11 and 7 to 3 do
                    // not.
                    passed = true; // otherwise, index range check is performed and valid
                }
            }
        }
        // check that the range fits into the destination array from the offset on
        if (inOffset != null && inOffsetFB != null)
        {
            // This runs whatever the index checks found, so a second message can follow the first.
            // When an offset is given, startIndFB and endIndFB must both be non-null, because they
            // are unboxed here.
            dataNode = (AdcDataOperand)inOffset.getValue();
            AdcAbstractTag offsetTag = dataNode.getTag();

            // if the range does not fit into the destination after the offset, then error
            if (endIndFB.intValue() - startIndFB.intValue() > ((AdcTag)offsetTag).getNumCols() - inOffsetFB.intValue())
            {
                // The range fits when end - start is at most destination size - offset. Start 2
                // and end 6 into 10 elements need 4 <= 10 - offset, so offset 6 passes and 7
                // fails.
                passed = false;
                MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","MESSAGE_TOO_BIG", 
                          dataTag.getTagName(), offsetTag.getTagName()), 
                          ResourceUtil.getText("apps/uilabels/AdcInstructionErrors","ERROR"));
            }// range too big for the destination
        }
    }// given tag is a valid 1D datatype tag entry
    // if it is not a 1D tag type, then the entry is not valid
    else 
    {
      // tag is not a 1D array
      MessageDialog.showMessage(this,
                                ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
                                                     "NOT_1D_ARR",
                                                     dataTag.getTagName()), ResourceUtil.getText("apps/uilabels/AdcInstructionErrors",
        "ERROR"));
    }

    return passed;
  }


  /**
   * Type cast the value in ValueBrowserField to a Integer if possible.
   * Possible successfully typecasts only if the tag entry in the given ValueBrowserField
   * is an AdcConstTag. If it is any other type tag, it returns a MIN_VALUE.
   * @param inField field holding the index, may be null
   * @return the index, MIN_VALUE if it is not a constant, null if the field is null
   */
  private static Integer toIndex(ValueBrowserField inField)
  {
      // The result stays null only for a null field, which the checks treat as a missing index.
      Integer result = null;
      if (inField != null)
      {
        AdcDataOperand dataNode = (AdcDataOperand)inField.getValue();
        // An empty field value counts as non-constant and yields MIN_VALUE.
        AdcAbstractTag dataTag = (dataNode != null ? dataNode.getTag() : null);
        // The constant's number is cast to Integer, so it must be one.
        if (dataTag instanceof AdcConstTag)
        {
          // the value of the tag is an integer object
          result = ((Integer)((AdcConstTag)dataTag).getNumber());
        }// valid value for the index field
        else
        {
          // Any non-constant operand is marked MIN_VALUE so the bound checks skip it.
          result = Integer.MIN_VALUE;
        }
      }
      return result;
  }

  /**
   * Validate the first entered value as a starting index entry, where there is no
   * ending index value to compare. See {@link #check1DIndices(ValueBrowserField,ValueBrowserField,Integer,Integer,Integer)}
   * @param inTag field holding the 1D array
   * @param inStartIdx starting index
   * @return true if valid
   */
  protected final boolean checkIndexStart(ValueBrowserField inTag, Integer inStartIdx) {
    // With no end index, check1DIndices passes once the start is within 1..size.
    return this.check1DIndices(inTag, null, inStartIdx, null, null);
  }
  /**
   * Validate the entered 1D indices range where it is parsable and that it does not exceed
   * boundaries of the array size and that one index does not exceed the other in value.
   * @param inTag field holding the 1D array
   * @param inStartInd field holding the starting index
   * @param inEndInd field holding the ending index
   * @return true if valid
   */
  protected final boolean checkIndexRange(ValueBrowserField inTag, ValueBrowserField inStartInd, ValueBrowserField inEndInd)
  {
      // With no destination given, the offset fit check is skipped.
      return this.check1DIndices(inTag, null, toIndex(inStartInd), toIndex(inEndInd), null);
  }
  /**
   * Validate the range of indices entered by the user, where an Integer index is
   * used for the end range.
   * @param inTag field holding the 1D array
   * @param inStartInd Start index value for the search
   * @param inEndInd Integer value for the search
   * @return true if valid
   * @see #checkIndexRange(ValueBrowserField,ValueBrowserField,ValueBrowserField)
   */
  protected final boolean checkIndexRangeEnd(ValueBrowserField inTag, ValueBrowserField inStartInd, Integer inEndInd)
  {
    // The end index is used as given. Only the start goes through toIndex.
    return this.check1DIndices(inTag, null, toIndex(inStartInd), inEndInd, null);
  }
  /** Validate 2D range of indices for given array parameter */
  protected final boolean checkIndexRange2D(ValueBrowserField inTag, ValueBrowserField inColStart, ValueBrowserField inColEnd,
          ValueBrowserField inRowStart, ValueBrowserField inRowEnd)
  {
      // Every index comes from a field, so non-constant operands skip their range checks.
      return this.check2DIndices(inTag, toIndex(inColStart), toIndex(inColEnd), toIndex(inRowStart), toIndex(inRowEnd));
  }
  /** Validate 2D range of indices for given array parameter where the column and row end indices are Integers */
  protected final boolean checkIndexRangeMixed(ValueBrowserField inTag, ValueBrowserField inColStart, Integer inColEnd, ValueBrowserField inRowStart, Integer inRowEnd)
  {
    // The Integer end indices are used as given, and null means no end index.
    return this.check2DIndices(inTag, toIndex(inColStart), inColEnd, toIndex(inRowStart), inRowEnd);
  }

  /**
   * By default everything is accepted. Dialogs override this to add their own checks.
   */
  protected boolean isInputValid() {
    return true;
  }

  /**
   * Checks for when a 2 column table needs to ensure that the two columns contain
   * 2 datatypes in the second column that are compatible with those in the first
   * column of the table.
   * @param table table to check
   * @param cols indices of the two columns to compare
   * @param startRow not used; every row is checked
   * @return true if all rows hold compatible datatypes
   */
  protected final boolean checkColumnTypes(EditableTable table, int[] cols, int startRow)
  {
      int type1 = 0, type2 = 0;
      boolean passed = true;
      // row is declared outside the loop so the message can report the row where the loop stopped.
      int row = 0;

      for (row = 0; row < table.getRowCount(); ++row)
      {
          // Cells must hold an AdcDataOperand or null. Any other value fails the cast.
          AdcDataOperand dataNode1 = (AdcDataOperand)table.getValueAt(row, cols[0]);
          AdcDataOperand dataNode2 = (AdcDataOperand)table.getValueAt(row, cols[1]);

          // A row with either cell empty is not compared and leaves passed unchanged, so it never
          // fails the check.
          if (dataNode1 != null && dataNode2 != null)
          {
            if ((dataNode1).containsTag())
            {
                AdcAbstractTag tSrcTag = (AdcAbstractTag)dataNode1.getData();
                // The dictionary's current tag with this name is preferred, falling back to the
                // tag stored in the operand.
                AdcAbstractTag tSrcVar = tagLookup.findTag(tSrcTag.getTagName());
                if (tSrcVar == null)
                {
                    tSrcVar = tSrcTag;
                    if (tSrcVar == null)
                    {
                        tSrcVar = new AdcAbstractTag(0);
                    }
                }
                type1 = tSrcVar.getDataType();
            }// get the datatype of the first operand
            else
            {
               type1 = dataNode1.getDataType();
            }
            if ((dataNode2).containsTag())
            {
                AdcAbstractTag tSrcTag = (AdcAbstractTag)dataNode2.getData();
                AdcAbstractTag tSrcVar = tagLookup.findTag(tSrcTag.getTagName());
                if (tSrcVar == null)
                {
                    tSrcVar = tSrcTag;
                    if (tSrcVar == null)
                    {
                        tSrcVar = new AdcAbstractTag(0);
                    }
                }
                type2 = tSrcVar.getDataType();
            }// get the datatype of the second operand field
            else
            {
               type2 = dataNode2.getDataType();
            }
            // now that the datatypes are found, check that they are valid candidates together
            passed = TagUtils.isAssignableType(type1, type2);
          }
          // stop at the offending row of the data that was not assignable
          if (!passed)
          {
             break;
          }
      }
      // if 2 datatypes are not assignable, show a message about offending row
      if (!passed)
      {
          // Rows are shown 1-based, so a mismatch in the third row reports "Row: 3".
          JOptionPane.showMessageDialog(this, "Datatype Mismatch at Row: " + (row + 1), "Error", JOptionPane.ERROR_MESSAGE);
      }// display offending row

      return passed;
  }
  /**
   * Method that compares the datatype of two input field values to determine if their
   * types are compatible.
   * @param srcFld Source value field to compare types
   * @param destFld Destination value field to compare
   * @return true if both fields represent values that have the same type compatibility
   */
  protected final boolean checkSameDataType(ValueBrowserField srcFld, ValueBrowserField destFld)
  {
     // If either field is empty there is nothing to compare, and the check passes.
     boolean passed = true;
     AdcDataOperand srcNode = (AdcDataOperand)srcFld.getValue();
     AdcDataOperand destNode = (AdcDataOperand)destFld.getValue();
     // if neither of the given values are missing, check that they are compatible datatype tags
     if (srcNode != null && destNode != null)
     {
         // Both operands' data are cast to tags, so each must hold one.
         AdcAbstractTag srcTag = (AdcAbstractTag)srcNode.getData();
         AdcAbstractTag destTag = (AdcAbstractTag)destNode.getData();
         passed = TagUtils.isCompatibleTags(srcTag, destTag);

         if (!passed)
             JOptionPane.showMessageDialog(this, "Datatypes for " + srcNode.getTagName() +
                                     " and " + destNode.getTagName() + " are mismatched", "Error", JOptionPane.ERROR_MESSAGE);
     }
     return passed;
  }
  
  protected final boolean validateIpAddress(String ipAddress) {
    boolean bResult = false;
    boolean bError = false;
    if( !ipAddress.isEmpty() ) {
      int addressOctetCount = 0;
      // StringTokenizer drops empty tokens, so "1..2.3.4" or a trailing dot is rejected by the
      // octet count test below.
      StringTokenizer st = new StringTokenizer(ipAddress, ".");
      try {
      token:
        while( st.hasMoreTokens() ) {
          // Integer.parseInt rejects spaces and empty text but accepts a sign, so "-1" parses and
          // is caught by the range test.
          int octet = Integer.parseInt(st.nextToken());
          if( octet > 255 || octet < 0 ) {
            JOptionPane.showMessageDialog(getParent(), "IP Address contains an octet that is out-of-range: All values should be in the range of 0-255.", "Error",
                                          JOptionPane.ERROR_MESSAGE);
            bError = true;
            // Stopping at the first bad octet keeps it to one message.
            break token;
          }
          else {
            addressOctetCount++;
          }
        }
      }
      catch( NumberFormatException nfe ) {
        JOptionPane.showMessageDialog(getParent(), "IP Address contains an invalid numeric entry", "Error", JOptionPane.ERROR_MESSAGE);
        bError = true;
      }
      if( !bError ) {
        // The count is checked only when no earlier error occurred. "10.0.0" has three octets and
        // "10.0.0.1.5" has five.
        if( addressOctetCount != 4 || ipAddress.startsWith(".") || ipAddress.endsWith(".") || ipAddress.contains("..") ) {
          JOptionPane.showMessageDialog(getParent(), "IP Address contains an invalid number of octets", "Error", JOptionPane.ERROR_MESSAGE);
        }
        else {
          bResult = true;
        }
      }
    }
    else {
      JOptionPane.showMessageDialog(getParent(), "A valid address is required for IP Address", "Error", JOptionPane.ERROR_MESSAGE);
    }
    return bResult;
  }

  protected boolean checkRowsComplete(EditableTable table)
  {
    // The first two table columns are checked as a pair.
    return this.checkPairComplete(table, 0, 1);
  }
  /**
   * Checks to ensure that each row of data in the table does not have a partial
   * entry, i.e. one of the two columns filled in and the other empty.
   * @param table table to check
   * @param firstColIndex first column of the pair
   * @param secondColIndex second column of the pair
   * @return true if no row is incomplete
   */
  protected final boolean checkPairComplete(EditableTable table, int firstColIndex, int secondColIndex)
  {
    AdcDataOperand firstTag, secondTag;
    boolean first, second;

    for (int row = 0; row < table.getRowCount(); row++) {
    	// grab the leftmost column object for the row
      firstTag = (AdcDataOperand)table.getValueAt(row, firstColIndex);
      // grab the rightmost column of the row
    	secondTag = (AdcDataOperand)table.getValueAt(row, secondColIndex);

      // A cell counts as filled when it holds an operand whose tag name data is not "".
      first  = (firstTag  != null && !"".equals(firstTag.getTagNameData() )) ? true : false;
      second = (secondTag != null && !"".equals(secondTag.getTagNameData())) ? true : false;
      // Rows with both cells empty or both filled pass.
      if (first ^ second) // check if only one of the values has data
      {
          // The row number is 1-based, and only the first incomplete row is reported.
          JOptionPane.showMessageDialog(this, "Incomplete Row: " + (row + 1), "Error", JOptionPane.ERROR_MESSAGE);
          return false;
      }// if one of the columns is empty but the other contains data for the row
    }
    return true; // all of the rows have entries properly for both columns
  }

  /**
   * Ensure that the given column of the table contains at least 1 entry.
   * @param mtbl EditableTable for which to validate data
   * @param column Column to check
   * @return true if the column has at least one entry
   */
  protected final boolean checkNotEmpty(EditableTable mtbl, int column)
  {
    // This fails only when getColumnOperands returns an empty collection for the column.
    boolean passed = true;

    // if there are no items added at all to the table, then it has no data
    // so show error
    if (mtbl.getColumnOperands(column).size() == 0)
    {
        JOptionPane.showMessageDialog(this, "At least one entry is required in the table.", "Error", JOptionPane.ERROR_MESSAGE);
        passed = false;
    }

    return passed;
  }

  protected abstract Collection createItems();

  protected Collection getItems() {
    // A new collection is built on every call.
    return createItems();
  }

  protected Collection getExtraItems() {
    // Callers get null unless a subclass overrides this.
    return null;
  }

  protected final void loadFields(final Object [][] fields)
  {
      // The mapping is stored before loading, so it is kept even when a getter fails.
      this.fieldMapping = fields;
      // calls the getter method for the field and initializes a control with initial data
      Method getMethod;
      // Row 0 holds field names and row 1 the ValueControls, matched by index. Row 0's length
      // drives the loop, so row 1 must be at least as long.
      int len = this.fieldMapping[0].length;
      for (int i = 0; i < len; ++i)
      {
          // get the field method, command value and initialize the component
          String fieldName = (String)this.fieldMapping[0][i];
          ValueControl varControl = (ValueControl)this.fieldMapping[1][i];
          try
          {
              Object cmdValue;

              // The getter name is "get" plus the field name, so "Address" calls getAddress().
              // Only public no-argument getters are found.
              getMethod = instruction.getClass().getMethod("get" + fieldName);
              cmdValue = getMethod.invoke(instruction);
              varControl.setDefaultValue(cmdValue); // set the control default value by field
          }
          catch (Exception x)
          {
        	  // A missing or failing getter is logged and leaves that control without a default.
        	  // The remaining fields still load.
        	  AppLogger.logError(x);
          }
      }
  }

  public ValidatedUndoEdit getHelp() {
    return null;
  }

  public ActionListener getKeyListener() {
    // This returns the same listener created in the constructor on every call.
    return listener;
  }

}
