/*
 * Edits ladder rung cells through undoable edits posted to UndoRedoManager, either for the cells
 * selected in the grid or for one given or current cell. canApply gathers selected cells on odd
 * columns and sends each to editRungElement. That method either hands a selected rung range to
 * editRungRange or posts an AddControlEdit for the element at the cell. editRungRange collects the
 * selected rungs, and insertRungs posts a stretch edit followed by a DeleteSubrungEdit.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public final class RungElementDeleteAction
  extends AbstractRungAction
{
  private int row2 = -1;
  
  private int column2 = -1;
  
  public RungElementDeleteAction() {}
  
  public RungElementDeleteAction(int row, int column)
  {
    row2 = row;
    column2 = column;
  }
  
  @Override
  public final boolean canApply()
  {
    boolean nextTask = true;
    
    int[] rows = target.getSelectedRows();
    int[] columns = target.getSelectedColumns();
    
    // The selection branch runs only when no cell was passed to the constructor and the grid has a
    // row or column selected. Otherwise the constructor's cell is edited, or, failing that, the
    // action's own row and column.
    if ((row2 < 0) && ((rows.length != 0) || (columns.length != 0)))
    {
      GuiRllProgram source = rungs;
      GridComponent target = this.target;
      Vector instructions = new Vector();
      Vector objects = new Vector();
      
      for (int i = 0; i < rows.length; i++)
      {
        int row = rows[i];
        
        for (int index = 0; index < columns.length; index++)
        {
          int column = columns[index];
          // only odd columns hold instructions
          if (column % 2 == 1)
          {
            if (source.getInstruction2(row, column) != null) {
              instructions.add(new int[] { row, column });
            }
            // A cell also counts when only the even column just to its left holds an element.
            if ((source.getElement(row, column) != null) || (source.getElement(row, column - 1) != null)) {
              objects.add(new int[] { row, column });
            }
          }
        }
      }
      // Cells holding an instruction win. The element-only cells, and the operand updates below,
      // are used only when no instruction was found.
      boolean flag = instructions.size() > 0 ? true : false;
      Vector vector = flag == true ? instructions : objects;
      // A selected rung range is edited once, not once per selected cell.
      boolean rangeSelected = target.getFirstSelectedIndex() != -1;
      boolean rangeEdited = false;
      for (Iterator iterator = vector.iterator(); iterator.hasNext();)
      {
        int[] o = (int[])iterator.next();
        int row = o[0];
        int column = o[1];
        // With a rung range selected, the first call edits the whole range and rangeEdited then
        // blocks the rest; without a range, every collected cell is edited.
        if (!rangeEdited)
        {
          editRungElement(source, target, row, column);
          rangeEdited = rangeSelected;
        }
        if (!flag)
        {
          column--;
          int flag4;
          if (source.getRung(row).isSubRung())
          {
            flag4 = ControlCodes.resolveFlag4(source, row - 1, column);
            new RungOperandElement(row - 1, column, 38, flag4).perform(event);
          }
          if (row < source.sizeOfRungs() - 1)
          {
            flag4 = ControlCodes.resolveFlag1(source, row + 1, column);
            new RungOperandElement(row + 1, column, 40, flag4).perform(event);
          }
          new RungOperandElement(row, column, 38, true, true).perform(event);
          new RungOperandElement(row, column, 40, true, true).perform(event);
        }
      }
    }
    else
    {
      int row = row2;
      int column = column2;
      if (row < 0)
      {
        row = this.row;
        column = this.column;
      }
      // A row or column that is still negative means nothing is edited.
      if ((row >= 0) && (column >= 0)) {
        editRungElement(rungs, target, row, column);
      }
    }
    // nextTask is never changed, so canApply always reports true.
    return nextTask;
  }
  
  private static void editRungElement(GuiRllProgram source, GridComponent target, int row, int column)
  {
    boolean flag = true;
    if (target.getFirstSelectedIndex() != -1)
    {
      editRungRange(source, target);
    }
    else
    {
      AddControlEdit edit = null;
      // The snap below maps both columns of a pair to the odd one: 4 and 5 both give 5, and 0
      // gives 1.
      LadderRung instruction = (LadderRung)source.getRung(row);
      // snap to the instruction column
      column = (column / 2 << 1) + 1;
      LadderElement element = null;
      if ((element = instruction.getElement(column)) != null)
      {
        edit = new AddControlEdit(instruction, column, 40, 0);
        if ((flag = edit.apply()) == true) {
          UndoRedoManager.postEdit(edit);
        }
      }
    }
  }
  
  public static boolean editRungRange(GuiRllProgram source, GridComponent target)
  {
    int row = target.getFirstSelectedIndex();
    int count = target.getSelectedCount();
    // Example: first selected index 3 with 2 rungs selected gives rows 3 to 4. If lastRow is past
    // the last rung, nothing is posted and false is returned.
    int lastRow = row + count - 1;
    Vector rungs = source.getRungs();
    Vector aVector = new Vector();
    if (lastRow < source.sizeOfRungs())
    {
      for (int i = row; i <= lastRow; i++) {
        aVector.add(rungs.get(i));
      }
      return insertRungs(source, aVector);
    }
    return false;
  }
  
  /**
   * aVector must be non-empty, since firstElement throws otherwise. The stretch edit is posted as
   * soon as it can apply, even when the DeleteSubrungEdit then fails; true means both succeeded.
   */
  public static boolean insertRungs(GuiRllProgram program, Vector aVector)
  {
    int row = program.findRung((Rung)aVector.firstElement());
    RungStretchEdit stretchEdit = new RungStretchEdit(program, row, aVector.size());
    boolean applied = stretchEdit.canApply();
    if (applied)
    {
      UndoRedoManager.postEdit(stretchEdit);
      DeleteSubrungEdit edit = new DeleteSubrungEdit(program, aVector);
      if (applied = edit.apply()) {
        UndoRedoManager.postEdit(edit);
      }
    }
    return applied;
  }
}
