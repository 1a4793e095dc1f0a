package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Calls TagPickerDialog.selectMatchingTag with the changed document on every insert, removal or
 * attribute change, so the dialog's selection follows the text as it is typed or deleted.
 */
final class TagPickerDocumentListener implements DocumentListener {
   private TagPickerDialog owner;

   TagPickerDocumentListener(TagPickerDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void insertUpdate(DocumentEvent event) {
      TagPickerDialog.selectMatchingTag(this.owner, event.getDocument());
   }

   @Override
   public final void removeUpdate(DocumentEvent event) {
      TagPickerDialog.selectMatchingTag(this.owner, event.getDocument());
   }

   @Override
   public final void changedUpdate(DocumentEvent event) {
      // Attribute changes run the same match, so all three kinds of document event are handled
      // alike.
      TagPickerDialog.selectMatchingTag(this.owner, event.getDocument());
   }
}
