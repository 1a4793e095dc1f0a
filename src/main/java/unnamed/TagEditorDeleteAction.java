/*
 * Deletes the tags at the editor table's selected rows, each as an undoable edit, all inside one
 * undo update group. Tags that are still in use are refused with an error message.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

final class TagEditorDeleteAction extends BaseAction
{
  private TagTypeEditorPanel editor;


  TagEditorDeleteAction(TagTypeEditorPanel editorPanel)
  {
    this.editor = editorPanel;
  }

  @Override
  public final void perform(ActionEvent actionEvent)
  {
    // beginUpdate and endUpdate wrap the whole loop so that the deletions are grouped.
    UndoRedoManager.beginUpdate();
    JTable table = editor.getTable();
    int[] selectedRows = table.getSelectedRows();

    for(int n = 0; n < selectedRows.length; ++n)
    {
      int selectedIdx;
      if((selectedIdx = selectedRows[n]) > -1)
      {
        AdcTag tag = editor.getTagAt(selectedIdx);
        AdcProject project = ProjectState.getProject();
        if(tag != null && project != null)
        {
          // A positive use count blocks deletion of that tag only, and the loop goes on with the
          // rest.
          if(tag.getUseCount() > 0)
          {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      ResourceUtil.getText("apps/uilabels/AdcActions",
                                                           "DELETE_ERROR_TAG_USED",
                                                           tag.getDisplayTagName()),
                                      ResourceUtil.getText("apps/uilabels/AdcActions", "ERROR"));
          }
          else
          {
            project.getPlcConfig();
            // The PLC is marked dirty only when its state is 0, the system mode is 3 and the tag
            // is not among the mixed types.
            if(PlcManager.getState() == 0 &&
               SystemState.getMode() == 3 &&
               !TagUtils.getMixedTypes().contains(tag))
            {
              PlcManager.markDirty();
            }
            DeleteTagUndoableEdit deleteTagUndoableEdit;
            // The edit is posted to the undo history only when applying it succeeds.
            if((deleteTagUndoableEdit = new DeleteTagUndoableEdit(tag, editor.tagContext)).apply())
            {
              UndoRedoManager.postEdit(deleteTagUndoableEdit);
            }
          }
        }
      }
    }
    UndoRedoManager.endUpdate();
  }
}
