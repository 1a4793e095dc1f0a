/*
 * Singleton Swing action whose label, tooltip and icon come from resource lookups. When invoked,
 * it does nothing if checkNotBusy returns true. Otherwise it runs its work on a new
 * ActionEventThread.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action which handles event for file transfer to/from USB drive
 * to the PLC
 *
 */
public final class FileTransferPenDriveAction extends GuardedAction {

  /**
   * Created on the first getInstance call; synchronized creation gives all callers the same
   * object.
   */
  private static FileTransferPenDriveAction instance = null;

  public synchronized static FileTransferPenDriveAction getInstance() {
    if (instance == null) {
      instance = new FileTransferPenDriveAction();
    }
    return instance;
  }

  protected FileTransferPenDriveAction() {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PEN_DRIVE_MI"),
          new ImageIcon(ResourceUtil.loadImage("apps/images/transfer_proj_to_plc_usb.png")));
    putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PEN_DRIVE_MI"));
    putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PEN_DRIVE_TIP"));
  }

  @Override
  public final void perform(ActionEvent evt) {
    if (checkNotBusy()) {
      // When checkNotBusy reports true, the event is dropped without starting any work.
      return;
    }
    // The work runs on a separate thread, so perform returns immediately to the caller.
    new ActionEventThread(this, evt).start();
  }
}
