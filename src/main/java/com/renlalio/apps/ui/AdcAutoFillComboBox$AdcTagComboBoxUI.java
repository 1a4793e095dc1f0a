/*
 * Windows combo box UI whose createPopup supplies a TagComboPopup built from this UI and the combo
 * box, with the combo box set as the popup's accessible parent.
 */
package com.renlalio.apps.ui;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import javax.swing.plaf.basic.ComboPopup;

import unnamed.TagComboBox;
import unnamed.TagComboPopup;

public class AdcAutoFillComboBox$AdcTagComboBoxUI extends WindowsComboBoxUI
{
    public AdcAutoFillComboBox$AdcTagComboBoxUI(TagComboBox ctagcombobox) {}

    protected ComboPopup createPopup()
    {
        TagComboPopup tagcombopopup;
        (tagcombopopup = new TagComboPopup(this, comboBox)).getAccessibleContext().setAccessibleParent(comboBox);
        return tagcombopopup;
    }
}
