/*
 * Extends the JIDE column chooser popup with optional sort and filter items. The constructor
 * stores the fixed and hidden columns and two show flags as client properties on the table, and
 * createColumnChooserMenuItems reads the flags back from the header's table when it builds the
 * popup. Sort items and a choose-columns item are inserted before the first checkbox item of the
 * base menu, and filter items are appended at the end. Each part needs the matching JIDE model
 * somewhere in the table's chain of model wrappers.
 */
package unnamed;

import com.jidesoft.grid.DefaultTableModelWrapper;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableColumnChooser;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

public final class SortFilterColumnChooser extends TableColumnChooser
{
   public SortFilterColumnChooser()
   {
      super();
   }

   public SortFilterColumnChooser(JTable table, int[] fixedColumns, int[] hiddenColumns, boolean showSorts, boolean showFilters)
   {
      super();

      table.putClientProperty("TableColumnChooser.FixedColumns", fixedColumns);
      table.putClientProperty("TableColumnChooser.HiddenColumns", hiddenColumns);
      table.putClientProperty("TableColumnChooser.ShowSorts", Boolean.valueOf(showSorts));
      table.putClientProperty("TableColumnChooser.ShowFilters", Boolean.valueOf(showFilters));
   }

   @Override
   protected final void createColumnChooserMenuItems(JPopupMenu p, JTableHeader h, int[] a, int[] i, int m)
   {
      // The base items are built with -1 in place of the clicked column m; m itself is used below
      // for the sort and filter items.
      super.createColumnChooserMenuItems(p, h, a, i, -1);

      final ChooseColumnsAction chooseAction = new ChooseColumnsAction(this, h.getTable());
      final JMenuItem chooseItem = new JMenuItem(chooseAction);

      int n = p.getComponentCount();
      Component c[] = p.getComponents();

      // Finds the first checkbox item and inserts in front of it, advancing j after each insert to
      // keep the order. If the base menu has no checkbox item, neither the sort items nor the
      // choose-columns item are added.
      for (int j = 0; j < n; j++)
      {
         if (c[j] instanceof JCheckBoxMenuItem)
         {
            Object o = h.getTable().getClientProperty("TableColumnChooser.ShowSorts");
            boolean showSorts = (o instanceof Boolean) ? ((Boolean) o).booleanValue() : false;

            if (showSorts)
            {
               TableModel tm = findTableModelOfType(h.getTable().getModel(), SortableTableModel.class);

               if (tm == null)
                  throw new IllegalStateException("Cannot include sorts without SortableTableModel");

               SortableTableModel stm = (SortableTableModel) tm;

               // Sort items take the clicked view column converted to a model index.
               JMenuItem mArray[] = stm.getPopupMenuItems(h.getTable().convertColumnIndexToModel(m));

               for (int k = 0; k < mArray.length; k++)
                  p.add(mArray[k], j++);

               JMenuItem sortItem = new JMenuItem();
               sortItem.setAction(new SortAction(this, h));

               p.add(sortItem, j++);

               p.add(new JPopupMenu.Separator(), j++);
            }

            p.add(chooseItem, j++);
            p.add(new JPopupMenu.Separator(), j);

            break;
         }
      }

      {
         Object o = h.getTable().getClientProperty("TableColumnChooser.ShowFilters");
         boolean showFilters = (o instanceof Boolean) ? ((Boolean) o).booleanValue() : false;

         if (showFilters)
         {
            p.addSeparator();

            TableModel tm = findTableModelOfType(h.getTable().getModel(), FilterableTableModel.class);

            if (tm == null)
               throw new IllegalStateException("Cannot include filters without FilterableTableModel");

            FilterableTableModel stm = (FilterableTableModel) tm;

            JMenuItem mArray[] = stm.getPopupMenuItems(m);

            for (int k = 0; k < mArray.length; k++)    
               p.add(mArray[k]);
         }
      }
   }

   /**
    * Walks down nested DefaultTableModelWrapper instances via getActualModel until it finds a
    * model of type t, and returns null when the chain ends at a model of another type.
    */
   private static TableModel findTableModelOfType(TableModel tm, Class t)
   {
      TableModel result = null;
      boolean done      = false;

      while (!done)
      {
         if (t.isInstance(tm))
         {
            result = tm;
            done   = true;
         }
         else if (tm instanceof DefaultTableModelWrapper)
         {
            DefaultTableModelWrapper tmw = (DefaultTableModelWrapper) tm;
            tm = tmw.getActualModel();
         }
         else
         {
            done = true;
         }
      }

      return result;
   }
}
