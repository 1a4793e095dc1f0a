/*
 * Stand-in for the JDK's com.sun.java.swing.plaf.windows.WindowsComboBoxUI, which only Windows
 * JDKs ship: the combo box UI of the Windows look and feel. Here it is the basic combo box UI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI {
}
