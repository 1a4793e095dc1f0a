/*
 * Keeps one shared record per main window: the attached PLC, its project link, the selected group,
 * chassis and slot, the project identity and security. Static methods reach the record by looking
 * it up through the current main frame. An AdcPlcState holds the run state, switch position,
 * discovery state and dirty flags, and this manager listens to it, turning property changes into
 * allowed-mode settings and events sent through ListenerRegistry. setLink subscribes the manager
 * to the link's heartbeat handler. The handler's handle callbacks, matched by MAC address, drive
 * the state and switch position, while a null status or disconnect releases the link and resets
 * the state.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcPlcState;
import com.renlalio.common.model.plc.AdcPlcState$Forced;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.security.AdcUserAccountList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Class: PlcManager Holds the current PLC, its project link, the selected
 * group, chassis and slot and the PLC state, one instance per main frame.
 */
public final class PlcManager implements ResultHandler, PropertyChangeListener {
  /**
   * Starts with no PLC and a fresh state object; registering as that state's listener is what lets
   * propertyChange react to changes made through the static setters.
   */
  private PlcManager() {
    this.plc = null;
    this.plcState = new AdcPlcState();
    this.plcState.addPropertyChangeListener(this);
  }

  /**
   * Shared by all windows: a link maps to TRUE once attachPlc ran while it was current, and to
   * FALSE when setLink first saw it; releaseLink removes the entry.
   */
  private static transient HashMap linkStates = null;

  /**
   * Maps each main frame to its manager and is filled lazily by getInstance.
   */
  private static transient HashMap instances = null;

  private transient AdcPlc plc;

  private transient AdcProjectLink link;

  /**
   * Last system mode seen by handle; a report changes state only when its mode differs from this
   * value.
   */
  private transient int lastEventType = 0;

  private transient AdcPlcState plcState;

  private transient AdcBaseGroup group;

  private transient AdcBaseGroup secondaryGroup;

  private transient AdcBaseChassis chassis;

  private transient AdcSlot slot;

  private transient String projectName = null;

  private transient int projectRevision = 0;

  /**
   * Project magic number of the PLC; applyProject compares its upper 32 bits with the loaded
   * project's magic number.
   */
  private transient long magicNumber = 0;

  private transient AdcProjectSecurity security = null;

  static {

    PlcManager.instances = new HashMap();
    PlcManager.linkStates = new HashMap();

  }

  /**
   * Method: attachPlc Assigns an AdcPlc to the system.
   * 
   * @param newPlc
   *          The PLC to assign.
   */
  public static void attachPlc(final AdcPlc newPlc) {
    final PlcManager nextPlcManager = PlcManager.getInstance();

    if (newPlc != null) // if they send in a null, we assume that we're simply
    // marking the plc as not being present.
    {
      nextPlcManager.assignPlc(newPlc);

      // The current link, possibly null, is marked TRUE, and setLink adds FALSE only for links not
      // yet in the map, so this mark stays until releaseLink.
      PlcManager.linkStates.put(nextPlcManager.link, Boolean.TRUE);

      // Discovery 2 makes propertyChange dispatch event 33 with value 1, while the 0 set in the
      // else branch dispatches value 2.
      nextPlcManager.plcState.setDiscoveredState(2);
    }
    else if (PlcManager.getInstance().plc != null) {
      nextPlcManager.plcState.setDiscoveredState(0);
    }

  }

  /**
   * Method: disconnect Releases the current link.
   * 
   * @return true if a link was released
   */
  public static boolean disconnect() {
    boolean success = false;
    final PlcManager manager = PlcManager.getInstance();

    if (manager != null) {
      // Returns false when no link is set, because releaseLink changes nothing then.
      success = manager.releaseLink();
    }

    return success;
  }

  /**
   * Static Method: getInstance
   * 
   * @return the instance for the main frame, created on first use
   */
  private static PlcManager getInstance() {
    // The key is the current main frame, so different main windows get separate records; a null
    // frame is a legal HashMap key and gets its own record.
    final JFrame f = WindowUtils.getMainFrame();
    PlcManager manager;

    manager = (PlcManager) PlcManager.instances.get(f);
    if (manager == null) {
      manager = new PlcManager();

      PlcManager.instances.put(f, manager);
    }

    return manager;
  }

  public static AdcPlc getPlc() {
    return PlcManager.getInstance().plc;
  }

  public static int getState() {
    return PlcManager.getInstance().plcState.getState();
  }

  public static int getSwitchPos() {
    return PlcManager.getInstance().plcState.getSwitchPos();
  }

  public static int getDiscoveredState() {
    return PlcManager.getInstance().plcState.getDiscoveredState();
  }

  public static int getStateOrIdle() {
    final PlcManager manager = PlcManager.getInstance();
    int result;

    // Reports 3 instead of the stored state while no PLC is assigned; releaseLink also sets state
    // 3, so callers see the same value before attach and after release.
    if (manager.plc == null) {
      result = 3;
    }
    else {
      result = PlcManager.getInstance().plcState.getState();
    }

    return result;
  }

  public static AdcProjectLink getLink() {
    return PlcManager.getInstance().link;
  }

  public static AdcBaseGroup getGroup() {
    return PlcManager.getInstance().group;
  }

  public static AdcBaseChassis getChassis() {
    return PlcManager.getInstance().chassis;
  }

  public static AdcSlot getSlot() {
    return PlcManager.getInstance().slot;
  }

  public static AdcBaseGroup getSecondaryGroup() {
    return PlcManager.getInstance().secondaryGroup;
  }

  public static boolean setPlc(final AdcPlc newPlc) {
    final PlcManager manager = PlcManager.getInstance();

    boolean success;

    // assignPlc always returns true, and a null PLC is replaced by an empty AdcPlc rather than
    // stored as null.
    success = manager.assignPlc(newPlc);

    return success;
  }

  public static boolean setLink(final AdcProjectLink newLink) {
    final PlcManager manager = PlcManager.getInstance();
    OperandSet entry;

    manager.link = newLink;

    SystemSettings.setProjectLink(newLink);

    // A link seen for the first time is recorded as FALSE, and this manager subscribes to its
    // heartbeat handler so that handle receives its status reports; links already in linkStates
    // skip both steps.
    if ((manager.link != null) && !PlcManager.linkStates.containsKey(manager.link)) {
      PlcManager.linkStates.put(manager.link, Boolean.FALSE);

      // findEntry has to return an entry for the link, because its handler is used without a null
      // check.
      entry = HeartbeatQueue.getInstance().findEntry(newLink);
      entry.handler.addListener(manager);

      SystemState.setOnline(true);
    }

    // Keeps the PLC id equal to the link's MAC address; assignPlc applies the same rule when the
    // PLC is set after the link.
    if ((manager.plc != null) && (manager.link != null)) {
      manager.plc.setPlcId(manager.link.getMacAddress());
    }

    return true;
  }

  public static boolean setGroup(final AdcBaseGroup newGroup) {
    final PlcManager manager = PlcManager.getInstance();

    manager.group = newGroup;

    final Vector groupChassis = newGroup != null ? newGroup.getChassis()
        : null;

    if (groupChassis != null) {
      AdcBaseChassis chassis = null;
      final Iterator iter = groupChassis.iterator();

      // Takes the first element of the group's chassis list that is an AdcBaseChassis and skips
      // other element types; a null group, a null list or a list with no such element leaves
      // chassis null.
      while (iter.hasNext() && (chassis == null)) {
        final Object next = iter.next();

        if (next instanceof AdcBaseChassis) {
          chassis = (AdcBaseChassis) next;
        }
      }

      manager.chassis = chassis;
    }
    else {
      manager.chassis = null;
    }

    return true;
  }

  public static boolean setSecondaryGroup(final AdcBaseGroup newGroup) {
    final PlcManager manager = PlcManager.getInstance();

    manager.secondaryGroup = newGroup;

    final Vector groupChassis = newGroup != null ? newGroup.getChassis()
        : null;

    if (groupChassis != null) {
      AdcBaseChassis chassis = null;
      final Iterator iter = groupChassis.iterator();

      while (iter.hasNext() && (chassis == null)) {
        final Object next = iter.next();

        if (next instanceof AdcBaseChassis) {
          chassis = (AdcBaseChassis) next;
        }
      }
    }

    return true;
  }

  public static boolean setChassis(final AdcBaseChassis newChassis) {
    final PlcManager manager = PlcManager.getInstance();

    // Replaces the chassis derived by setGroup until setGroup is called again.
    manager.chassis = newChassis;

    return true;
  }

  public static boolean resetChassis(final AdcBaseChassis newChassis) {

    PlcManager.getInstance();
    return true;
  }

  public static boolean setSlot(final AdcSlot newSlot) {
    final PlcManager manager = PlcManager.getInstance();

    manager.slot = newSlot;

    return true;
  }

  public static void setProjectName(final String newProjectName) {
    final PlcManager manager = PlcManager.getInstance();

    // The name and revision are passed, together with the magic number, to isIdentical in
    // applyProject to decide whether a loaded project matches the PLC.
    manager.projectName = newProjectName;
  }

  public static void setProjectRevision(final int newProjectRevision) {
    final PlcManager manager = PlcManager.getInstance();

    manager.projectRevision = newProjectRevision;
  }

  public static long getMagicNumber() {
    final PlcManager manager = PlcManager.getInstance();
    return manager.magicNumber;
  }

  public static void setMagicNumber(final long newNumber) {
    final PlcManager manager = PlcManager.getInstance();

    manager.magicNumber = newNumber;
  }

  public static AdcProjectSecurity getSecurity() {
    final PlcManager manager = PlcManager.getInstance();

    return manager.security;
  }

  public static void setSecurity(final AdcProjectSecurity newSecurity) {
    final PlcManager manager = PlcManager.getInstance();

    manager.security = newSecurity;
  }

  /**
   * Method: applyProject Updates the allowed modes for a newly loaded project
   * while a link is present. If there is no project, or the project differs
   * from the one recorded for the PLC, a ProjectCopyPrompt is scheduled when
   * user accounts are known.
   * 
   * @param newProject
   *          The newly loaded project.
   */
  public static void applyProject(final AdcProject newProject) {
    final PlcManager manager = PlcManager.getInstance();
    final AdcProjectLink link = PlcManager.getLink();

    if (link != null) {
      // A link whose scan library version differs from this program's makes the project invalid
      // for the mode update below.
      final boolean scanLibMismatch = link.getScanLibVersion() != VersionInfo
          .getScanLibVersion().getIntValue();
      boolean valid = true;

      final AdcUserAccountList authList = ProjectState.getUserAccounts();
      // With no user accounts the sizes are null, which makes valid false and also suppresses the
      // copy prompt further down.
      final Vector authListSizes = authList == null ? null : authList
          .getRtMemSizes();

      // user account memory sizes must be present
      valid = authListSizes != null;

      // libs must be consistent too
      valid = valid && !scanLibMismatch;

      boolean systemLoadMode;
      final PlcManager PlcMgr = PlcManager.getInstance();
      boolean newProjectIsIdentical = true;
      // Example: magic numbers 0x0000000500000001 and 0x0000000500000007 differ but share the
      // upper half 5, so valid stays true; an upper half of 6 against 5, or either magic being 0,
      // makes it false.
      if ((newProject != null)
          && !newProject.isIdentical(PlcMgr.projectName,
              PlcMgr.projectRevision, PlcManager.getMagicNumber())) {
        final long projMagic = newProject.getMagicNum();
        final long stateMagic = PlcManager.getMagicNumber();

        newProjectIsIdentical = false;
        valid = valid && (projMagic != 0) && (stateMagic != 0)
            && ((projMagic >> 32) == (stateMagic >> 32));
      }

      // a missing or differing project needs the load mode
      if ((newProject == null) || !newProjectIsIdentical) {
        systemLoadMode = true;
      }
      else {
        systemLoadMode = false;
      }

      // valid false makes updateModes set RuntimeDirty true; the disposition is 1 when a project
      // is missing or differs and 2 otherwise.
      PlcManager.updateModes(valid, systemLoadMode ? 1 : 2);

      if (systemLoadMode) {
        if (authList != null) {
          // The prompt runs later through invokeLater and receives newProject, which may be null.
          SwingUtilities.invokeLater(new ProjectCopyPrompt(manager, newProject));
        }
      }
    }
  }

  public static void addPropertyChangeListener(
      final PropertyChangeListener listener) {
    final PlcManager manager = PlcManager.getInstance();

    manager.plcState.addPropertyChangeListener(listener);
  }

  public static void removePropertyChangeListener(
      final PropertyChangeListener listener) {
    final PlcManager manager = PlcManager.getInstance();

    manager.plcState.removePropertyChangeListener(listener);
  }

  /**
   * Method: startRun This method updates the state of the system when start run
   * has been selected.
   */
  public static void startRun() {
    PlcManager.getInstance();
    final MessageMonitor msgMonitor = (MessageMonitor) MessageMonitor
        .getInstance();

    // Bypass is true while running, and stopRun sets it back to false.
    msgMonitor.setBypass(true);

    // When isInDev holds, the data-view series are cleared; otherwise every connect-button
    // connection is closed, and stopRun answers each branch with a refresh.
    if (SystemSettings.isInDev()) {
      final DataView2Panel panel = (DataView2Panel) DataView2Panel.getInstance();

      if (panel != null) {
        DataView2Panel.clearAllSeries();
      }
    }
    else {
      final ConnectButton mgr = ConnectButton
          .getInstance();

      if (mgr != null) {
        ConnectButton.closeAll();
      }
    }

    final PidTuningFrame pid = (PidTuningFrame) PidTuningFrame.getInstance();

    if (pid != null) {
      // The PID tuning panel is released here and resumed in stopRun.
      PidTuningFrame.releasePanel();
    }

    // enumerate editors and perform state-specific adjustment
    final MainFrame frame = MainFrame.getInstance();
    // MainFrame.getInstance and its workspace must be non-null, since neither is checked.
    final Vector<TaskEditorPanel> editors = frame.workspace.getEditors();
    Iterator<TaskEditorPanel> iter = editors.iterator();

    while (iter.hasNext()) {
      final TaskEditorPanel editor = iter.next();
      // Each open task editor is reset for the run, while stopRun calls updateStatus on each one
      // instead.
      editor.reset();
    }
  }

  /**
   * Method: stopRun This method updates the state of the system when stop run
   * has been selected.
   */
  public static void stopRun() {
    PlcManager.getInstance();
    final MessageMonitor msgMonitor = (MessageMonitor) MessageMonitor
        .getInstance();

    msgMonitor.setBypass(false);

    if (SystemSettings.isInDev()) {
      final DataView2Panel panel = (DataView2Panel) DataView2Panel.getInstance();

      if (panel != null) {
        DataView2Panel.refreshView();
      }
    }
    else {
      final ConnectButton mgr = ConnectButton
          .getInstance();

      if (mgr != null) {
        ConnectButton.refresh();
      }
    }

    final PidTuningFrame pid = (PidTuningFrame) PidTuningFrame.getInstance();

    if (pid != null) {
      PidTuningFrame.resumePanel();
    }

    // enumerate editors and perform state-specific adjustment
    final MainFrame frame = MainFrame.getInstance();
    final Vector<TaskEditorPanel> editors = frame.workspace.getEditors();
    Iterator<TaskEditorPanel> iter = editors.iterator();

    while (iter.hasNext()) {
      final TaskEditorPanel editor = iter.next();
      editor.updateStatus();
    }
  }

  public static void updateModes(final boolean notLoadingCompletely,
      final int disposition) {
    final PlcManager manager = PlcManager.getInstance();

    // Monitor permission is cleared first; if setting RuntimeDirty fires a change, propertyChange
    // then overwrites both the runtime and the monitor permissions.
    AdcAllowedModes.SetMonitorAllowed(0);
    manager.plcState.setRuntimeDirty(!notLoadingCompletely);

    // Event 53 carries the disposition to the listeners.
    ListenerRegistry.dispatchOnEdt(manager, 53, Integer.valueOf(disposition));
  }

  @Override
  public final void handle(final Object regObj, final SystemEventStatus status) {
    final String incomingMac = PlcManager.getMacOf(regObj);
    final String currentMac = PlcManager.getMacOf(this.link);
    int newState;

    // Reports for another MAC address, or reports where either MAC address is unknown, are
    // ignored; compareTo makes the match exact and case-sensitive.
    if ((incomingMac != null) && (currentMac != null)
        && (currentMac.compareTo(incomingMac) == 0)) {

      // A null status from the matching link releases it, which also resets the state to 3 and
      // sets the forced flag to INIT.
      if (status == null) {
        this.releaseLink();
      }
      else {
        final int newMode = status.systemMode;

        // Only a change of system mode updates the state. For example, 65 followed by 65 updates
        // once, and a later 69 sets state 2. Modes other than 0, 65, 66 and 69 still update
        // lastEventType, start the forced-state task and dispatch event 56, but leave the state as
        // it is.
        if (newMode != this.lastEventType) {
          this.lastEventType = newMode;

          switch (newMode) {
          case 0:
            PlcManager.setState(3);
            break;

          case 65:
            PlcManager.setState(1);
            break;

          case 66:
            PlcManager.setState(0);
            break;

          case 69:
            PlcManager.setState(2);
            break;
          }

          // Each mode change starts its own new thread for DelayedForcedStateTask.
          final Thread delayedForcedStateTask = new Thread(
              new DelayedForcedStateTask());
          delayedForcedStateTask.start();

          ListenerRegistry.dispatchOnEdt(this, 56, Integer.valueOf(2));
        }

        // Bit 0x100 of eventModes selects the switch position, clear giving 1 and set giving 0;
        // for example, 0x0104 gives 0. This runs on every matching report, not only on mode
        // changes.
        newState = status.eventModes & 0x100;

        if (newState == 0) {
          PlcManager.setSwitchPos(1);
        }
        else {
          PlcManager.setSwitchPos(0);
        }
      }
    }
  }

  private boolean assignPlc(final AdcPlc newPlc) {
    boolean success = true;

    // After this line plc is non-null, and the state object points at the same PLC.
    this.plc = (newPlc != null) ? newPlc : new AdcPlc();
    this.plcState.setPlc(this.plc);

    if (this.link != null) {
      this.plc.setPlcId(this.link.getMacAddress());
    }

    return success;
  }

  private boolean releaseLink() {
    OperandSet entry;
    HeartbeatThread hb;
    boolean result = false;

    // Order: remove the link from linkStates, detach and stop its heartbeat, drop its cached
    // configuration, then go offline and reset the mode, state and forced flag.
    if (this.link != null) {
      PlcManager.linkStates.remove(this.link);

      entry = HeartbeatQueue.getInstance().findEntry(this.link);
      hb = entry.handler;
      hb.removeListener(this);

      hb.stop();

      {
        result = true;
        final AdcProjectLink releasingLink = this.link;

        PlcConfigIo.releaseLinkCache(releasingLink);
      }

      this.link = null;
      SystemSettings.setProjectLink(null);

      SystemState.setOnline(false);

      if (this.plc != null) {
        // Discovery 0 makes propertyChange dispatch event 33 with value 2.
        this.plcState.setDiscoveredState(0);
      }

      if (AdcAllowedModes.IsEditAllowed() == 0) {
        SystemState.setMode(1);
      }
      else {
        SystemState.setMode(2);
      }

      // After the reset, the first report on a new link sets the state unless that report's mode
      // is 0.
      this.lastEventType = 0;
      PlcManager.setState(3);

      PlcManager.setForced(AdcPlcState$Forced.INIT);

    }

    return result;
  }

  /**
   * Only project links and PLCs with an Ethernet port yield a MAC address; any other object,
   * including null, yields null, which handle treats as no match.
   */
  private static String getMacOf(final Object regObj) {
    String result = null;

    if (regObj instanceof AdcProjectLink) {
      final AdcProjectLink link = (AdcProjectLink) regObj;

      result = link.getMacAddress();
    }
    else if (regObj instanceof AdcPlc) {
      final AdcPlc plc = (AdcPlc) regObj;
      final AdcEthernetPort port = plc.getEnetPort();

      if (port != null) {
        result = port.getMacAddress();
      }
    }

    return result;
  }

  public static void clearDirty() {
    final PlcManager mgr = PlcManager.getInstance();

    // Without a PLC nothing is cleared, not even RuntimeDirty.
    if (PlcManager.getPlc() != null) {
      PlcManager.getPlc().setDirty(false);
      mgr.plcState.setRuntimeDirty(false);
    }
  }

  /**
   * Method: isPlcSerialPort Tells whether the name is that of the PLC's RS-232
   * or RS-485 port.
   */
  public static boolean isPlcSerialPort(final String portName) {
    boolean result = false;
    final AdcPlc plc = PlcManager.getPlc();

    // Names are compared exactly with equals; a null name or no PLC gives false, and the RS-232
    // port is checked before the RS-485 port.
    if ((plc != null) && (portName != null)) {
      final AdcSerialPort rs232Port = plc.getRs232Port();
      final AdcSerialPort rs485Port = plc.getRs485Port();

      if ((rs232Port != null) && portName.equals(rs232Port.getName())) {
        result = true;
      }
      else if ((rs485Port != null) && portName.equals(rs485Port.getName())) {
        result = true;
      }
    }

    return result;
  }

  public static void markDirty() {
    final AdcPlc plc = PlcManager.getPlc();

    if (plc == null) {
      return;
    }

    final PlcManager mgr = PlcManager.getInstance();

    mgr.plcState.setRuntimeDirty(true);

    // Mode 3, which propertyChange sets on going online with a clean runtime, falls back to 1;
    // other modes are kept.
    switch (SystemState.getMode()) {
    case 3:
      SystemState.setMode(1);
      break;
    }

    // The project's major id is raised only on the change from clean to dirty, so repeated edits
    // count once until clearDirty; ProjectState.getProject must be non-null here.
    if (!PlcManager.getPlc().getDirty()) {
      ProjectState.getProject().incrMajorId();
    }

    PlcManager.getPlc().setDirty(true);

  }

  private static void setState(final int newState) {
    PlcManager.getInstance().plcState.setState(newState);
  }

  private static void setSwitchPos(final int newPos) {
    PlcManager.getInstance().plcState.setSwitchPos(newPos);
  }

  public static void setRuntimeDirty(final boolean newState) {
    PlcManager.getInstance().plcState.setRuntimeDirty(newState);
  }

  public static void markDiscovered(final int newState) {
    PlcManager.getInstance().plcState.setDiscoveredState(1);
  }

  public static void setForced(final AdcPlcState$Forced forced) {
    PlcManager.getInstance().plcState.setForced(forced);
  }

  @Override
  public final void propertyChange(final PropertyChangeEvent chunkage) {
    final AdcPlc plc = (AdcPlc) chunkage.getSource();

    // Going online while in mode 1 with a clean runtime moves the system to mode 3, which
    // markDirty undoes.
    if (chunkage.getPropertyName().equals("Online")) {
      if (chunkage.getNewValue().equals(Boolean.TRUE)) {
        if ((SystemState.getMode() == 1)
            && !this.plcState.isRuntimeDirty()) {
          SystemState.setMode(3);
        }
      }
    }

    // Discovery 2 dispatches event 33 with value 1 and discovery 0 with value 2; the value 1 that
    // markDiscovered sets dispatches nothing.
    if (chunkage.getPropertyName().equals("Discovered")) {
      if (chunkage.getNewValue().equals(new Integer(2))) {
        ListenerRegistry.dispatchOnEdt(plc, 33, Integer.valueOf(1));

      }
      else if (chunkage.getNewValue().equals(0)) {
        ListenerRegistry.dispatchOnEdt(plc, 33, Integer.valueOf(2));
      }
    }
    else if (chunkage.getPropertyName().equals("State")) {
      // State values map to event 45 values as follows: 0 to 1, 1 to 2, 2 to 3 and 3 to 5; any
      // other state dispatches nothing.
      switch (((Integer) (chunkage.getNewValue())).intValue()) {
      case 0:
        ListenerRegistry.dispatchOnEdt(plc, 45, Integer.valueOf(1));
        break;

      case 1:
        ListenerRegistry.dispatchOnEdt(plc, 45, Integer.valueOf(2));
        break;

      case 2:
        ListenerRegistry.dispatchOnEdt(plc, 45, Integer.valueOf(3));
        break;

      case 3:
        ListenerRegistry.dispatchOnEdt(plc, 45, Integer.valueOf(5));
        break;
      }
    }
    else if (chunkage.getPropertyName().equals("Mode")) {
      ((Integer) chunkage.getNewValue()).intValue();
    }
    else if (chunkage.getPropertyName().equals("RuntimeDirty")) {
      // A dirty runtime sets runtime permission 2 and monitor permission 1, and a clean one sets
      // both to 0.
      if (chunkage.getNewValue().equals(Boolean.TRUE)) {
        AdcAllowedModes.SetRunTimeAllowed(2);
        AdcAllowedModes.SetMonitorAllowed(1);
      }
      else {
        AdcAllowedModes.SetRunTimeAllowed(0);
        AdcAllowedModes.SetMonitorAllowed(0);
      }
    }
  }
}
