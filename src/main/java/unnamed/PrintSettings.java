/*
 * Holds process-wide print settings in static fields: the default print service, a page format and
 * a request attribute set, both set to landscape. The private constructor fills them once, when
 * the class initializes through the static instance field, so every getter returns values set up
 * before first use.
 */
package unnamed;

import java.awt.print.PageFormat;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;

public final class PrintSettings {

	public static PrintService getPrintService() {
		return PrintSettings.printService;
	}

	public static PageFormat getPageFormat() {
		return PrintSettings.pageFormat;
	}

	/**
	 * Replaces the shared page format for every later caller of getPageFormat.
	 */
	public static void setPageFormat( final PageFormat pageFormat ) {
		PrintSettings.pageFormat = pageFormat;
	}

	public static PrintRequestAttributeSet getPrintAttributes() {
		return PrintSettings.printAttributes;
	}

	private PrintSettings() {
		PrintSettings.printAttributes = new HashPrintRequestAttributeSet();
		PrintSettings.printAttributes.add( OrientationRequested.LANDSCAPE );
		
		// lookupDefaultPrintService returns null when no default printer exists, so
		// getPrintService can return null.
		PrintSettings.printService = PrintServiceLookup.lookupDefaultPrintService();
		
		PrintSettings.pageFormat = new PageFormat();
		PrintSettings.pageFormat.setOrientation( PageFormat.LANDSCAPE );
		PrintSettings.pageFormat.getPaper();
	}

	// ############ Variable List ############ //

	private static PrintService printService;
	private static PageFormat pageFormat;
	private static HashPrintRequestAttributeSet printAttributes;

	/**
	 * Creating this instance runs the constructor during class initialization. The fields above
	 * have no initializers, so nothing resets them afterwards.
	 */
	private static PrintSettings instance = new PrintSettings();
}
