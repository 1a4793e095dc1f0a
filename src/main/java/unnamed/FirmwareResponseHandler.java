/*
 * Handles each reply of the firmware check for the thread's dialog. Every reply is passed to the
 * dialog's retentive copy dialog, and then the dialog either closes with its error text or moves
 * on to the project transfer.
 */
package unnamed;

final class FirmwareResponseHandler implements ValueChangeListener {
  private FirmwareCheckThread thread;
  
  FirmwareResponseHandler(FirmwareCheckThread thread)
  {
    this.thread = thread;
  }
  
  public final void onValueChanged(Object caller, FtpTransferReplyData data)
  {
    int status = data.status;
    // Statuses 0, 13 and 802 let the check go on; any other status ends the dialog.
    if ((status != 0) && (status != 13) && (status != 802))
    {
      this.thread.dialog.reportError((Object) this.thread.dialog.errorText);
      this.thread.dialog.retentiveDialog.onValueChanged(caller, data);
      this.thread.dialog.dispose();
    }
    else
    {
      this.thread.dialog.retentiveDialog.onValueChanged(caller, data);
      if (this.thread.dialog.retentiveDialog.cancelled)
      {
        this.thread.dialog.reportError((Object) this.thread.dialog.errorText);
        this.thread.dialog.dispose();
      }
      else if (status != 13)
      {
        // Reached only for status 0 or 802, since a status 13 reply is just forwarded. With no
        // valid tags chosen, the transfer starts directly.
        this.thread.dialog.tags = this.thread.dialog.retentiveDialog.getValidTags();
        if ((this.thread.dialog.tags == null) || (this.thread.dialog.tags.isEmpty()))
        {
          this.thread.dialog.complete();
        }
        else
        {
          // When the state reads 0, the status task takes over the next step. Otherwise the values
          // are read now, and the transfer starts only if that read succeeded.
          if (PlcManager.getStateOrIdle() == 0)
          {
            this.thread.dialog.statusTask = new PlcStatusRequestTask(this.thread.dialog);
            this.thread.dialog.statusTask.run();
            return;
          }
          if (!this.thread.dialog.readValues()) {
            return;
          }
          this.thread.dialog.complete();
        }
      }
    }
  }
}
