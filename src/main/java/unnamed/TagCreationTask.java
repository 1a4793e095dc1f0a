/*
 * Runnable that turns the AddTagsDialog inputs into new project tags. It validates, reads the
 * name, dimensions, string length, initial value and Modbus address from the dialog, generates the
 * tag names and adds one AdcTag per name inside an UndoRedoManager update batch. Progress is
 * reported through the owner's lastValue, retryCount, tickCount and progress timer. Any exception
 * cancels the timer and restarts it with tickCount 3.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextField;

final class TagCreationTask implements Runnable {

  private AddTagsDialog owner;

  TagCreationTask(AddTagsDialog owner) {
    this.owner = owner;
  }


  @Override
  public final void run() {
    /* Variable Declaration */
    int dataType;
    String tagName;
    int rows;
    int columns;
    int maxChars;
    String valueString;
    Object valueObject;
    Component valueComponent = null;

    try {
      dataType = owner.selectedTagId();

      // On invalid input, the dialog's running state is cleared and its add buttons refreshed
      // before leaving, without starting an undo batch.
      if (!AddTagsDialog.validateInput(owner, dataType)) {
        AddTagsDialog.clearRunning(owner, true);
        AddTagsDialog.updateAddButtons(owner);
        return;
      }

      /* Extract tagName */
      tagName = owner.tagNameField.getText().trim();

      /* rows */
      if (TagUtils.is2DType(dataType)) {
        // Rows apply only to 2D types and columns only to array types; otherwise each is 1.
        rows = ((Integer) owner.rowsField.getValue()).intValue();
      } else {
        rows = 1;
      }

      /* columns */
      if (TagUtils.isArrayTypeCode(dataType)) {
        columns = ((Integer) owner.columnsField.getValue()).intValue();
      } else {
        columns = 1;
      }

      /* maxStringLen */
      maxChars = ((Integer) (owner.charactersField.getValue())).intValue();

      /* Take the value from the first visible value panel */
      Component[] components = owner.valueCards.getComponents();
      // The loop assigns before testing visibility. If no card is visible, the last card is used;
      // with no cards at all, valueComponent stays null.
      for (int shade = 0, ii = owner.valueCards.getComponentCount(); shade < ii; ++shade) {
        if ((valueComponent = components[shade]).isVisible()) {
          break;
        }
      }
      if (valueComponent instanceof ValueControl) {
        valueObject = ((ValueControl) valueComponent).getValue();
        valueString = (valueObject != null) ? valueObject.toString() : null;
      } else {
        valueString = ((JTextField) valueComponent).getText();
      }

      int count = ((Integer) owner.countField.getValue()).intValue();
      UndoRedoManager.beginUpdate();
      ProjectTagTableModel model = ProjectTagTableModel.getInstance();
      Integer addressBase = (Integer) owner.modbusAddressField.getValue();
      int offset = (addressBase != null) ? addressBase.intValue() : 0;
      // The start address adds the number shown in the prefix label to the field value, for
      // example field 5 and label "100" give 105. Without a field value the address is 0. A
      // non-numeric label throws and ends in the catch below.
      int address = (addressBase == null) ? 0 : offset
              + Integer.parseInt(owner.addressPrefixLabel.getText());
      List listOfTagNames = AddTagsDialog.generateTagNames(owner, tagName, count);

      // lastValue holds the total tag count and retryCount counts tags added, which the progress
      // timer can compare.
      owner.lastValue = listOfTagNames.size();
      AddTagsDialog.resetRetryCount(owner, 0);
      owner.tickCount = 0;
      AddTagsDialog.startProgressTimer(owner);

      for (Iterator it = listOfTagNames.iterator(); it.hasNext();) {
        tagName = (String) it.next();

        AdcTag tag = new AdcTag(tagName, dataType, rows, columns, valueString, maxChars,
                (Boolean) owner.retentiveBox.getValue(), address);

        /* Check for a valid tagname before commencing the tag merge event */
        if (!TagUtils.isUsableTagName(tag.getTagName(), tag.getSystemId())) {
          /* Not a usable tagname. Tag name spoofs a system id */
          MessageDialog.showMessage(WindowUtils.getMainFrame(),
                  ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_SPOOFS_SYSID"),
                  ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
          // The pending undo batch is flushed before throwing, because the catch path never
          // reaches endUpdate.
          UndoRedoManager.flushUpdate();

          throw new IllegalArgumentException("tagName equals another SysId");
        }
        model.addTag(tag);

        if (addressBase != null) {
          // Each following tag starts one past the previous tag's last Modbus address, for example
          // a last address of 104 gives 105. Without a Modbus base, all tags keep address 0.
          address = tag.getModbusLastAddr() + 1;
        }
        owner.retryCount++;
      }
      // The batch is closed only after every tag has been added.
      UndoRedoManager.endUpdate();

    } catch (Exception ex) {
      owner.timerTask.cancel();
      // Setting tickCount to 3 before restarting the timer puts the progress display into its
      // failure path.
      owner.tickCount = 3;
      AddTagsDialog.startProgressTimer(owner);
    }
  }
}
