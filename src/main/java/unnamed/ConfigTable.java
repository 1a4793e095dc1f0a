/*
 * Configures a sortable tag table with a renderer and an editor for each tag class, then adjusts
 * painting of the focused cell. The constructor maps each tag class to a renderer and to an editor
 * whose text field limits the input range. It then attaches special renderers to certain columns
 * located by enum ordinal, hides the system-id column behind a column chooser, and resizes all
 * columns as its last step. At paint time, prepareRenderer brightens the background of the lead
 * cell while the table holds focus.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint8;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.grid.TreeExpandablePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public final class ConfigTable extends SortableTable {
   /**
    * Evaluated after the superclass constructor and before the constructor body, so it captures
    * the selection background at that moment; only the boolean editor uses it.
    */
   private final Color brightSelectionColor = this.getSelectionBackground().brighter();

   public ConfigTable(TableModel model) {
      super(model);
      this.setCellEditorManagerEnabled(false);
      this.setClearSelectionOnTableDataChanges(false);
      this.setShowSortOrderNumber(false);
      this.setShowHorizontalLines(false);
      this.setShowVerticalLines(true);
      this.setMarginBackground(Color.white);
      this.setGridColor(new Color(200, 200, 200));
      this.setBackground(Color.white);
      ConfigTable table = this;
      // JTable looks up default renderers and editors by the model's column class, so a column
      // gets these only if its model reports that tag class.
      this.setDefaultRenderer(AdcBoolean.class, new CheckBoxRenderer());
      AdcBooleanCellEditor booleanEditor;
      (booleanEditor = new AdcBooleanCellEditor()).setColor(table.brightSelectionColor);
      table.setDefaultEditor(AdcBoolean.class, booleanEditor);
      // One renderer instance is shared by all numeric tag types.
      ColoredCellRenderer numberRenderer = new ColoredCellRenderer();
      table.setDefaultRenderer(AdcBcd16.class, numberRenderer);
      table.setDefaultRenderer(AdcBcd32.class, numberRenderer);
      table.setDefaultRenderer(AdcUint8.class, numberRenderer);
      table.setDefaultRenderer(AdcInt16.class, numberRenderer);
      table.setDefaultRenderer(AdcUint16.class, numberRenderer);
      table.setDefaultRenderer(AdcInt32.class, numberRenderer);
      table.setDefaultRenderer(AdcFloat32.class, numberRenderer);
      // Each bound matches the value range of the named type, for example 0 to 255 for the
      // unsigned 8-bit tag.
      table.setDefaultEditor(AdcBcd16.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 9999)));
      table.setDefaultEditor(AdcBcd32.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 99999999)));
      table.setDefaultEditor(AdcUint8.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 255, 8)));
      table.setDefaultEditor(AdcInt16.class, new BoundedTagCellEditor(new RangeCheckedTextField(-32768, 32767)));
      // The char literal widens to the int 65535, the unsigned 16-bit maximum.
      table.setDefaultEditor(AdcUint16.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, '\uffff')));
      table.setDefaultEditor(AdcInt32.class, new BoundedTagCellEditor(new RangeCheckedTextField(Integer.MIN_VALUE, Integer.MAX_VALUE)));
      // String tags are edited in a plain text field whose document is constructed with a limit of
      // 128.
      table.setDefaultEditor(AdcString.class, new TagTextCellEditor(table, new JTextField(new LengthLimitedDocument(128), (String)null, 0)));
      table.setDefaultEditor(AdcFloat32.class, new Float32TagCellEditor(new LimitedTextField()));
      // One padded renderer instance serves both the Modbus start and end columns.
      PaddedValueField paddedRenderer = new PaddedValueField();
      // Columns are looked up by enum ordinal, so the TagElementColumn order must match the table's
      // column order.
      table.getColumnModel().getColumn(TagElementColumn.ModBusStart.ordinal()).setCellRenderer(paddedRenderer);
      table.getColumnModel().getColumn(TagElementColumn.ModBusEnd.ordinal()).setCellRenderer(paddedRenderer);
      // The InitValue renderer and editor are each given the column index and the table; the
      // editor's minimum click count is set to 2.
      new DelegatingCellRenderer(TagElementColumn.InitValue.ordinal(), table);
      (new DelegatingCellEditor(TagElementColumn.InitValue.ordinal(), table)).setMinClickCount(2);
      // The chooser is stored under the TableColumnChooser client property before
      // TableColumnChooser.install is called.
      SortFilterColumnChooser columnChooser = new SortFilterColumnChooser(this, (int[])null, (int[])null, true, false);
      SortFilterColumnChooser.hideColumn(this, TagElementColumn.SysId.ordinal());
      this.putClientProperty("TableColumnChooser", columnChooser);
      TableColumnChooser.install(this);
      this.addMouseListener(new PopupTriggerAdapter(this));
      TableUtils.autoResizeAllColumns(this);
   }

   @Override
   public final Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
      Component component = super.prepareRenderer(renderer, row, column);
      Object actualRenderer = component instanceof TreeExpandablePanel?((TreeExpandablePanel)component).getActualRenderer():component;
      // Skipped while printing, so printed output carries no focus highlight.
      if(!this.isPaintingForPrint()) {
         int leadColumn = column;
         int leadRow = row;
         ConfigTable table = this;
         boolean isLeadRow = table.selectionModel.getLeadSelectionIndex() == leadRow;
         boolean isLeadColumn = table.columnModel.getSelectionModel().getLeadSelectionIndex() == leadColumn;
         boolean isFocusedLeadCell;
         // Both lead indexes must match and the table must own focus; with lead row 3 and lead
         // column 1, only cell (3,1) is brightened.
         if((isFocusedLeadCell = isLeadRow && isLeadColumn && table.isFocusOwner())) {
            ((Component)actualRenderer).setBackground(this.getSelectionBackground().brighter());
         }
      }

      return component;
   }

   /**
    * The empty body makes every scroll request to this table do nothing, including those JTable
    * issues itself when selection changes with autoscrolling on.
    */
   @Override
   public final void scrollRectToVisible(Rectangle rectangle) {
   }

   // Resolves the cell under the mouse; the results are not used.
   static void locateCell(ConfigTable table, MouseEvent event) {
      MouseEvent mouseEvent = event;
      ConfigTable configTable = table;
      Point point = mouseEvent.getPoint();
      int rowAtPoint = configTable.rowAtPoint(point);
      configTable.columnAtPoint(point);
      configTable.convertColumnIndexToModel(configTable.columnAtPoint(point));
      configTable.getActualRowAt(rowAtPoint);
   }
}
