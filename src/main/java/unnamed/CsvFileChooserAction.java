package unnamed;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Generic CSV File Chooser implementation. Lets the user choose a CSV File and returns
 * its full path to the calling class. The calling use case should handle what to do
 * with this result.
 */
public abstract class CsvFileChooserAction extends BaseAction {

	// Stores a reference to the File Filter
	private FileFilter csvFilter;
	
	/**
	 * Constructor
	 * @param uiLabelAction The UI Label for the action
	 */
	public CsvFileChooserAction( String uiLabelAction ) {
		super( uiLabelAction );
		// One filter is built per action and reused for every dialog it opens.
		this.csvFilter = new CsvChooserFileFilter( this );
	}

	/**
	 * Asks the user to choose a CSV file and returns its full path, with ".csv" appended
	 * if missing, or null if the dialog was not approved.
	 */
	protected final String chooseCsvPath( Component invoker ) {
		final JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter( this.csvFilter );
		// Cancelling or closing the dialog, or an error, returns null. An invoker with no window
		// ancestor gives the dialog no parent.
		if (chooser.showDialog(SwingUtilities.getWindowAncestor(invoker), "Select") == JFileChooser.APPROVE_OPTION){

			// Get the file name selected and return it
			String fileName = chooser.getSelectedFile().getPath();
			// The check is case-sensitive: "data.CSV" becomes "data.CSV.csv".
			if( !fileName.endsWith(".csv"))
				fileName = fileName + ".csv";
			return fileName;
		}
		else return null;
	}

}
