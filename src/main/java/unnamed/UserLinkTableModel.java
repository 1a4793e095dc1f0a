package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Component;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * Singleton table model for the table that displays the links.
 *
 */
public final class UserLinkTableModel  extends AbstractTableModel {
	
	/** File user IP address. */
	private static final File userIpFile = new File(
			AppPreferences.getConfigDir(), "user_ip");
	
	/** Singleton instance. */
	private static UserLinkTableModel instance = null;
	
	/** Number of columns. */
	private int columnCount;
	
	/** Column names. */
	private Vector columnNames = new Vector();
	
	/** User connection list. The list is derived from the 
	 * {@link UserLinkTableModel#userIpFile} file. */
	private Vector userLinks = new Vector();
	
	/** Links to be displayed on the table. */
	private Vector links = new Vector();

	/**
	 * Get the singleton instance.
	 * 
	 * @return The singleton instance.
	 */
	public static UserLinkTableModel getInstance() {
		if (instance == null) {
			instance = new UserLinkTableModel();
		}
		return instance;
	}
	
	/**
	 * Drops the singleton when its dialog closes, so the next getInstance
	 * reloads the user links from the default file.
	 */
	public final synchronized void release() {
		if (instance == this) {
			instance = null;
		}
	}
	
	/**
	 * Class constructor. This loads the user IP addresses from
	 * the default file.
	 */
	private UserLinkTableModel() {
		/* Load the IP addresses from file. */
		loadConnections(UserLinkTableModel.userIpFile, null);
		// Loading goes through addLink, which fills links, and userLinks for source 1; the two
		// stay in step, so a later addLink finds the user section in links. File duplicates were
		// already dropped by addLink.
	}
	
	/**
	 * Set the column names for the table model.
	 * 
	 * @param model The table model.
	 */
	public final void setColumnsFrom(DefaultTableModel model) {
		/* Get the column names. */
		columnCount = model.getColumnCount();
		// Column names are copied once; later changes to the given model are not tracked.
		columnNames.clear();
		for (int i=0; i<columnCount; i++) {
			columnNames.add(model.getColumnName(i));
		}
	}
	
	/** Save user connections to default text file. */
	public final void saveDefaultFile() {
		saveConnections(UserLinkTableModel.userIpFile, null);
	}
	
	/**
	 * Export user connections to a text file.
	 * 
	 * @param targetFile Target text file.
	 * @param owner Owner dialog.
	 */
	public final synchronized void saveConnections(File targetFile, Component owner) {
		Window w = (owner == null) ? null
				: SwingUtilities.getWindowAncestor(owner);
		PrintWriter pw = null;
		try {
			// The overwrite prompt and error dialog need an owner. saveDefaultFile passes null, so
			// the default file is replaced without asking, and failures are silent.
			if (targetFile.exists() && owner != null) {
				int opt = JOptionPane.showConfirmDialog(
						w, 
						"The file already exists.\nDo you want to overwrite the existing file?", 
						"Export", 
						JOptionPane.YES_NO_OPTION, 
						JOptionPane.QUESTION_MESSAGE);
				if (opt != JOptionPane.YES_OPTION) {
					return;
				}
			}
			pw = new PrintWriter(targetFile);
			// The header starts with '#', which loadConnections skips, so a saved file loads back.
			pw.println("# IP Address,Port Number");
			AdcProjectLink link;
			for (Iterator it=userLinks.iterator(); it.hasNext(); ) {
				link = (AdcProjectLink) it.next();
				pw.println(link.getLine());
			}
		} catch (Exception e) {
			if (owner != null) {
				JOptionPane.showMessageDialog(w, 
						"Cannot save user defined connections to file '" + targetFile + "'", 
						"Error", JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			FileUtils.closeQuietly(pw);
		}
	}
	
	/**
	 * Load user connections from a text file.
	 * 
	 * @param ipFile Source text file.
	 * @param owner Owner dialog.
	 * @return User defined connections.
	 */
	public final synchronized Vector loadConnections(File ipFile, Component owner) {
		Window w = (owner == null) ? null
				: SwingUtilities.getWindowAncestor(owner);
		/* Read the default file to get the IP addresses. */
		Vector vec = new Vector();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(ipFile));
			String s;
			while ((s = br.readLine()) != null) {
				s = s.trim();
				// Blank and '#' lines are skipped. Links with an empty IP address, or already
				// present, are not added.
				if (!s.isEmpty() && !s.startsWith("#")) {
					AdcProjectLink link = new AdcProjectLink(); 
					link.setLine(s);
					if (!link.getAccessIpAddress().isEmpty() 
							&& addLink(link) >= 0) {
						// The result holds only links newly added to the model. After an error,
						// links read so far stay in the model.
						vec.add(link);
					}
				}
			}
		} catch (Exception e) {
			if (owner != null) {
				JOptionPane.showMessageDialog(w, 
						"Cannot load user defined connections from file '" + ipFile + "'", 
						"Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		FileUtils.closeQuietly(br);
		return vec;
	}
	
	/** Get index of the first link with port type 1 (user-defined). */
	private int firstUserLinkIndex() {
		AdcProjectLink link;
		int sz = links.size();
		for (int i=0; i<sz; i++) {
			link = (AdcProjectLink) links.get(i);
			// The user section starts at the first port-type-1 row and runs to the end of the
			// list. Inserting at this index keeps type-0 rows ahead of it.
			if (link.getPortType() == 1) {
				return i;
			}
		}
		// Returns the list size when no such row exists, so a type-0 insert becomes an append.
		return links.size();
	}
	
	/**
	 * Get the user defined links.
	 * 
	 * @return User-defined links list.
	 */
	public final synchronized List getUserLinks() {
		// Returns the live list, not a copy; changes to it alter what is saved and shown.
		return userLinks;
	}
	
	/** 
	 * Get a link from the list.
	 * 
	 * @param index Row index. 
	 * @return The link.
	 */
	public final synchronized AdcProjectLink getLink(int index) {
		return (AdcProjectLink) links.get(index);
	}
	
	/** Reset the user defined links and show them as the 
	 * table content. */
	public final synchronized void refreshLinks() {
		links.clear();
		AdcProjectLink link;
		for (Iterator it=userLinks.iterator(); it.hasNext(); ) {
			link = (AdcProjectLink) it.next();
			// This resets the shared link objects, so any other holder of these links sees the
			// cleared fields and status 7.
			link.setPartNumber("");
			link.setPlcId("");
			link.setPlcName("");
			link.setStatus(7);
		}
		// The table now holds only the user links; all other rows are dropped.
		links.addAll(userLinks);
		fireTableDataChanged();
	}
	
	/**
	 * Find where the link is found on the list. The search
	 * conducted on the user defined link section is based on
	 * IP/port address.
	 * @param link The link to check.
	 * @return Index of the link. -1 denotes the link is not found on the
	 * list.
	 */
	public final synchronized int findLinkIndex(AdcProjectLink link) {
		// Port type 0 matches with the link's equals over the whole list. Other types match by
		// IP/port string, and only within the user section.
		if (link.getPortType() == 0) {
			/* Search is conducted across the whole list. */
			return links.indexOf(link);
		} else {
			AdcProjectLink itr;
			String itrStr;
			String linkStr = link.getIpPortStr();
			/* User defined section. */
			int firstUserIdx = firstUserLinkIndex();
			int sz = links.size();
			for (int i=firstUserIdx; i<sz; i++) {
				itr = (AdcProjectLink) links.get(i);
				itrStr = itr.getIpPortStr();
				if (itrStr.equals(linkStr)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Add a link. If there is an existing link in the table model, the
	 * table row will be refreshed and the link is not added. Otherwise,
	 * depending on the port type and link source, it will be inserted
	 * before the user-defined section, at the end of the user-defined
	 * links, or at the end of the list.
	 * @param link The link to add.
	 * @return &lt; &#48; mean it's an duplicate link. Index value &#62;= &#48;
	 * means the link is new.
	 */
	public final synchronized int addLink(AdcProjectLink link) {
		int idx;
		if ((idx = updateLink(link)) >= 0) {
			// An existing link only has its row refreshed; -1 reports the duplicate.
			return -1;
		}
		/* The link is not found. */
		if (link.getPortType() == 0) {
			/* Insert it before the user-defined section. */
			idx = firstUserLinkIndex();
		} else {
			if (link.getLinkSource() == 1) {
				/* For user defined link, add the link to the user-defined
				 * section. */
				idx = firstUserLinkIndex() + userLinks.size();
				userLinks.add(link);
			} else {
				/* Otherwise, append it to the end of the list. */
				idx = links.size();
			}
		}
		links.add(idx, link);
		fireTableRowsInserted(idx, idx);
		return idx;
	}
	
	/**
	 * Update an existing link. 
	 * @param link Link to update.
	 * @return The link index has been updated.
	 */
	public final synchronized int updateLink(AdcProjectLink link) {
		int idx = findLinkIndex(link);
		if (idx >= 0) {
			/* Update the table row. */
			fireTableRowsUpdated(idx, idx);
		}
		return idx;
	}

	/**
	 * Remove the table rows.
	 * @param idxs Row indices to remove.
	 */
	public final synchronized Vector removeLinks(int[] idxs) {
		Vector removedLinks = new Vector();
		if (idxs.length > 0) {
			int firstUserIdx = firstUserLinkIndex();
			/* Start deleting the rows from the end of the array. */
			int end = idxs[idxs.length-1];
			int start = end;
			AdcProjectLink link;
			for (int i=idxs.length-1; i>=0; i--) {
				if ((end-idxs[i])>1) {
					fireTableRowsDeleted(end, start);
					start = idxs[i];
				}
				end = idxs[i];
				/* Delete the item. */
				link = (AdcProjectLink) links.get(idxs[i]);
				links.remove(idxs[i]);
				if (link.getLinkSource()==1) {
					// firstUserIdx is computed before any removal. It stays valid because user
					// rows sit at the end and are removed before any row ahead of them.
					userLinks.remove(idxs[i]-firstUserIdx);
				}
				removedLinks.add(link);
			}
			fireTableRowsDeleted(end, start);
			// Any removal rewrites the default file at once, even when no user link was removed.
			saveDefaultFile();
		}
		return removedLinks;
	}
	
	// override
	public final String getColumnName(int column) {
		return (String) columnNames.get(column);
	}
	
	// override
	public final Class getColumnClass(int column) {
		return String.class;
	}
	
	// override
	public final int getRowCount() {
		return links.size();
	}
	
	// override
	public final int getColumnCount() {
		// Zero until setColumnsFrom is called.
		return columnCount;
	}
	
	// override
	public final Object getValueAt(int row, int column) {
		AdcProjectLink link = (AdcProjectLink) links.get(row);
		switch (column) {
		case 0:
			return link.getPortTypeStr();
		case 1:
			return link.getPartNumber();
		case 2:
			return link.getPlcId();
		case 3:
			return link.getPlcName();
		case 4:
			return link.getIpPortStr();
		case 5:
			return link.getLinkSourceStr();
		case 6:
			return link.getLinkStatusStr();
		default:
			// Column order must match the model passed to setColumnsFrom.
			return null;
		}
	}
	
}
