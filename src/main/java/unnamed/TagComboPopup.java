package unnamed;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Popup of the tag name combo box: as wide as the longest listed tag name (TagComboBox.popupWidth,
 * set when the list is rebuilt), never narrower than the combo box.
 */
public final class TagComboPopup extends BasicComboPopup
{
    public TagComboPopup(ComboBoxUI ui, JComboBox comboBox)
    {
        super(comboBox);
    }

    @Override
    protected final Rectangle computePopupBounds(int px, int py, int pw, int ph)
    {
        if (comboBox instanceof TagComboBox)
        {
            int width = ((TagComboBox) comboBox).popupWidth;
            if (width > pw)
            {
                pw = width;
            }
        }
        return super.computePopupBounds(px, py, pw, ph);
    }
}
