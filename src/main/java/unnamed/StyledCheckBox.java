package unnamed;

import java.awt.Color;
import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Check box whose selection is shown and kept through an icon style.
 */
public final class StyledCheckBox extends JCheckBox {
    IconStyle currentStyle;

    private IconStyle defaultStyle;

    public IconStyle pendingStyle;

    boolean updating;

    public StyledCheckBox(String anEnableCaption, ComponentOrientation aOrientation) {
        super(anEnableCaption);
        this.initStyle(new CheckBoxIcon(this), IconStyle.checkStyle);
        setComponentOrientation(aOrientation);
    }

    public StyledCheckBox(IconStyle defaultStyle, Color c) {
        super();
        this.initStyle(new CheckBoxIcon(this, c), defaultStyle);
    }

    public StyledCheckBox(IconStyle defaultStyle, Color c, int aRedVal, int aGreenVal) {
        super();
        this.initStyle(new CheckBoxIcon(this, c), defaultStyle);
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
    }

    private void initStyle(CheckBoxIcon b, IconStyle defaultStyle) {
        // The model is installed before the icon, and the current style starts as the default.
        setModel(new StyledButtonModel(this));
        setIcon(b);
        this.defaultStyle = defaultStyle;
        this.currentStyle = this.defaultStyle;
    }

    /** do apply the style by toggling to it. */

    public final void applyPendingStyle(boolean restore) {
        // With no pending style nothing changes. Otherwise the pending style becomes current and
        // is applied as selected.
        if (this.pendingStyle != null) {
            this.currentStyle = this.pendingStyle;
            this.currentStyle.apply(this, true);
        }
    }

    /** Makes the current check box display as selected or unselected. */

    @Override
    public final void setSelected(boolean flag) {
        // Every call returns to the default style and replaces any pending style applied earlier.
        this.currentStyle = this.defaultStyle;
        this.currentStyle.apply(this, flag);
    }

    /** Determine whether this check box is selected. */

    @Override
    public final boolean isSelected() {
        // Selection is read from the current style, not from the button model.
        return this.currentStyle.isSelectedFor(this);
    }

    /** Create the Toggle Icon for the check box. */

    public final Icon createIcon() {
        // A new icon is made on each call.
        return new ToggleIcon(this);
    }
}
