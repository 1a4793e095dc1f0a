package unnamed;

import com.renlalio.common.model.tag.AdcTagList;

import javax.swing.SwingUtilities;

/**
 * Represents a Tag monitor that displays the status of its tags.
 */
final class RungTagMonitor implements  TagListListener {
  int groupId = 0,slotId = 0;
  boolean running = false;
  AdcTagList tagList;

  private boolean resumeRequested = false;
  final ComponentPanel owner;


  /**
   * Constructs the monitor for the specified panel.
   * @param rp  the panel whose tags are monitored
   */
  RungTagMonitor(ComponentPanel rp) {
    // The id byte is ignored, and the group and slot both start at 0.
    this(rp, (byte)0);
  }

  /**
   * Constructs the monitor for the specified panel.
   * @param rp  the panel whose tags are monitored
   * @param id  unused
   */
  private RungTagMonitor(ComponentPanel rp, byte id) {
    super();
    owner = rp;
    groupId = 0;
    slotId = 0;
    running = false;
    resumeRequested = false;
  }

  /**
   * Starts continuous monitoring.
   */
  public final void start() {
    // The running flag keeps a second collector thread from starting. With the defaults the thread
    // is named "Monitor 0-0".
    if (running == false) {
      // The collector reads the rungs from groupId to slotId: up to the task's last rung.
      slotId = owner.getProgram().sizeOfRungs() - 1;
      RungTagCollector collector = new RungTagCollector(this,
        owner.getProgram(), this, groupId, slotId);
      new Thread(collector, "Monitor " + groupId+"-"+slotId).start();
      running = true;
    }
  }

  /**
   * Stops continuous monitoring.
   */
  public final void stop() {
    // A stop also drops a resume that a suspend left pending.
    resumeRequested = false;
    if (running == true) {
      try {
        // Turning monitoring off is queued on the event thread only when the tag list has tags.
        if ((tagList != null) && (tagList.sizeOfTags() > 0)) {
            SwingUtilities.invokeLater(new MonitorToggleTask(
              WindowUtils.getMainFrame(), tagList, false, this));
           }
        // Cleared only when no exception occurs. On an exception the monitor stays marked running
        // and an error dialog is shown.
        running = false;
      }
      catch (Exception e) {
        AppLogger.logError(e);
        MessageDialog.showMessage(WindowUtils.getMainFrame(),
          ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
          "STOP_MONITOR_ERROR"), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "ERROR"));
      }
    }
  }

  /**
   * Suspends monitoring.  Will not resume unless already running.
   */
  public final void suspend() {
    // Remembers whether monitoring was running, so resume restarts only in that case.
    boolean wasRunning = running;
    stop();
    resumeRequested = wasRunning;
  }

  /**
   * Resumes monitoring if previously running.
   */
  public final void resume() {
      // Restarts only when suspended while running, now stopped, and online. The request is
      // cleared either way, so a resume while offline is dropped.
      if (isResumable() && SystemState.isOnline()) {
      // clear out and reset the tag list
      owner.resetTagList();
      start();
      }
    resumeRequested = false;
  }

  /**
   * Tests if the monitor is resumable.
   * @return boolean true if the monitor is resumable
   */
  public final boolean isResumable() {
    boolean rc = false;
    if ((running == false) && (resumeRequested == true)) {
      rc = true;
    }
    return rc;
  }

  //
  // Implementation of Interface: TagListListener
  //

  /**
   * Handles an updated tag list.
   *
   * @param tagList the updated tag list
   */
  @Override
  public final void handleTagList(AdcTagList tagList) {
    // The parameter shadows the field, which is not updated here. A repaint is queued only for a
    // non-empty list.
    if ((tagList != null) && (tagList.sizeOfTags() > 0)) {
     SwingUtilities.invokeLater(new ComponentRepainter(this));
    }
  }
}
