package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for the TEDRUM editor; clicks are currently ignored.
 */

public final class TedrumEditorMouseAdapter extends MouseAdapter {

    private AdcInst_TEDRUM_Editor editor;

    /**
     * The editor reference is kept, but mouseClicked has an empty body, so clicks change nothing.
     */
    public TedrumEditorMouseAdapter(AdcInst_TEDRUM_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
    }

}
