/*
 * Shows the page setup dialog and stores the chosen format in PrintSettings. On the first run
 * only, signalled by PrintSetupAction.initial, it first shows a wait window while it queries the
 * print service's supported Media values. The flag is cleared before that work, so later runs skip
 * it.
 */
package unnamed;

import javax.print.attribute.standard.Media;
import javax.swing.JFrame;

/**
 * Thread that shows the page setup dialog, initializing the printer service
 * on the first call.
 */
final class PrinterInitThread extends Thread {

	PrinterInitThread(PrintSetupAction owner) {
	}

	@Override
	public final void run() {
		if (PrintSetupAction.initial) {
			PrintSetupAction.initial = false;
			JFrame frame = WindowUtils.getMainFrame();
			WaitWindow waitwin = WaitWindow.createAndShow(frame, "Initializing printer...", true);
			if (PrintSetupAction.printerJob.getPrintService() != null) {
				// The result of this query is discarded; the call only touches the service before
				// the page dialog opens.
				PrintSetupAction.printerJob.getPrintService().getSupportedAttributeValues(Media.class, null, null);
			}
			WaitWindow.closeInstance(waitwin);
		}
		PrintSettings.setPageFormat(PrintSetupAction.printerJob.pageDialog(PrintSettings.getPageFormat()));
	}

}
