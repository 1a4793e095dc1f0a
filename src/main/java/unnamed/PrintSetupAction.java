/*
 * Lazily created singleton action that opens print setup by starting a PrinterInitThread. It
 * starts disabled and is registered twice with ActionEnablement against the main frame, which
 * decides when it is enabled. The PrinterJob and the initial flag are static and shared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;

import javax.swing.Action;

/**
* An action to display the print setup dialog.
*
*
*/
public final class PrintSetupAction extends BaseAction
{
  private static PrintSetupAction instance = null;

  /**
   * One printer job is obtained when the class loads and is shared by every use.
   */
  static PrinterJob printerJob = PrinterJob.getPrinterJob();

  static boolean initial = true;

  /**
  * Get an instance of this class.
  */
  public static synchronized PrintSetupAction getInstance()
  {
    if (instance == null)
    {
      instance = new PrintSetupAction();
    }

    return instance;
  }

  /**
  * Constructor.
  */
  protected PrintSetupAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_SETUP_MI"));
    putValue(Action.MNEMONIC_KEY, new Integer('U'));
    // Stays disabled until an ActionEnablement update enables it.
    setEnabled(false);

    //
    // register for enablement updates
    //
    ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
    ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);

  }

  /**
  * {@inheritdoc}
  */
  @Override
  public final void perform(final ActionEvent event)
  {
    // Printer setup runs on a new thread each time, so the event thread is not blocked.
    PrinterInitThread pit = new PrinterInitThread(this);
    pit.start();
  }

}
