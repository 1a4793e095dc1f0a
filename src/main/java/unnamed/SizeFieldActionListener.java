/*
 * When the user presses Enter in the print dialog's percent field, commits a valid edit; otherwise
 * it restores the text of the last committed value, discarding entries such as 250 that fall
 * outside the formatter's 50 to 200 range.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

final class SizeFieldActionListener implements ActionListener{

  private PrintDialog dialog;

  SizeFieldActionListener(PrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    if(!dialog.scaleField.isEditValid()) //can't commit the value
      dialog.scaleField.setText(dialog.scaleField.getValue().toString());
    else {
      try{
        dialog.scaleField.commitEdit();
      } catch (ParseException ex) {
        // edit was checked as valid, nothing to do
      }
    }
  }
}
