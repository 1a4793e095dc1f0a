package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener
{

  private InstructionDialog owner;

  DialogCloseListener(InstructionDialog owner)
  {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e)
  {

    // Set the modified flag and close the dialog
    this.owner.modified = true;
    // modified is set before dispose, so code reacting to the close reads true.
    this.owner.dispose();

  }
}
