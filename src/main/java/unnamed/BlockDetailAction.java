/*
 * Toggle action for the block detail menu item, created selected and with a short button label;
 * each event copies the clicking button's selection state into the action.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Action associated with the "BLOCK_DETAIL_MI" menu item.
 */
public final class BlockDetailAction extends BaseAction {
    
    /** Constructor */
    public BlockDetailAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "BLOCK_DETAIL_MI"));
        putValue("selected", Boolean.TRUE);
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "BLOCK_DETAIL_BTN"));
    }
    
    public final void perform(ActionEvent ev) {
        AbstractButton b = (AbstractButton)ev.getSource();
        setSelected2(b.isSelected());
    }
}
