/*
 * Action that opens a print dialog and, if the user confirms, builds a paged book of the project
 * and sends it to the chosen print service. perform shows the dialog first, and print then reads
 * its confirmed flag, options, printable and renderer pane, so print must run after the dialog is
 * closed. The action starts disabled and is registered twice with ActionEnablement for the main
 * frame.
 */
package unnamed;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Locale;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.JobOriginatingUserName;
import javax.print.attribute.standard.RequestingUserName;
import javax.swing.Action;
import javax.swing.CellRendererPane;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public final class PrintAction
	extends BaseAction
{
	private static PrintAction instance = null;
	
	public static synchronized PrintAction getInstance()
	{
		// Lazy creation under the class lock: the first call builds the action, and later calls
		// return that same instance.
		if (PrintAction.instance == null)
		{
			PrintAction.instance = new PrintAction();
			return PrintAction.instance;
		}
		return PrintAction.instance;
	}
	
	protected PrintAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_MI"),
			  new ImageIcon(ResourceUtil.loadImage("apps/images/print.png")));
		this.putValue(Action.MNEMONIC_KEY, new Integer('P'));
		this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke('P', Event.CTRL_MASK));
		this.putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_TT"));
		this.setEnabled(false);
		ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
		ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);
	}
	
	@Override
	public final void perform(ActionEvent ae)
	{
		PrintDialog dialog = new PrintDialog(WindowUtils.getMainFrame());
		dialog.setVisible(true);
		print(dialog);
	}

	/**
	 * Prints what the closed print dialog confirmed (the whole project, or one task from
	 * PrintTaskAction).
	 */
	static void print(PrintDialog dialog)
	{
		if(dialog.confirmed)
		{
			HashMap printOptions = dialog.getPrintOptions();
			
			ProjectPrinter printer = new ProjectPrinter(printOptions, dialog.printable);
			CellRendererPane rendererPane = dialog.rendererPane;
			PrinterJob printerJob = PrinterJob.getPrinterJob();
			PrintService printService = printer.settings.printService;
			// If the service cannot be selected, the error is logged and printing goes on with the
			// job's current service.
			try
			{
				printerJob.setPrintService(printService);
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
			PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet(printer.settings.printAttributes);
			Book book = printer.buildBook(WindowUtils.createGraphics2(), rendererPane);
			// The job is named after the project's file name in the default locale.
			attributes.add(new JobName(printer.project.getFileName(), Locale.getDefault()));
			String userName = System.getProperty("user.name");
			// The user name attributes are added only when the service supports those categories.
			if (printService.isAttributeCategorySupported(JobOriginatingUserName.class))
				attributes.add(new JobOriginatingUserName(userName, Locale.getDefault()));
			if (printService.isAttributeCategorySupported(RequestingUserName.class))
				attributes.add(new RequestingUserName(userName, Locale.getDefault()));
			printerJob.setPageable(book);
			try
			{
				// The system print dialog can still be cancelled, in which case nothing prints;
				// errors while printing are logged, not thrown.
				if (printerJob.printDialog(attributes))
					printerJob.print(attributes);
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
		// The dialog is disposed on every path, whether or not it was confirmed.
		dialog.dispose();
	}
}
