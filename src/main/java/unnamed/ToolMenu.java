/*
 * Builds the Tools menu from shared action instances, split into groups by separators.
 * SystemSettings decides several entries. isInDev adds the functions, library, save-layout and
 * open-all entries, and it picks DataView2Panel's entry over ConnectButton's. isShowIntest adds
 * HighSpeedTestingFrame's entry.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

public final class ToolMenu
  extends JideMenu
{
  public ToolMenu(MainMenuBar parent)
  {
    super(ResourceUtil.getText(
      "apps/uilabels/AdcActions", 
      "TOOL_MENU"));
    
    // VK_T makes T the menu's keyboard mnemonic.
    setMnemonic(new Integer(KeyEvent.VK_T).intValue());
    
    add(ApplicationToolsAction.getInstance());
    add(TaskPanelAction.getInstance());
    add(InstructionsPanelAction.getInstance());
    if (SystemSettings.isInDev())
    {
      add(FunctionsPanelAction.getInstance());
      add(LibraryAction.getInstance());
    }
    addSeparator();
    add(CrossRefAction.getInstance());
    addSeparator();
    
    add(PidTuningFrame.getDockableAction());
    if (SystemSettings.isInDev()) {
      add(DataView2Panel.getDefaultSettings());
    } else {
      add(ConnectButton.getParentPanel());
    }
    if (SystemSettings.isShowIntest()) {
      add(HighSpeedTestingFrame.getDataManager());
    }
    add(BitHistogramFrame.getHistogramSource());
    add(WordHistogramWindow.getToolPanel());
    
    add(ErrorHistoryAction.getInstance());
    add(EventHistoryAction.getInstance());
    addSeparator();
    // The two toggle actions are wrapped in SelectableMenuItem rather than added directly like the
    // rest.
    add(new SelectableMenuItem(DesktopToggleAction.getInstance()));
    add(new SelectableMenuItem(LockLayoutAction.getInstance()));
    add(LoadInitLayoutAction.getInstance());
    if (SystemSettings.isInDev())
    {
      add(SaveInitLayoutAction.getInstance());
      add(OpenAllPanelsAction.getInstance());
    }
    
    add(OptionsAction.getInstance());
  }
}
