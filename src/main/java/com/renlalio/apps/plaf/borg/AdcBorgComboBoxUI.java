package com.renlalio.apps.plaf.borg;

import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.metal.MetalComboBoxIcon;

import unnamed.ComboArrowButton;
import unnamed.ComboBoxPropertyHandler;

/**
 * AdcBorgComboBoxUI - combo box UI implementation
 * using a ComboArrowButton whose list mode follows the editable flag;
 * ComboBoxPropertyHandler keeps the button and list in step with the combo's properties
 *
 */
public class AdcBorgComboBoxUI extends BasicComboBoxUI {
  /**
   * create combo box UI element
   * @param c parent component
   * @return custom combo box UI
   */
  public static ComponentUI createUI(JComponent c) {
    return new AdcBorgComboBoxUI();
  }

  protected JButton createArrowButton() {
    Icon arrow = new MetalComboBoxIcon();
    return new ComboArrowButton(comboBox, arrow, arrow, comboBox.isEditable(), currentValuePane, listBox);
  }

  protected PropertyChangeListener createPropertyChangeListener() {
    return new ComboBoxPropertyHandler(this);
  }

  public static JButton getArrowButton(AdcBorgComboBoxUI ui) {
    return ui.arrowButton;
  }

  public static JComboBox getComboBox(AdcBorgComboBoxUI ui) {
    return ui.comboBox;
  }

  public static JList getListBox(AdcBorgComboBoxUI ui) {
    return ui.listBox;
  }
}
