package unnamed;

import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Panel to perform tag selection.
 */
public final class TagSelectionPanel
      extends TagTypeEditorPanel
      implements RegistryChangeHandler, ListSelectionListener {

   /**
    * Lower table; its rows are the filler tags of the stage selected in the upper table, padded
    * with blank rows.
    */
   private DataTable   tagTable;
   private BufferedRowTableModel           tagModel;
   private JScrollPane        tagScrollPane;

   public TagSelectionPanel() {
      rows = new Vector();

      mainPanel = new JPanel(new GridBagLayout());
      tagTable = new DataTable();
      tagModel = new BufferedRowTableModel() ;
      tagModel.setColumnIdentifiers(
         ArrayUtil.toVector(TagnameRow.getStageColumnNames(2)));
      // Starts with 15 blank rows; every later reset in valueChanged uses 20.
      tagModel.setRows(TagnameRow.createEmptyRows(15));
      tagTable.setModel(tagModel);
      // Kept unsorted: findRowIndex finds a row by view index and handleChange then edits the
      // model at that same index, which assumes the two orders match.
      tagTable.setSortable(false);
      // Columns 2 and 3 form one group and column 1 the other, passed to setFrozenColumns in that
      // order.
      ArrayList joinList = new ArrayList();
      joinList.add(new Integer(1));
      ArrayList joinList2 = new ArrayList();
      joinList2.add(new Integer(2));
      joinList2.add(new Integer(3));
      tagTable.setFrozenColumns(joinList2, joinList);
      TrackingColumnModel scm = (TrackingColumnModel)tagTable.getColumnModel();
      scm.setVisibleRange(0, 5);
      ModBusRenderer mbr = new ModBusRenderer();
      // Columns 4 and 5 share a single ModBusRenderer instance.
      TableColumn colTwo = scm.getColumn(4);
      colTwo.setCellRenderer(mbr);
      TableColumn colThree = scm.getColumn(5);
      colThree.setCellRenderer(mbr);
      
      tagTable.setRowHeight(16);
      tagTable.setIntercellSpacing(new Dimension(1, 1));
      JTableHeader th = tagTable.getTableHeader();
      ((DefaultTableCellRenderer)th.getDefaultRenderer()).setFont(tableFont);

      tagTable.setRowSelectionAllowed(true);
      ListSelectionModel rowSM = tagTable.getSelectionModel();
      // Users may select one contiguous block of rows, not scattered rows.
      rowSM.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
   }

   @Override
   public final void initialize(int viewType, Vector tagList,
                               SpinnerNumberModel fifoModel,
                               ElementListener cp) {
      dataType = viewType;
      tags = tagList;
      spinnerModel = fifoModel;
      // Caps the caller's spinner model itself at 100, so the limit holds wherever that model is
      // used.
      spinnerModel.setMaximum(new Integer(100));
      tagContext = cp;

      setupTable(dataType);
      // Listens on the upper table, so valueChanged fires for stage selections; table is
      // dereferenced here, so setupTable must have produced it.
      table.getSelectionModel().addListSelectionListener(this);
      tagTable.setDefaultRenderer(Boolean.class, booleanRenderer);
      tagTable.setDefaultRenderer(AdcBoolean.class, booleanRenderer);
      tagTable.setDefaultRenderer(Object.class, cellRenderer);
      tagTable.setDefaultRenderer(Number.class, cellRenderer);
      JCheckBox chkbox = new JCheckBox();
      chkbox.setHorizontalAlignment(SwingConstants.CENTER);
      chkbox.setTransferHandler(transferHandler);
      // One editor serves both Boolean and AdcBoolean cells, and this panel is told when an edit
      // stops or is cancelled.
      CheckBoxCellEditor chk = new CheckBoxCellEditor(chkbox);
      chk.addCellEditorListener(this);
      tagTable.setDefaultEditor(Boolean.class, chk);
      tagTable.setDefaultEditor(AdcBoolean.class, chk);

      scrollPane = new JScrollPane(table,
                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      table.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      mainPanel.setLayout(new GridBagLayout());
      // Four grid rows: upper header, upper scroll pane with weighty 0.7, lower header, lower
      // scroll pane with 0.3; the headers keep weight 0, so extra height splits 70/30 between the
      // two scroll panes.
      GridBagConstraints c = new GridBagConstraints();
      c.gridy = 0;
      c.gridx = 0;
      c.weightx = 1.0;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.BOTH;
      c.gridheight = 1;
      mainPanel.add(table.getTableHeader(), c);
      c.gridy++;
      c.weighty = 0.7;
      mainPanel.add(scrollPane, c);
      c.gridy++;
      c.weighty = 0.0;

      tagScrollPane = new JScrollPane(tagTable,
                                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      tagTable.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

      mainPanel.add(tagTable.getTableHeader(), c);
      c.gridy++;
      c.weighty = 0.3;

      mainPanel.add(tagScrollPane, c);
      c.weighty = 0.0;

      createButtonPanel();
      createEditPanel();
      // Rows are sorted before populateRows, so the upper table shows them in sortTags order.
      rows = sortTags(tags);

      populateRows(rows);

      //register for event notification
      ListenerRegistry.addListener(42, this);
      // Subscribes to the two event IDs, 42 and 37, that handleChange acts on.
      ListenerRegistry.addListener(37, this);
   }

   @Override
   public final BaseAction createDeleteAction() {
      return null;
   }

   /**
    * Display fillers corresponding to some stages.
    * @param lse event source information.
    */
   @Override
   public final void valueChanged(ListSelectionEvent lse) {

      // Skips intermediate events while the selection is still moving, so the lower table is
      // rebuilt once per finished change.
      if (!lse.getValueIsAdjusting()) {
         if (lse.getSource() == table.getSelectionModel()) {
            int row = table.getSelectedRow();
            // -1 means no selection; that case, and rows without the marker, reset the lower table
            // to 20 blank rows.
            if (row > -1) {
               String prefix =
                  String.valueOf(tableModel.getValueAt(row, 0));
               if (prefix.endsWith("  \u229E ")) {
                  String toTest = prefix.substring(0, prefix.indexOf("  \u229E "));
                  AdcStage st = StageFinder.findStage(
                        ProjectState.getProject().getStages(),
                        toTest);
                  int stageType = st.getStageType();
                  // Other stage types leave the lower table as it was.
                  if (stageType == 2) {
                     // find tags and add to tag list in proper order.
                     Vector rungList = TagUtils.filterTagsByType(
                        (Collection)ProjectState.getProject().getTags(),
                        4);
                     Vector rungFillers = new Vector();
                     // Keeps type-4 tags that are AdcTag instances whose system ID starts with the
                     // stage name.
                     for (Iterator it = rungList.iterator(); it.hasNext(); ) {
                        AdcAbstractTag tag = (AdcAbstractTag)it.next();
                        if (tag instanceof AdcTag &&
                              ((AdcTag)tag).getSystemId().startsWith(toTest)) {
                           rungFillers.add(tag);
                        }
                     }
                     Collections.sort(rungFillers, new TagSystemIdComparator(this));
                     Vector pad = TagnameRow.fromTags(rungFillers);
                     int size = pad.size();
                     // Pads to at least 20 rows: 7 fillers get 13 blank rows, while 25 fillers
                     // stay at 25.
                     if (size < 20) {
                        pad.addAll(TagnameRow.createEmptyRows(20 - size));
                     }
                     tagModel.setRows(pad);
                  }
               }
               else {
                  tagModel.setRows(TagnameRow.createEmptyRows(20));
               }
            }
            else {
               tagModel.setRows(TagnameRow.createEmptyRows(20));
            }
         }
      }
   }

   /**
    * Scans column 0 top-down for an exact system-ID match and stops at the first hit; returns -1
    * if nothing matches or the table is empty.
    */
   private int findRowIndex(String systemId) {
      int selRow = -1;

      int rowCount = tagTable.getRowCount();
      for (int i = 0; i < rowCount && selRow == -1; i++) {
         if (systemId.equals(tagTable.getValueAt(i, 0))) {
            selRow = i;
         }
      }
      return selRow;
   }

   /**
    * Update the GUI based on tag and stage events.
    * @param originator object where the change occured.
    * @param eventID the type of event
    * @param property property that the change affected.
    * @param newValue the property's new value.
    */
   @Override
   public final void handleChange(Object originator, int eventID,
                                  Object property,
                                  Object newValue) {
      // Property values are compared as Integer objects: 3 adds, 12 removes and 5 renames a filler
      // row; any other property of a filler tag is ignored.
      if (eventID == 42) {
         // Tags with a dotted system ID are fillers and handled here.
         AdcTag tag = (AdcTag)originator;
         // Only the first dot counts: "S1.4" yields index 4 and inserts at row 4, while "S1.2.3"
         // leaves "2.3", which fails to parse.
         int dotIndex = tag.getSystemId().indexOf(".");
         if (dotIndex > -1) {
            if (property.equals(new Integer(3))) {
               // Add filler.
               String prefix = tag.getSystemId().substring(dotIndex + 1);

               try {
                  // Non-numeric text after the dot throws here. The error is logged and no row is
                  // added. An index past the last row appends.
                  int index = Integer.parseInt(prefix);
                  TagnameRow newRow = TagnameRow.fromTag(tag);
                  // Index 99, or index 1 on an empty table, appends at the end instead of inserting.
                  if ((index == 1 && tagModel.getRowCount() == 0) || index == 99) {
                     tagModel.addRow(newRow);
                  }
                  else {
                     tagModel.insertRow(index, newRow);
                  }
               }
               catch (Exception ex) {
                  AppLogger.logError(ex);
               }
            }
            else if (property.equals(new Integer(12))) {
               // Remove filler.
               int selRow = findRowIndex(tag.getSystemId());
               // -1 means no row shows this system ID, and the event is ignored.
               if (selRow > -1) {
                  tagModel.removeRowAt(selRow);
               }
            }
            else if (property.equals(new Integer(5))) {
               // update filler.
               int selRow = findRowIndex(tag.getSystemId());
               if (selRow > -1) {
                  // Column 1 holds the tag name; the row itself was located by system ID in column
                  // 0.
                  tagModel.setValueAt(tag.getTagName(), selRow, 1);
               }
            }
         }
         else {
            super.handleChange(originator, eventID, property, newValue);
         }
      }
      else if (eventID == 37 && property.equals(
            new Integer(8))) {
         // find any rows to move.
         AdcStage s = (AdcStage)originator;
         // Event 37 with property 8 carries a stage; its system ID is used both to find the row
         // and to look up a tag in tags.
         String tagRef = s.getStageSystemId();
         int row = findRowByPrefix(tagRef);
         AdcTag tag;
         // The tag lookup runs only when a row was found; both must succeed before setRowValue
         // rewrites that row.
         if (row > -1 && (tag = TagUtils.findTagBySysId(tags, tagRef)) != null) {
            setRowValue(tag, row);
         }
      }
   }
}
