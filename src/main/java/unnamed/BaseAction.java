/*
 * Swing action base class whose trigger runs the subclass's perform and then notifies every
 * registered ConfigEventListener. The trigger can be an ActionEvent, a call to fire(), or run() on
 * another thread. The enabled state comes from two flags. With checkEnabled set, the action needs
 * at least one listener. With requiresOnline set, it is disabled while PlcManager reports state 2.
 * refreshEnabled recomputes this state, and the listeners added by scheduleEnable and
 * scheduleRefresh recompute it again later. The short name, selection and highlight are kept in
 * the action's own value map. The WindowListener methods do nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

public abstract class BaseAction extends AbstractAction implements WindowListener, Runnable {
  public boolean checkEnabled = false;
  
  public boolean platformMatch;
  
  public boolean licensed;
  
  public Object userData = null;
  
  protected boolean requiresOnline = false;
  
  private UniqueEventListenerList listeners = new UniqueEventListenerList();
  
  public BaseAction() {
    new OnlineStatusLogger(this);
    // Both flags are read once, at construction, and are not updated here afterwards.
    this.platformMatch = (PlcManager.getStateOrIdle() == 2);
    this.licensed = SystemState.isOnline();
  }
  
  public BaseAction(String name) {
    new OnlineStatusLogger(this);
    this.platformMatch = (PlcManager.getStateOrIdle() == 2);
    this.licensed = SystemState.isOnline();
    putValue("Name", name);
  }
  
  public BaseAction(String name, Icon icon) {
    new OnlineStatusLogger(this);
    this.platformMatch = (PlcManager.getStateOrIdle() == 2);
    this.licensed = SystemState.isOnline();
    putValue("Name", name);
    putValue("SmallIcon", icon);
  }
  
  public final String toString() {
    String value;
    // A value stored under SHORTNAME becomes the display text. Without one, AbstractAction's
    // default text is used.
    if ((value = (String)getValue("SHORTNAME")) != null)
      return value; 
    return super.toString();
  }
  
  public final Boolean getSelected() {
    // Returns null when nothing is stored under "selected".
    return (Boolean)getValue("selected");
  }
  
  public final void setSelected2(boolean status) {
    putValue("selected", status);
  }
  
  public final void setHighlighted(boolean status) {
    putValue("Highlighted", status);
  }
  
  /**
   * Listeners are notified only after perform returns, so they see its result.
   */
  public void actionPerformed(ActionEvent event) {
    perform(event);
    fireListeners();
  }
  
  public final void fire() {
    String actionCommand;
    // If no ActionCommandKey is set, the Name is used as the command. If neither is set, the
    // command is null.
    if ((actionCommand = (String)getValue("ActionCommandKey")) == null)
      actionCommand = (String)getValue("Name"); 
    actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
  }
  
  public void run() {
    // The event passed in is null, so every perform implementation must accept a null event.
    perform((ActionEvent)null);
    fireListeners();
  }
  
  public abstract void perform(ActionEvent event);
  
  public final void addListener(ConfigEventListener listener) {
    this.listeners.add(ConfigEventListener.class, listener);
    // A listener has just been added, so only the online condition is checked here.
    if (this.checkEnabled)
      setEnabled(!this.requiresOnline || PlcManager.getStateOrIdle() != 2); 
  }
  
  public final void removeListener(ConfigEventListener listener) {
    this.listeners.remove(ConfigEventListener.class, listener);
    BaseAction action = this;
    // With checkEnabled set, removing the last listener disables the action; the online state is
    // not checked.
    if (this.checkEnabled && !hasListeners())
      setEnabled(false); 
  }
  
  public void fireListeners() {
    dispatch(this.listeners);
  }
  
  public final void dispatch(EventListenerList list) {
    Object[] listenerList = list.getListenerList();
    SimpleEvent event = new SimpleEvent(this);
    // EventListenerList stores pairs of class and listener, so the loop steps by 2 from the end.
    // For [C, a, C, b], i=2 notifies b and then i=0 notifies a, so the last listener added is
    // called first.
    for (int i = listenerList.length - 2; i >= 0; i -= 2) {
      if (listenerList[i] == ConfigEventListener.class)
        ((ConfigEventListener)listenerList[i + 1]).onEvent(event); 
    } 
  }
  
  public void windowActivated(WindowEvent event) {}
  
  public void windowClosed(WindowEvent event) {}
  
  public void windowClosing(WindowEvent event) {}
  
  public void windowDeactivated(WindowEvent event) {}
  
  public void windowDeiconified(WindowEvent event) {}
  
  public void windowIconified(WindowEvent event) {}
  
  public void windowOpened(WindowEvent event) {}
  
  public boolean hasListeners() {
    boolean value;
    return value = (this.listeners.getListenerCount() != 0);
  }
  
  /**
   * When disabled, shows the ShortDescription text in an error dialog and returns false.
   */
  public boolean ensureEnabled() {
    if (!isEnabled()) {
      JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), getValue("ShortDescription"), "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    } 
    return true;
  }
  
  public boolean isUsable() {
    BaseAction action = this;
    // Example: with checkEnabled set and no listeners, the result is false; with requiresOnline
    // set and state 2, it is also false.
    if ((!this.checkEnabled || hasListeners()) && (
      !this.requiresOnline || PlcManager.getStateOrIdle() != 2))
      return true; 
    return false;
  }
  
  public final void refreshEnabled() {
    setEnabled(isUsable());
  }
  
  public final void scheduleEnable() {
    // Each call registers a further listener before applying the current state.
    PlcManager.addPropertyChangeListener(new StateChangeListener(this));
    refreshEnabled();
  }
  
  public final void scheduleRefresh() {
    SystemState.addListener(new BaseActionOnlineListener(this));
    refreshEnabled();
  }
}
