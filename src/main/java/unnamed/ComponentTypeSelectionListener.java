package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener for showing the help-topic for the dialog's instruction
 */
final class ComponentTypeSelectionListener implements ActionListener
{

  /** The dialog whose instruction the help-topic is shown for */
  private InstructionDialog owner;

  /**
   * Constructs a new instance of <code>ComponentTypeSelectionListener</code>
   * with the given dialog owner
   *
   * @param owner the dialog the listener belongs to
   */
  ComponentTypeSelectionListener(InstructionDialog owner)
  {
    this.owner = owner;
  }

  /**
   * Perform the requested action
   *
   * @param e the event that occured
   */
  public final void actionPerformed(ActionEvent e)
  {

    // Derive the help-topic from the instruction's class name
    String packageName = owner.instruction.getClass().getName();
    // The topic is the text after the first underscore that follows the last dot, so
    // "pkg.Inst_ABC_X" gives "ABC_X". With no such underscore, indexOf returns -1 and the whole
    // class name is used.
    int lastDotPos = packageName.lastIndexOf('.');
    int firstUnderscorePos = packageName.indexOf('_',lastDotPos);
    String topic = packageName.substring(firstUnderscorePos + 1);
    HelpManager.showTopic(topic);

  }

}
