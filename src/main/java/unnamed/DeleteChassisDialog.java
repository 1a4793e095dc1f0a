package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Dialog to display on the deletion of an expansion base chassis.
 */
final class DeleteChassisDialog extends BaseDialog implements ActionListener
{
  /**
   * Indicates the user's choice for the current dialog. It equals
   * JOptionPane.YES_OPTION if the user chose to continue, otherwise
   * it stays JOptionPane.CANCEL_OPTION.
   */
  int result = JOptionPane.CANCEL_OPTION;

  /** Reference to the continue button. */
  private JButton continueButton = null;

  /**
   * Creates the dialog.
   *
   * @param  _owner  The parent frame.
   */
  public DeleteChassisDialog(final RackDeleteAction _action, final Frame _owner)
  {
     // The dialog is modal, so showing it blocks until a button closes it; the caller then reads
     // result.
     super(_owner);

     // Set the title for the dialog.
     this.setTitle(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_CHASSIS_TITLE"));

     // Set the modality of the dialog.
     this.setModal(true);

     // Add the details message to the center.
     this.getContentPane().add(new JLabel(
        ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_CHASSIS_CONFIRM")),
        BorderLayout.CENTER );
     // Add the image to the left border.
     JLabel imgLabel = new JLabel( new ImageIcon( ResourceUtil.loadImage( "apps/images/warning.gif" ) ) );
     // Leaves a 6-pixel gap on every side of the warning icon.
     imgLabel.setBorder( BorderFactory.createEmptyBorder( 6, 6, 6, 6 ) );
     this.getContentPane().add( imgLabel, BorderLayout.WEST);

     // Add the yes button to the dialog.
     this.continueButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CONTINUE"));
     this.continueButton.addActionListener(this);
     this.showWithButtons(this.continueButton);

     // Add the no button to the dialog.
     JButton button = new JButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CANCEL"));
     button.addActionListener(this);
     this.showWithButtons(button);

     // Bind the escape key to the cancel button.
     this.bindEscapeToClose((AbstractButton) button);

     // Pack the dialog for use.
     this.pack();
  }

  /**
   * Any source other than the continue button, including cancel, leaves result at CANCEL_OPTION.
   * The dialog closes either way.
   */
  public final void actionPerformed(final ActionEvent _event)
  {
     // Save the result based on the button.
     if( _event.getSource() == this.continueButton )
     {
        this.result = JOptionPane.YES_OPTION;
     }

     // Close the dialog.
     this.dispose();
  }
}
