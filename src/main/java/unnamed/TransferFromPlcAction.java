/*
 * Menu action that starts a transfer of the project from the PAC, shared as one lazily created
 * instance. The constructor reads the online state, registry value 53 and the PAC state. It then
 * registers a listener for each of these and for the upload permission, and calls updateEnabled,
 * which turns the fields into the enabled flag, a tooltip reason and a highlight. perform hands
 * the event to a separate ActionThread. transferIfAllowed checks busy and enabled state, may show
 * a login dialog, and runs a ProjectInfoAction only when upload permission is held.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Action for transferring the project from the PLC.
 */
public class TransferFromPlcAction 
  extends GuardedAction
{
  /**
   * Created by getInstance, which is synchronized so concurrent first calls still create only one
   * instance.
   */
  private static TransferFromPlcAction instance = null;
  
  /**
   * Package-private state read by updateEnabled. transferAllowed starts as the online flag, mode
   * as the PAC state (2 counts as debug), and differsFromPac as whether value 53 equals 1.
   */
  boolean transferAllowed;
  int mode;
  boolean differsFromPac;
  private String disabledTip;
  
  private RegistryChangeHandler eventListener;
  private PropertyChangeListener projectListener;
  private PropertyChangeListener transferListener;
  
  /**
   * Returns the singleton instance, creating it if needed.
   */
  public synchronized static TransferFromPlcAction getInstance()
  {
    if (instance == null) {
      instance = new TransferFromPlcAction();
    }
    return instance;
  }
  
  /**
   * Constructs a TransferFromPlcAction.
   */
  protected TransferFromPlcAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PLC_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/transfer_proj_from_plc.png")));
    
    this.mode = 0;
    this.differsFromPac = false;
    // Base text of every tooltip; setTooltip may add a reason line below it.
    this.disabledTip = ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PLC_TIP");
    this.eventListener = new ModeChangeListener(this);
    this.projectListener = new TransferFromPlcStateListener(this);
    this.transferListener = new OnlineChangeListener(this);
    
    // Ctrl+F9.
    putValue("AcceleratorKey", KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.CTRL_MASK));
    
    putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_FR_PLC_MI"));
    
    // Overwritten by the setTooltip call inside updateEnabled at the end of the constructor.
    putValue("ShortDescription", this.disabledTip);
    
    this.transferAllowed = SystemState.isOnline();
    Integer objDiff = (Integer)ObjectRegistry.getValue(53);
    // With no value 53 registered, differsFromPac stays false.
    if (objDiff != null) {
      this.differsFromPac = (objDiff.intValue() == 1);
    }
    this.mode = PlcManager.getStateOrIdle();
    ListenerRegistry.addListener(53, this.eventListener);
    PlcManager.addPropertyChangeListener(this.projectListener);
    SystemState.addListener(this.transferListener);
    // Runs after the listeners are registered, so the initial enabled state and tooltip match the
    // state just read.
    updateEnabled();
    LoginManager.getInstance().addPropertyChangeListener("uploadPerm", new RefreshOnChangeListener(this));
  }
  
  @Override
  public final void perform(ActionEvent actionEvent)
  {
    // start() returns at once, so perform does not wait for the transfer.
    ActionThread thread = new ActionThread(this, actionEvent);
    thread.start();
  }
  
  public final void transferIfAllowed(ActionEvent actionEvent)
  {
    // A true result from checkNotBusy ends the call here.
    if (checkNotBusy()) {
      return;
    }
    if (!ensureEnabled()) {
      return;
    }
    LoginManager loginManager = LoginManager.getInstance();
    if (loginManager.isLoginRequired())
    {
      boolean loggedIn = loginManager.isLoggedIn();
      if (!loggedIn)
      {
        loginManager.showLoginDialog();
      }
    }
    // Checked after the login step whatever its outcome; without upload permission the call ends
    // with nothing opened.
    if (LoginManager.hasUploadPermission())
    {
      ProjectInfoAction pia = new ProjectInfoAction(this, "", null);
      pia.perform(actionEvent);
    }
  }
  
  /**
   * Checks run in a fixed priority and the first match sets the reason. The order is: offline,
   * missing upload permission where login is required, debug mode, then a PAC project version
   * newer than this software. The action is enabled only when all of these pass.
   */
  final synchronized void updateEnabled()
  {
    LoginManager loginManager = LoginManager.getInstance();
    boolean debugMode = this.mode == 2;
    AdcProjectLink link = PlcManager.getLink();
    if (!this.transferAllowed)
    {
      setEnabled(false);
      setTooltip(this.disabledTip, "Disabled because a PAC is not online");
    }
    else if ((loginManager.isLoginRequired()) && (!LoginManager.hasUploadPermission()))
    {
      setTooltip(this.disabledTip, "Disabled because transferring from the PAC is not allowed.");
      setEnabled(false);
    }
    else if (debugMode)
    {
      setEnabled(false);
      setTooltip(this.disabledTip, "Disabled because the PAC is in Debug mode");
    }
    else if ((link != null) && (link.getFwProjVersion() > VersionInfo.fwProjVersion.getIntValue()))
    {
      setEnabled(false);
      
      setTooltip(this.disabledTip, "Disabled because a newer software is needed for the PAC");
    }
    else
    {
      setEnabled(true);
      if (this.differsFromPac) {
        setTooltip(this.disabledTip, "PAC project is different");
      } else {
        setTooltip(this.disabledTip, null);
      }
    }
    // Highlighted only when the action is enabled and the PAC project differs.
    setHighlighted(isEnabled() && this.differsFromPac);
  }
  
  private void setTooltip(String tip, String message)
  {
    // For tip "T" and message "M" this builds "<html>T<br>M</html>"; a null or empty message gives
    // "<html>T</html>".
    StringBuilder sb = new StringBuilder();
    sb.append("<html>");
    sb.append(tip);
    if ((message != null) && (message.length() > 0))
    {
      sb.append("<br>");
      sb.append(message);
    }
    sb.append("</html>");
    putValue("ShortDescription", sb.toString());
  }
}
