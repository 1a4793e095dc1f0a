package unnamed;

import com.renlalio.common.model.instruction.InstructionCatalog;
import com.renlalio.common.model.instruction.InstructionCatalog$Category;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Type;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Panel listing the instruction buttons grouped by category.
 *
 */
public final class InstructionPalette extends JPanel
{
    /**
     * Constructor.
     */
    public InstructionPalette()
    {
        // Bindings use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the arrows work while a button
        // inside the panel has focus.
        this.setAutoscrolls(true);

        // Add ability to navigate buttons with UP and DOWN arrow keys
        InputMap inputMap = this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = this.getActionMap();

        // The boxed key code is the action key; Integer compares by value, so the input map entry
        // finds the action map entry.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                     new Integer(KeyEvent.VK_UP));
        actionMap.put(new Integer(KeyEvent.VK_UP), new FocusPrevAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                     new Integer(KeyEvent.VK_DOWN));
        actionMap.put(new Integer(KeyEvent.VK_DOWN), new FocusNextAction(this));

        setBackground(Color.white);
        // One column with any number of rows, so labels and buttons stack vertically in the order
        // they are added.
        GridLayout layout = new GridLayout(0, 1);
        setLayout(layout);

        // Categories show contact first, then coil, then function, each in its catalog order.
        ArrayList categoryList = new ArrayList();
        for (Iterator it = InstructionCatalog$Type.CONTACT.getCategories().iterator(); it.hasNext();)
        {
            categoryList.add(it.next());
        }
        for (Iterator it = InstructionCatalog$Type.COIL.getCategories().iterator(); it.hasNext();)
        {
            categoryList.add(it.next());
        }
        for (Iterator it = InstructionCatalog$Type.FUNCTION.getCategories().iterator(); it.hasNext();)
        {
            categoryList.add(it.next());
        }

        boolean showInt = SystemSettings.isShowIntest();

        for (Iterator ic = categoryList.iterator(); ic.hasNext();)
        {
            InstructionCatalog$Category category = (InstructionCatalog$Category)ic.next();
            // Reduces to: when showInt is false, skip the HS category; when true, show every
            // category.
            if (!showInt && (showInt || InstructionCatalog$Category.HS.getName().equals(category.getName())))
            {
                continue;
            }
            JLabel label = new JLabel();
            label.setFont(new Font("Tahoma", Font.BOLD, 11));
            label.setHorizontalAlignment(SwingConstants.LEFT);
            label.setText(category.getName());
            add(label);
            for (Iterator iterator = category.getInstructions().iterator(); iterator.hasNext();)
            {
                InstructionCatalog$Instruction instruction = (InstructionCatalog$Instruction)iterator.next();
                add(new ToolbarJideButton(InstructionAction.getInstance(instruction)));
            }
        }
    }

    /**
     * Finds the position of the focused instruction button among the
     * panel's components; the last position if no button has focus.
     * @param palette the palette to search.
     * @return the component index.
     */
    static int getFocusedIndex(InstructionPalette palette)
    {
        // Counts every component, labels included, so the result matches getComponent positions.
        // With no focused button it ends at the last index; with no components it stays -1.
        Component[] components = palette.getComponents();
        int index = -1;
        for (int i = 0; i < components.length; i++)
        {
            Component component = components[i];
            index++;
            if (component instanceof ToolbarJideButton && ((ToolbarJideButton) component).hasFocus())
            {
                break;
            }
        }
        return index;
    }

    /**
     * Scrolls the palette so that the button is visible; for index 1 the
     * top of the palette is shown.
     * @param palette the palette to scroll.
     * @param index the component index of the button.
     * @param button the button to show.
     */
    static void scrollToButton(InstructionPalette palette, int index, ToolbarJideButton button)
    {
        Rectangle bounds = button.getBounds();
        // Index 1 is the first component after the opening label; scrolling to the top also brings
        // that label into view.
        if (index == 1)
        {
            bounds.setBounds(0, 0, button.getWidth(), button.getHeight());
        }
        palette.scrollRectToVisible(bounds);
    }
}
