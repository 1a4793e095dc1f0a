/*
 * Action listener that deletes the selected tags from the table it was given each time its action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableActionListener implements ActionListener {

  private TableChangeHandler table;

  TableActionListener(TableChangeHandler tableChanger) {
    table = tableChanger;
  }

  @Override
  public final void actionPerformed(ActionEvent actionevent) {
    table.deleteSelectedTags();
  }
}
