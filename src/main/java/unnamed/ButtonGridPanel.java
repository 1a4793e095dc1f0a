/*
 * Strip of buttons laid out in one row of equal-sized cells with 5-pixel gaps. addButton appends
 * each button to an inner panel that is transparent, so the outer panel's background shows around
 * the buttons.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class ButtonGridPanel extends JPanel
{
	private GridLayout gridLayout;
	private JPanel buttonPanel;
	private boolean compact = false;
	
	
    public ButtonGridPanel() 
    {
        // Defaults to a 17-pixel top margin.
        this(17, (byte)0);
    }
    
    public ButtonGridPanel(int buttonHeight)
    {
        this(buttonHeight, (byte)0);
    }
    
    public ButtonGridPanel(int buttonHeight, byte alignment)
    {
        // The button row sits at the right edge. The empty border puts buttonHeight pixels above
        // it.
        setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        setBorder(new EmptyBorder(buttonHeight, 0, 0, 0));
        gridLayout = new GridLayout(1, 0, 5, 0);
        buttonPanel = new JPanel(gridLayout);
        buttonPanel.setOpaque(false);
        add(buttonPanel);
    }

    public final void addButton(AbstractButton btn) 
    {
        // The column count becomes the number of buttons once this one is added, e.g. 2 present
        // gives 3.
        int count = 1 + buttonPanel.getComponentCount();
        gridLayout.setColumns(count);
        buttonPanel.add(btn);
    }
}
