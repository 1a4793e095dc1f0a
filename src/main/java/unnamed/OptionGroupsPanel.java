package unnamed;

import java.awt.GridLayout;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Two option rows, each a toggle followed by a control and its companion (a field and its unit
 * label, say). The control and companion of a row are enabled only while its toggle is selected.
 */
final class OptionGroupsPanel extends JPanel {

  JComponent primaryControl;
  JComponent primaryCompanion;
  JComponent secondaryControl;
  JComponent secondaryCompanion;

  OptionGroupsPanel(AbstractButton primaryToggle, JComponent primaryControl, JComponent primaryCompanion,
                    AbstractButton secondaryToggle, JComponent secondaryControl, JComponent secondaryCompanion) {
    super(new GridLayout(2, 3));
    this.primaryControl = primaryControl;
    this.primaryCompanion = primaryCompanion;
    this.secondaryControl = secondaryControl;
    this.secondaryCompanion = secondaryCompanion;

    add(primaryToggle);
    add(primaryControl);
    add(primaryCompanion);
    add(secondaryToggle);
    add(secondaryControl);
    add(secondaryCompanion);

    primaryToggle.addItemListener(new PrimaryOptionToggleListener(this));
    secondaryToggle.addItemListener(new SecondaryOptionToggleListener(this));
    primaryControl.setEnabled(primaryToggle.isSelected());
    primaryCompanion.setEnabled(primaryToggle.isSelected());
    secondaryControl.setEnabled(secondaryToggle.isSelected());
    secondaryCompanion.setEnabled(secondaryToggle.isSelected());
  }
}
