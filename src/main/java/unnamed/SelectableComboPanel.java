/*
 * Value editor that shows a non-editable combo box with a value label beside it, and maps each
 * shown option to a parallel list of values by index. setOptions fills the labels and values
 * together, and setValue and setSelectedValue select an option by its value. User selections pass
 * through itemStateChanged to the parent editor's accept method. Programmatic changes detach the
 * item listener first, so the selection events they cause are not reported, and then post an
 * ItemListenerAdder to the event dispatch thread.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Selectable combo model for creating option list.
 */
public final class SelectableComboPanel extends AbstractValueEditor 
    implements ItemListener 
{
	protected JComboBox combo;
	/**
	 * Option values, parallel to the combo items by index; reset sets this to null.
	 */
	private Vector values;
	/**
	 * Display texts given to the combo model; when setOptions receives a base name, they are
	 * looked up through ResourceUtil.
	 */
	private Vector optionLabels;
	/**
	 * The last value reported or set; itemStateChanged compares against it by reference to skip
	 * repeated reports.
	 */
	private Object selectedValue;
	private JPanel panel; 
    
	public SelectableComboPanel()
	{
		super();
        
		nameLabel        = new JLabel("");
		valueLabel       = new JLabel("");
		panel            = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
		panel.setBorder(border);
		
		// The combo sits in column 0 and takes all extra width; the value label in column 1 keeps
		// its preferred size with a 5-pixel left gap.
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0; c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		combo            = new JComboBox();
		combo.setEditable(false);
		combo.addItemListener(this);
		panel.add(combo, c);
		c.gridx++;
		c.weightx = 0;
		c.fill = GridBagConstraints.NONE;
		c.insets.left = 5;
		
		panel.add(valueLabel, c);
		// An empty string value and an empty values list let setSelectedValue and getValue run
		// before any options are set.
		value            = "";
		selectedValue    = value;
		values           = new Vector();    
	}
     
	/**
	 * @param ie to changing item state in combo box. 
	 */
	@Override
	public final void itemStateChanged(ItemEvent ie)
	{
		// Only SELECTED events are handled; the DESELECTED event that comes with each change is
		// ignored, so the parent is notified once.
		if (ie.getStateChange() == ItemEvent.SELECTED)
		{
			int index      = combo.getSelectedIndex();
			Object item    = combo.getSelectedItem();
			// If the selected index has a value, that value is reported; otherwise the shown item
			// itself is reported, such as an item added through addOption beyond the values list.
			if ((index != -1) && (values.size() > index))
			{
				// This is a reference comparison, so an equal but distinct object still counts as
				// a change.
				if (values.elementAt(index) != selectedValue)
				{
					selectedValue = values.elementAt(index);
					if (parentEditor != null)
					{
						parentEditor.accept(this, selectedValue);
					}
				}
			}
			else
			{
				if (item != selectedValue)
				{
					selectedValue = item;
					if (parentEditor != null)
						 parentEditor.accept(this, selectedValue);
				}
			}
		}
	}
    
	@Override
	public final javax.swing.JComponent getComponent()
	{
		return combo;
	}
    
	@Override
	public final JComponent getPanel()
	{
		return panel;
	}
 
	@Override
	public final void setEditable(boolean enabled)
	{
		combo.setEnabled(enabled);
		super.setEditable(enabled);
	}

	@Override
	public final void reset()
	{
		// After reset the values list is null and the combo no longer sends item events to this
		// panel.
		if (values != null)
			 values = null;
		if (combo != null)
			 combo.removeItemListener(this);
		super.reset();
	}
 
	/**
	 * With a selection that has an entry in the values list, returns the value at the selected index;
	 * otherwise it returns the shown item. An empty combo gives null unless it is editable.
	 */
	@Override
	public final Object getValue()
	{
		Object retval = null;
		if (combo.getItemCount() > 0)
		{
			int index;
			// With labels [Low, High] and values [10, 20], selecting High returns 20.
			if (((index =  combo.getSelectedIndex()) > -1) && (values.size() > index))
			    retval = values.elementAt(index);
			else
			    retval = combo.getSelectedItem();
		}
		else
		if (combo.isEditable())
		    retval = combo.getSelectedItem();
		
		return retval;
	}
 
	@Override
	public final void setValue(Object val)
	{
		value = val;
		setSelectedValue(val);
	}
 
	private void detachItemListener()
	{
		combo.removeItemListener(this);
	}
    
	private void scheduleNotify()
	{
		SwingUtilities.invokeLater(new ItemListenerAdder(this, this));
	} 
     
	/*
	 * Select item based on specified object, selects the item
	 * based on its index in the option values, see "addOption",
	 * "setOptions" methods.
	 */
	public final void setSelectedValue(Object value)
	{
		// The listener is removed so that the selection change below is not reported back to the
		// parent editor.
		detachItemListener();
		this.selectedValue = value;
		int idx = -1;
		int numItems = values.size();
		// Values take priority, and the first equal element gives the index. A string that is not
		// among the values is matched against the shown items instead, where the last equal item
		// wins because that loop does not stop early.
		if (values.contains(value))
		{
			for (int i = 0; (i < numItems) && (idx == -1); i++)
			{
				Object v;
				if ((v = values.elementAt(i)).equals(value))
				    idx = i;
			}
		}
		else
		if (value instanceof String)
		{
			int itemCnt = combo.getItemCount();
			for (int i = 0; (i < itemCnt) ; i++)
			{
				if (value.equals(combo.getItemAt(i)))
				    idx = i;
			}
		}
		    
		// With no match the selection stays as it is, unless the combo is editable, in which case
		// the value is shown as free text.
		if (idx > -1)
		    combo.setSelectedIndex(idx);
		else
		if (combo.isEditable())
		    combo.setSelectedItem(value);
		
		// Posts an ItemListenerAdder to the event dispatch thread, where it runs after the current
		// event finishes.
		scheduleNotify();
	}
               
	/**
	 * Indexes above the last item are ignored, and -1 clears the selection. The listener stays
	 * attached, so itemStateChanged may already report the change; selectedValue is then
	 * overwritten with the shown item rather than with its value.
	 */
	public final void selectIndex(int index)
	{
		int count;
		if ((count = combo.getItemCount()) == 0)
		    return;
		if (index <= (count - 1))
		{
			combo.setSelectedIndex(index);
			selectedValue = combo.getSelectedItem();
		}
	}
    
	public final void setOptions(String baseName, List labels, List vals)
	{
		// Null lists are logged and leave the combo untouched.
		if ((labels == null) || (vals == null))
		{
			AppLogger.logAt(AppLogger.severeLevel,
			        "Either label or value vector is null");
			return;
		}
		// Labels and values must pair up one to one; a size mismatch is logged and changes
		// nothing.
		if (labels.size() == vals.size())
		{
			combo.removeItemListener(this);
			detachItemListener();
			// Clearing and refilling happen while the listener is detached, so neither step is
			// reported to the parent.
			combo.removeAllItems();
			values.removeAllElements();
			scheduleNotify();
			optionLabels = new Vector();
			if (baseName != null)
			{
				Iterator it = labels.iterator();
				while(it.hasNext())
				{
					// Each label is turned into a string and used as a key under baseName to fetch
					// its display text.
					optionLabels.add(ResourceUtil.getText(baseName,  String.valueOf(it.next())));
				} 
			}
			else
			    optionLabels.addAll(labels);
			values.addAll(vals);
			DefaultComboBoxModel model =
			        new DefaultComboBoxModel(optionLabels);
			combo.setModel(model);
			// The first value becomes the current one, so values [10, 20] give 10, and an empty
			// list gives null; the listener is reattached only after the new model is in place.
			value = vals.size() > 0 ? vals.get(0) : null;
			selectedValue = vals.size() > 0 ? value : null;
			combo.addItemListener(this);
		}
		else
		{
			AppLogger.logAt(AppLogger.severeLevel,
			        "Labels and values don't have same number.");
		}
	}
    
	/**
	 * Adds an option to the combo box.
	 */
	public final void addOption(Object option)
	{
		// Adding to an empty combo makes the model select the new item, so the listener is removed
		// first to keep that selection from reaching the parent.
		detachItemListener(); 
		combo.addItem(option);
		scheduleNotify();      
	}	
}
