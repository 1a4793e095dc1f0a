/*
 * Static dialogs that work on the project's bit or word histogram map, chosen by a flag.
 * selectHistogram picks one name, either through a single-selection list or taken from the caller.
 * It returns that name with its decoded data and passes the name to the parent, which must be an
 * OperandEditor. deleteHistograms lets the user select several names, removes them from the
 * project's map in place, advances the undo versions and returns the removed names. Cancelling or
 * selecting nothing gives null in both methods.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A utility class for creating dialogs related to histograms.
 *
 *
 */
public final class HistogramDialogs
{
	/*===============================================*/
	/**
	 * Displays a dialog that enables a user to select the name of a histogram,
	 * unless a current name is given. The chosen name is passed on to the
	 * parent component.
	 *
	 * @param		isBitHistogram		whether is a bit or integer histogram
	 * @return		an array of index 2, where : 
	 * [0] = histogram name
	 * [1] = decoded histogram data
	 */
	public static Object[] selectHistogram(final Component parent, final boolean isBitHistogram, final String currentHistogramName)
	{
		// Stays null on Cancel or an empty selection, which makes the method return null.
		String retMe = null;
		AdcProject project = ProjectState.getProject();
		HashMap data = null;

		if (isBitHistogram)
		{
			data = project.getBitHistogramData();
		}
		else
		{
			data = project.getWordHistogramData();
		}

		// A given current name skips the dialog but is still looked up in the same map.
		if (currentHistogramName == null)
		{
			final Vector v = new Vector(data.keySet());
			final Component parentComponent = parent;
			final int iii;
			{
				JPanel panel = new JPanel(new BorderLayout());

				// The names are sorted so the list shows them alphabetically; the keys must be
				// Strings, since selected values are cast to String.
				Collections.sort(v);
				JList items = new JList(v);
				items.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				JScrollPane sp = new JScrollPane(items);
				sp.setPreferredSize(new Dimension(60, 100));

				panel.add(sp, BorderLayout.CENTER);

				// Cancel or closing the dialog leaves retMe null.
				iii = JOptionPane.showConfirmDialog(parentComponent, panel, "Histogram Name", JOptionPane.OK_CANCEL_OPTION);

				if (iii == JOptionPane.OK_OPTION)
				{
					if (items.getSelectedIndex() >= 0)
						retMe = (String) items.getSelectedValue();
					else
					{
						JOptionPane.showMessageDialog(parent, "A name was not selected.", "Error", JOptionPane.ERROR_MESSAGE);
						retMe = null;
					}
				}
			}
		}
		else
			retMe = currentHistogramName;

		Object newData[] = new Object[2];
		// A null or empty name returns null instead of the array, and the parent is not updated.
		if (retMe == null || retMe.length() <= 0)
			newData = null;
		else
		{
			newData[0] = retMe;
			byte bad[] = (byte[]) data.get(retMe);
			// Bit histograms go through decodeCsv and word histograms through decodeRawCsv; the
			// name is then passed to the parent editor.
			if (isBitHistogram)
			{
				newData[1] = HistogramCsvCodec.decodeCsv(bad);
			}
			else
			{
				newData[1] = HistogramCsvCodec.decodeRawCsv(bad);
			}
			((OperandEditor) parent).setHistogramName(retMe);

		}


		return newData;
	}
	/*===============================================*/
	/**
	 * Displays a dialog that enables a user to select histograms and deletes them.
	 *
	 */
	public static List deleteHistograms(final Component parent, final boolean isBitHistogram)
	{
		// Stays null when the user cancels or selects nothing, and is returned as is.
		List retMe = null;
		ArrayList al = null;
		AdcProject project = ProjectState.getProject();
		HashMap data = null;

		if (isBitHistogram)
		{
			data = project.getBitHistogramData();
		}
		else
		{
			data = project.getWordHistogramData();
		}

		final Vector v = new Vector(data.keySet());
		final Component parentComponent = parent;
		final int iii;
		{
			JPanel panel = new JPanel(new BorderLayout());

			Collections.sort(v);
			JList items = new JList(v);
			// Multiple-interval selection lets several names be deleted at once.
			items.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			JScrollPane sp = new JScrollPane(items);
			sp.setPreferredSize(new Dimension(60, 100));

			panel.add(sp, BorderLayout.CENTER);

			iii = JOptionPane.showConfirmDialog(parentComponent, panel, "Histogram Name", JOptionPane.OK_CANCEL_OPTION);

			if (iii == JOptionPane.OK_OPTION)
			{
				if (items.getSelectedIndex() >= 0)
				{
					// The selected values are copied into a String array and then into a mutable
					// list of names.
					Object buf[] = items.getSelectedValues();
					String newData[] = new String[buf.length];
					System.arraycopy(buf, 0, newData, 0, buf.length);
					al = new ArrayList(Arrays.asList(newData));
				}
				else
				{
					JOptionPane.showMessageDialog(parent, "Names were not specified.", "Error", JOptionPane.ERROR_MESSAGE);
					al = null;
				}
			}
		}

		// Nothing is removed and no versions change unless at least one name was chosen.
		if(al == null)
		{
			return retMe;
		}

	    for (int stringCount = 0; stringCount < al.size(); stringCount++)
		{
			String name = (String)al.get(stringCount);
			// Removes the entry from the project's own map, so the change is visible to the
			// project at once.
			data.remove(name);
		}
	    
		// Version advance follows the removals so the project records the deletion as a change.
		UndoableProjectEdit.advanceVersions();
    
		MessageDialog.showWarning(
			parent,
			ResourceUtil.getText("apps/uilabels/AdcHistogram", "DELETE_OK"),
			ResourceUtil.getText("apps/uilabels/AdcHistogram", "SAVE")
		);
		
		// Returns a fixed-size list built from a copy of the removed names.
		retMe = Arrays.asList(al.toArray());

		return retMe;
	}


}
