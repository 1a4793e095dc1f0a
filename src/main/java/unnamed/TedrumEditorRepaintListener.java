/*
 * Repaints the display panel of the AdcInst_TEDRUM_Editor given at construction on every property
 * change, whatever the property name or values.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class TedrumEditorRepaintListener implements PropertyChangeListener {

    @Override
    public final void propertyChange(PropertyChangeEvent pce) {
        enclosingEditor.displayPanel.repaint();
    }

    public TedrumEditorRepaintListener(AdcInst_TEDRUM_Editor editor) {
        enclosingEditor = editor;
    }
    
    private AdcInst_TEDRUM_Editor enclosingEditor;

}
