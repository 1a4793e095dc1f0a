/*
 * Action that stops scanning by handing the work to a new ScanController on each press, and is
 * reached through a lazily created shared instance. Its usability rests on the inherited licensed
 * and platformMatch flags. isUsable rebuilds the HTML tooltip from the stored basic tooltip, adds
 * a reason line when disabled, and returns true only when both flags hold.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class StopDebugAction extends BaseAction
{

  private static StopDebugAction instance = null;

  //========================================================================
  //== CONSTRUCTORS & INITIALIZERS
  //========================================================================
  public synchronized static StopDebugAction getInstance()
  {
	if (instance == null)
	{
	  instance = new StopDebugAction();
	}
	return instance;
  }

  public StopDebugAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "STOP"), 
			new ImageIcon(ResourceUtil.loadImage("apps/images/debug_pause.png")));
    putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "STOP"));
    putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "STOP"));
	scheduleEnable();
    scheduleRefresh();
  }

  //========================================================================
  //== ACTION
  //========================================================================
  @Override
  public final void perform(ActionEvent ae)
  {
	  // A new ScanController is made on each press, and stopping is delegated to it.
	  ScanController scanControler = new ScanController();
	  scanControler.stopScan();

  }

  //========================================================================
  //== BEHAVIOR METHODS
  //========================================================================
  
  @Override
  final public boolean isUsable()
  {
	// The basic tooltip is stored under its own key so each call rebuilds the shown tooltip from
	// it instead of stacking reasons from earlier calls.
	String toolTipText = "<html>" + getValue("BasicToolTip");
	
	// Licensing is checked first, so when both flags are false only the offline reason is shown.
	if (!licensed)
	{
	  toolTipText = toolTipText +  "<br>" + 
	  	ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE") + "</html>";
	}
	else if (! platformMatch)
	{
	  toolTipText = toolTipText +  "<br>" + 
	  	ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG") + "</html>";
	}
	putValue("ShortDescription", toolTipText);
	  
	if (!licensed || !platformMatch)
	{
	  return(false);
	}
	else
	{
	  return(true);
	}
  }
}
