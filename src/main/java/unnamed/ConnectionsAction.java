package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

/**
 * Brings up a file chooser to load a csv file of user defined connection links
 *
 */
public final class ConnectionsAction extends CsvFileChooserAction {
	
	/**
	 * Created eagerly. The constructor is public, so other instances can still exist.
	 */
	private static ConnectionsAction instance = new ConnectionsAction();
	
	/**
	 * Singleton accessor.
	 * @return The ConnectionsAction singleton.
	 */
	public static ConnectionsAction getInstance() {
		return instance;
	}

	/**
	 * Ctor.
	 */
	public ConnectionsAction() {
		super("Connections");
	}
	
	/**
	 * Set up a file chooser for a csv file name and load it into the model.
	 * @param ae The ActionEvent that triggered this.
	 */
	@Override
	public final void perform(ActionEvent ae) {			
		// The event source must be a Component, or this cast throws.
		Component view = (Component) ae.getSource();
		loadConnections(view);
	}
	
	/**
	 * Loads connection links from a csv file into the UserLinkTableModel.
	 * @param parent The parent window to which the file chooser is modal.
	 * @return The list of connections that were loaded, or null if no file
	 * was chosen
	 */
	public final Vector loadConnections(Component parent) {
		Vector connections = null;
		
		String csvPath = chooseCsvPath(parent);
		// A null path returns null and leaves the model untouched.
		if (csvPath != null) {
		    UserLinkTableModel model = UserLinkTableModel.getInstance();
		    connections = model.loadConnections(new File(csvPath), parent);
		    // The default file is saved right after every load.
		    model.saveDefaultFile();
		}
		return connections;
	}
}
