package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * A class which can be used to highlight its assigned component
 * when it receives focus.
 */
final class FocusHighlighter implements FocusListener {
    private JComponent component;
    private Color focusColor;
    private Border focusBorder;
    private Border originalBorder;
    
    public FocusHighlighter(HardwarePanel panel,JComponent component) {
        focusColor = new Color(100,100,200);
        // The highlight is the focus colour and the shadow is its brighter variant.
        focusBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,focusColor,focusColor.brighter());
        this.component = component;
        // Captured once, at construction. A border set on the component later is replaced by this
        // one when focus is lost.
        this.originalBorder = this.component.getBorder();
    }
    
    public final void focusGained(FocusEvent e) {
        this.component.setBorder(this.focusBorder);
    }
    
    public final void focusLost(FocusEvent e) {
        this.component.setBorder(originalBorder);
    }
}
