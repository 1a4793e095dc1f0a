/*
 * Shows a modal dialog with a 7×2 read-only table of version information for a module. show()
 * starts a background run that sends a request for the group, base and slot location over the PLC
 * link, with this object as the reply listener, and then opens the dialog. The reply comes back
 * through onChanged, which dismisses the wait window and then either reports an error, asks the
 * user when a different module sits at that location, or passes the info to ModuleInfoTableUpdater
 * on the Swing event thread. The Close button disposes the dialog.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public final class ModuleInfoDialog implements OperationResultListener, ActionListener, Runnable {
   private BaseDialog dialog;
   JTable table;
   /**
    * Holds the two column header texts used for the table.
    */
   Vector rows;
   private WaitWindow busyDialog;
   private int groupNumber;
   private int baseNumber;
   private int slotNumber;
   /**
    * Expected module id. The ModuleType constructor leaves it 0, which turns off the mismatch
    * prompt in onChanged.
    */
   private int moduleId;

   public ModuleInfoDialog(AdcModule module, Window owner) {
      this.moduleId = module.getModuleId();
      this.groupNumber = PlcManager.getGroup().getGroupNumber();
      this.baseNumber = PlcManager.getChassis().getBaseNumber();
      this.slotNumber = PlcManager.getSlot().getSlotNumber();
      // A slot number of 0 is sent as 128.
      if(this.slotNumber == 0) {
         this.slotNumber = 128;
      }

      this.buildDialog(owner);
   }

   public ModuleInfoDialog(ModuleType moduleType, Window owner) {
      this.groupNumber = PlcManager.getGroup().getGroupNumber();
      this.baseNumber = PlcManager.getChassis().getBaseNumber();
      // The slot number comes straight from the module type value, with no 0 to 128 change.
      this.slotNumber = moduleType.getValue();
      this.buildDialog(owner);
   }

   public final void show() {
      (new Thread(this)).start();
      this.dialog.setVisible(true);
   }

   private void buildDialog(Window owner) {
      this.dialog = new BaseDialog(owner, ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_TITLE"), true);
      this.dialog.setResizable(false);
      this.rows = new Vector();
      this.rows.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_ITEM_COL"));
      this.rows.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_INFO_COL"));
      // Seven rows by two columns, left empty until the reply arrives.
      ReadOnlyTableModel model = new ReadOnlyTableModel(this, 7, 2);
      model.setColumnIdentifiers(this.rows);
      this.table = new JTable(model);
      this.table.setOpaque(true);
      this.table.setRowSelectionAllowed(false);
      this.table.setColumnSelectionAllowed(false);
      this.table.setCellSelectionEnabled(false);
      this.table.setFocusable(false);
      this.table.getTableHeader().setReorderingAllowed(false);
      this.table.getTableHeader().setResizingAllowed(false);
      JScrollPane scrollPane = new JScrollPane(this.table, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      this.dialog.getContentPane().add(scrollPane, "Center");
      Dimension preferredSize = this.table.getPreferredSize();
      // The viewport is twice the table's preferred width at the same height. For example, a
      // 150-pixel-wide table gets a 300-pixel viewport.
      Dimension viewportSize = new Dimension(preferredSize.width << 1, preferredSize.height);
      scrollPane.getViewport().setPreferredSize(viewportSize);
      JButton closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CLOSE"));
      closeButton.addActionListener(this);
      this.dialog.showWithButtons(closeButton);
      // Packing after the button is added sizes the dialog to its full contents.
      this.dialog.pack();
   }

   @Override
   public final void run() {
      Vector location = new Vector();
      location.add(Integer.valueOf(this.groupNumber));
      location.add(Integer.valueOf(this.baseNumber));
      location.add(Integer.valueOf(this.slotNumber));
      // The location vector is sent in the order group, base, slot, with operation code 32 and
      // this object as the listener for the result.
      PendingOperation request = new PendingOperation(PlcManager.getLink(), 32, location, this);
      // WaitWindow.create may return null, in which case no busy window is shown or dismissed.
      this.busyDialog = WaitWindow.create(this.dialog, ResourceUtil.getText("apps/uilabels/AdcModuleView", "GET_MOD_INFO_BUSY", PlcManager.getLink().getPlcName()));
      if(this.busyDialog != null) {
         this.busyDialog.show(false);
      }

      // The request is sent only after busyDialog is assigned, so onChanged can dismiss the wait
      // window.
      PlcConfigIo.dispatchOperation(request);
   }

   @Override
   public final void onChanged(Object source, ValueHolder result) {
      if(this.busyDialog != null) {
         this.busyDialog.dismiss();
      }

      // Status 1 means failure. Any other status is treated as success and its value is read as
      // ModuleVersionInfo.
      if(result.status == 1) {
         MessageDialog.showMessage(this.dialog, ResourceUtil.getText("apps/uilabels/AdcModuleView", "GET_MOD_INFO_ERROR"), ResourceUtil.getText("apps/uilabels/AdcModuleView", "ERROR"));
      } else {
         ModuleVersionInfo info;
         // A null value shows nothing, and the dialog stays open with an empty table.
         if((info = (ModuleVersionInfo)result.value) != null) {
            ModuleVersionInfo reported = info;
            int physicalModuleType = info.moduleType;
            // A different module sits at the location: ask before showing its info
            if(this.moduleId != 0 && physicalModuleType != this.moduleId) {
               int choice;
               // Any answer but OK, including closing the prompt, disposes the dialog without
               // filling the table.
               if((choice = JOptionPane.showConfirmDialog(this.dialog, new StringBuilder().append("A ").append(info.productCode).append(" module is at the physical location").append(".\nDo you want to display the physical module info?").toString(), "Module Info", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE)) != JOptionPane.OK_OPTION) {
                  this.dialog.dispose();
                  return;
               }
            }

            // The table is filled on the Swing event thread, since onChanged may run on another
            // thread.
            SwingUtilities.invokeLater(new ModuleInfoTableUpdater(this, info));
         }
      }

   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // The Close button disposes the dialog, which returns control from the blocking setVisible
      // in show().
      this.dialog.dispose();
   }
}
