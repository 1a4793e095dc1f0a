/*
 * An editable combo box that suggests tags as the user types. Pressing a key in the text field
 * sets the typing flag. Releasing it rebuilds the model from tagSource, filtered through
 * tagFilter, and shows the popup when there are matches. Pressing Enter notifies the collected
 * cell-editor listeners directly, without going through the normal combo box events. setTagSource
 * and setTagFilter only refresh the list once both have been set.
 */
package unnamed;

import com.renlalio.apps.ui.AdcAutoFillComboBox$AdcTagComboBoxUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.swing.CellEditor;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.plaf.basic.ComboPopup;

// This class provides the logic for incremental text matching and completion.
// It adjusts its model based on your typing and posts a popup as necessary.
public class TagComboBox extends JComboBox implements KeyListener {
  public JTextField textField;
  private PrefixIndex tagSource;
  private TagNameFormatter tagFilter;
  /**
   * Holds the listeners diverted by addActionListener. They are fired only from keyPressed on
   * Enter, never by JComboBox itself.
   */
  private ArrayList actionListeners = new ArrayList();
  /**
   * Set by keyPressed and cleared by keyReleased, so each press triggers at most one refresh.
   */
  private boolean typing = false;
  int popupWidth = 0;

  public TagComboBox () {
    this(20);
  }

  private TagComboBox(int columns) {
    setUI(new AdcAutoFillComboBox$AdcTagComboBoxUI(this));
    popupWidth = 0;
    setEditable(true);
    ComboBoxEditor editor = getEditor();
    Component comp = editor.getEditorComponent();
    // Only a JTextField editor gets the key listener and the length-limited document. Otherwise
    // textField stays null, and the focus overrides fall back to the combo box itself.
    if (comp instanceof JTextField) {
      textField = (JTextField) comp;
      textField.addKeyListener(this);
      textField.setColumns(20);
      textField.setDocument(new LengthLimitedDocument());
    }
    // The prototype value sets the width of the combo box.
    setPrototypeDisplayValue("MMMMMMMMMMMMMMMMMMM");
  }

  /**
   * The list is refreshed only if a filter already exists. setTagFilter mirrors this, so the first
   * refresh happens once both are set, in either order.
   */
  public final void setTagSource(PrefixIndex t) {
    tagSource = t;
    if (tagFilter != null)
		refreshTagList();
  }
  public final void setTagFilter(TagNameFormatter f) {
    tagFilter = f;
    if (tagSource != null)
		refreshTagList();
  }

  public boolean requestFocusInWindow() {
    if (textField != null) {
      boolean ok = textField.requestFocusInWindow();
      // Selecting all the text lets new typing replace the current value.
      textField.selectAll();
      return ok;
    }
    return super.requestFocusInWindow();
  }

  public void addFocusListener (FocusListener l) {
    if (textField != null)
      textField.addFocusListener(l);
    else
      super.addFocusListener(l);
  }

  public void removeFocusListener (FocusListener l) {
    if (textField != null)
      textField.removeFocusListener(l);
    else
      super.removeFocusListener(l);
  }
  
  /**
   * A CellEditor goes to actionListeners. So does a listener whose class declares a field of some
   * CellEditor type, where that type in turn declares a field able to hold the listener. Any other
   * listener is registered on JComboBox normally.
   */
  public void addActionListener(ActionListener a) {
    if (a instanceof CellEditor) {
      actionListeners.add(a);
    } else {
      Field[] superFields = a.getClass().getDeclaredFields();
      for (int i=0;i<superFields.length;i++) {
        Field sf = superFields[i];
        if (CellEditor.class.isAssignableFrom(sf.getType())) {
          Field[] subFields = sf.getType().getDeclaredFields();
          for (int j=0;j<subFields.length;j++) {
            Field f = subFields[j];
            if (f.getType().isAssignableFrom(a.getClass())) {
              actionListeners.add(a);
              return;
            }
          }
        }
      }
      super.addActionListener(a);
    }
  }
    
  /**
   * Falls back to the typed text when the model's selection is null or prints as empty. With no
   * text field it returns a new empty string.
   */
  public Object getSelectedItem() {
    Object selectedItem = super.getSelectedItem();
    if (selectedItem != null && String.valueOf(selectedItem).length() > 0)
      return selectedItem;
    else if (textField != null) {
      return textField.getText();
    }
    return new String();
  }

  public void setSelectedItem(Object selectedItem) {
    if (selectedItem == null)
      selectedItem = "";
    // suppressEvent must be computed before the setText below, because after it the field always
    // matches the text.
    String text = String.valueOf(selectedItem);
    // A one-character value equal to the current text still fires a selection event
    boolean suppressEvent = text.length() == 1 && textField != null && text.equals(textField.getText());
    if (textField != null && selectedItem != null)
      textField.setText(text);
    super.setSelectedItem(selectedItem);
    // The cast relies on the model being a DefaultComboBoxModel, which is the type refreshTagList
    // installs.
    DefaultComboBoxModel boxModel = (DefaultComboBoxModel) getModel();
    if (text.length() > 0) {
      int index = boxModel.getIndexOf(text);
      // Non-empty text missing from the list is put first. For example, setting "X1" on a list
      // without it makes "X1" item 0.
      if (index < 0)
        boxModel.insertElementAt(text, 0);
    }
    if (textField != null && selectedItem != null && suppressEvent)
      fireItemStateChanged(new ItemEvent(this, 701, text, ItemEvent.SELECTED));
  }

  public void keyReleased(KeyEvent e) {
    int keyCode = e.getKeyCode();
    // Shift or Control alone leaves typing untouched, so a shifted letter released after Shift
    // still counts.
    if (keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL)
      return;
    // Only handle releases of keys that were pressed here
    if (! typing)
   	 	return;
    typing = false;
    char keyChar = e.getKeyChar();
	// Printable keys other than Enter, Tab and Escape rebuild the list. Because the typed text is
	// always one entry, a size above 1 means there is at least one other suggestion.
	if ( (tagSource != null) && (keyChar != KeyEvent.CHAR_UNDEFINED) &&
		 (keyCode != KeyEvent.VK_ENTER) && (keyCode != KeyEvent.VK_TAB)
	     && (keyCode != KeyEvent.VK_ESCAPE))		 
	{
		refreshTagList();
		if (getModel().getSize() > 1)
			showPopup();
	} 
	else if ((tagSource != null) &&
			 ((keyCode == KeyEvent.VK_DOWN) || (keyCode == KeyEvent.VK_UP)) &&
			 isPopupVisible())
	{
		// Sync the text with the item selected in the popup
		Accessible combo = getUI().getAccessibleChild(this, 0);
		// When the popup is open, the arrow keys copy the highlighted entry into the text field.
		// The index is range-checked because the list selection can be -1.
		if (combo instanceof ComboPopup) {
			ComboPopup comboPopup = (ComboPopup)combo;
			JList popupList = comboPopup.getList();
			int index = popupList.getSelectedIndex();
			if ((index > -1) && (index < getItemCount())) {
				textField.setText(getItemAt(index).toString());	
			}
		}
	}
  }

    public Dimension getSize(Dimension rv) {
	return super.getSize(rv);
    }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if (keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL)
      return;
    typing = true;

    // Each collected listener gets an empty command string. This is the only place those listeners
    // are ever notified.
    if (keyCode == KeyEvent.VK_ENTER) {
    	Iterator iter = actionListeners.iterator();
    	while (iter.hasNext())
    		((ActionListener)iter.next()).actionPerformed(new ActionEvent(this, 0, "")); 
    }
  }

  public final void refreshTagList() {
    // Requires a text field, so it fails if the editor was not a JTextField.
    String text = textField.getText();
    Vector v = new Vector();
    if (tagSource != null) {
      tagSource.reset();
      if (text.length() > 0)
        v = (Vector)tagSource.filteredSearch(text, tagFilter);
      else
        v = (Vector)tagSource.filteredValues(tagFilter);
    }
    // The typed text is added as item 0 unless it is already among the matches, so the model is
    // never empty, even without a tag source.
    if (!v.contains(text))
      v.add(0, text);
    // The caret position is saved before setModel and restored after it, so replacing the model
    // does not move the cursor while typing.
    int caretPos = textField.getCaretPosition();
    DefaultComboBoxModel model = new DefaultComboBoxModel(v);
    setModel(model);
    textField.setCaretPosition(caretPos);
    model.setSelectedItem(text);
    // Determine how wide the popup needs to be
    JComboBox  combo = new JComboBox(v);
    int width1 = combo.getPreferredSize().width;
    int width2 = this.getSize().width;
	int width = width1 > width2 ? width1 : width2;
	popupWidth = width;
  }

}
