/*
 * Undoable edit that inserts a pair of cells at an even column in every sub-rung of a row. The
 * constructor decides per rung whether the new cells are placeholder items or null and snapshots
 * the rungs; redo adds the pair at the column and undo removes two cells there, then each defers
 * to the base class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public final class InsertColumnEdit
    extends RungUndoableEdit
{
    private Vector columns;
    private int column;
    private Map savedCells = new HashMap();
    
    public InsertColumnEdit(GuiRllProgram owner, int row, int col)
    {
        super(owner);
        //round to an even column
        this.column = (col / 2) << 1; 
        
        LadderRung b;
        this.columns = owner.getSubRungs(row);
        for (Iterator iterator1 = this.columns.iterator(); iterator1.hasNext();)
        {
            b = (LadderRung)iterator1.next();
            LadderElement item1;

            RungItem item = null,
                     item2= null;
            // The test uses the raw col, not the rounded column; when that element is open on its
            // left the pair is two RungItem(1, 7, null), otherwise both are null.
            if ((item1 = b.getElement(col)) != null && item1.isLeftOpen())
            {
                item = new RungItem(1, 7, null);
                item2 = new RungItem(1, 7, null);
            }
            // Rungs are the map keys, so undo and redo touch exactly the rungs found here.
            savedCells.put(b, new RungItem[] {
                item, item2
            });
        }

        saveRungs(this.columns);
    }


    @Override
    public final void undo()
    {
        LadderRung b;
        for (Iterator iterator1 = savedCells.keySet().iterator(); iterator1.hasNext();)
        {
            b = (LadderRung)iterator1.next();
            // Two removals at the same index mirror the two adds in redo, which are both made at
            // that index.
            b.removeElement(column);
            b.removeElement(column);
        }

        super.undo();
    }
    
  @Override
  public final void redo()
  {
      LadderRung b;
      RungItem aritemdeval[];
      for (Iterator iterator1 = savedCells.keySet().iterator(); iterator1.hasNext();)
      {
          b = (LadderRung)iterator1.next();
          aritemdeval = (RungItem[])savedCells.get(b);
          b.addElement(column, aritemdeval[0]);
          b.addElement(column, aritemdeval[1]);
      }
      super.redo();
  }
 
  @Override
  public final String getPresentationName()
  {
      return "Insert Column";
  }
}
