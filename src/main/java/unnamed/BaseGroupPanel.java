/*
 * Draws one base group as a fixed 275×538 panel of five stacked base frames, each with a 10-pixel
 * expansion strip below it, and lets the user pick a base, a slot or a strip through the mouse
 * handler and the key bindings. setGroup builds per-base slot rectangles in slotBounds from the
 * model's chassis. paintComponent renders frames, labels and module part numbers from those
 * rectangles. hitTest maps a point to a {group, base, slot} triple, and select turns that triple
 * into both a local highlight and PlcManager's current group, chassis and slot. Highlighting
 * compares by identity, so selectedBounds must be one of the stored Rectangle objects.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleDefine;
import com.renlalio.common.model.plc.AdcSlot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

public final class BaseGroupPanel extends JPanel {
    /**
     * One slot cell; layoutChassis places cells 17 pixels apart, leaving a 2-pixel gap between
     * them.
     */
    private final static Dimension SLOT_SIZE  = new Dimension(15, 88);
    /**
     * Outline of one base frame; init stacks five of these 100 pixels apart, 90 for the frame plus
     * 10 for the expansion strip.
     */
    private final static Dimension BASE_SIZE  = new Dimension(242, 90);
    private final static Dimension PANEL_SIZE = new Dimension(275, 538);

    private final static Color BORDER_COLOR = new Color(128, 128, 128);
    private final static Color FILL_COLOR   = new Color(200, 200, 200);
    private final static Color SLOT_FILL_COLOR = new Color(209, 209, 209);

    private final static Font LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);

    private AdcBaseGroup group;
    int groupNumber = 0;
    private String label;
    /**
     * Five base frames indexed 0..4, so base number n uses entry n-1.
     */
    ArrayList baseBounds;
    /**
     * One 10-pixel strip under each base frame, in the same order as baseBounds.
     */
    private ArrayList expansionBounds;
    /**
     * Model object picked by select: an AdcBaseChassis, an AdcSlot or null.
     */
    Object selection = null;
    /**
     * Must be the very Rectangle instance held in baseBounds, expansionBounds or slotBounds,
     * because paintComponent tests it with == to draw the red outline.
     */
    Rectangle selectedBounds = null;
    /**
     * Maps an Integer base number (1..5) to an ArrayList of slot rectangles, one per slot in that
     * chassis.
     */
    HashMap slotBounds;
    RackDeleteAction deleteAction;

    public BaseGroupPanel()
    {
        super();

        this.init();

        SlotMouseHandler mouseHandler = new SlotMouseHandler(this);

        this.addMouseListener(mouseHandler);
        this.addMouseMotionListener(mouseHandler);
        this.setTransferHandler(new ModuleDropHandler(this));

        PanelDropHandler dropHandler = new PanelDropHandler(this);

        this.addAncestorListener(new DropTargetAttacher(this, dropHandler));
        ClipboardAction.addSelectionListener(this);
    }

/**
 * A group number above zero marks the group as remote; zero or a negative number means local.
 */
public final boolean isRemote(){
    if (groupNumber > 0) return true;
    
    return false;
}

    public final Object getSelection()
    {
        return selection;
    }

    /**
     * Builds the fixed geometry and key bindings; selection and painting index these lists
     * directly, so this must run before either one.
     */
    private void init()
    {
        this.setLayout(null);
        this.setPreferredSize(PANEL_SIZE);
        this.setMinimumSize(PANEL_SIZE);
        this.setMaximumSize(PANEL_SIZE);
        this.setBackground(ColorPalette.PANEL_BACKGROUND);
        baseBounds = new ArrayList();
        expansionBounds = new ArrayList();
        slotBounds = new HashMap();

        int x = 30;

        for (int i = 0; i < 5; i++)
        {
            // With x = 30 the frames start at y = 31, 131, 231, 331 and 431; the first frame
            // covers y 31..120 and its strip covers 121..130.
            int baseY = x + (i * (BASE_SIZE.height + 10)) + 1;
            Rectangle bounds = new Rectangle(25, baseY, BASE_SIZE.width, BASE_SIZE.height);

            baseBounds.add(bounds);
            expansionBounds.add(new Rectangle(25, baseY + BASE_SIZE.height, BASE_SIZE.width, 10));
        }

        // Keyboard bindings
        //
        setFocusable(true);

        // WHEN_FOCUSED bindings fire only while this panel holds focus, which is why it is made
        // focusable just above.
        InputMap inputMap = this.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = this.getActionMap();

        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        Object key = "PROPERTIES";

        inputMap.put(keyStroke, key);
        actionMap.put(key, new ResetViewAction(this));

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
        key = "SELECT_BASE_UP";

        inputMap.put(keyStroke, key);
        actionMap.put(key, new CycleLocationAction(this));

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        key = "SELECT_BASE_DOWN";

        inputMap.put(keyStroke, key);
        actionMap.put(key, new NextLocationAction(this));

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        key = "SELECT_SLOT_LEFT";

        inputMap.put(keyStroke, key);
        actionMap.put(key, new PreviousLocationAction(this));

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        key = "SELECT_SLOT_RIGHT";

        inputMap.put(keyStroke, key);
        actionMap.put(key, new CellNavigationAction(this));

        deleteAction = new RackDeleteAction(this);
        // The action class object itself serves as the binding key that links the Delete keystroke
        // to deleteAction.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), RackDeleteAction.class);
        actionMap.put(RackDeleteAction.class, deleteAction);
    }

    @Override
    public final TransferHandler getTransferHandler()
    {
        // Returning null while PlcManager.getStateOrIdle() reports 2 turns off drag-and-drop
        // transfer on this panel in that state.
        return (PlcManager.getStateOrIdle() == 2) ? null : super.getTransferHandler();
    }

    final boolean showModuleView(Object object)
    {
        // A slot's view is built from its admin module, so the constructor takes an AdcModule; any
        // other object is treated as a chassis.
        Class dynArg = AdcModule.class;

        if (object instanceof AdcSlot)
        {
            object = ((AdcSlot) object).getAdminModule();
        }
        else
        {
            dynArg = AdcBaseChassis.class;
        }

        // An empty slot has no admin module, so no dialog opens and the method returns false.
        if (object != null)
        {
            // View classes are looked up by the model class name
            String className = "com.renlalio.apps.pac.plc.module." + object.getClass().getSimpleName() + "_View";
            Window parent = SwingUtilities.getWindowAncestor(this);

            try
            {
                // getConstructor needs the exact declared parameter types (Window plus AdcModule
                // or AdcBaseChassis); a missing view class or a constructor mismatch ends in the
                // catch block.
                BaseDialog view = (BaseDialog) Class.forName(className).getConstructor(Window.class, dynArg).newInstance(parent, object);

                view.setVisible(true);

                // The dialog's autoClose flag is read after setVisible(true) returns and passed
                // back to the caller.
                return view.autoClose;
            }
            catch (Exception ex)
            {
                AppLogger.logError(ex);
            }
        }

        return false;
    }

    public final AdcBaseGroup getGroup()
    {
        return group;
    }

    /**
     * Discards every slot layout first, so a null group leaves no slots to draw or hit.
     */
    public final void setGroup(AdcBaseGroup group)
    {
        this.slotBounds.clear();
        this.group = group;

        if (this.group != null)
        {
            Vector chassis = this.group.getFullChassis();
            int count = chassis.size();

            for (int i = 0; i < count; i++)
            {
                AdcBaseChassis base;

                if ((base = (AdcBaseChassis) chassis.get(i)) != null)
                {
                    layoutChassis(base);
                }
            }
        }
    }

    /**
     * Replaces any earlier layout for this base number. The base number must be 1..5 because it
     * indexes baseBounds.
     */
    public final void layoutChassis(AdcBaseChassis base)
    {
        ArrayList list = new ArrayList();
        int baseNum = base.getBaseNumber();

        this.slotBounds.put(new Integer(baseNum), list);

        int nSlots = base.getNumSlots();
        Rectangle bFrame = (Rectangle) baseBounds.get(baseNum - 1);

        for (int j = 0; j < nSlots; j++)
        {
            int j0 = 62;
            // Slot x values are absolute panel coordinates: slot j starts at 62 + 17j, so slot 11
            // spans x 249..263 and still lies inside the frame, which ends at 267.
            int offset = j0 + (j * (SLOT_SIZE.width + 2));
            Rectangle shape = new Rectangle(offset, bFrame.y + 1, SLOT_SIZE.width, SLOT_SIZE.height);

            list.add(shape);
        }
    }

    /**
     * Once the layout is removed, paintComponent draws no slots for this base and hitTest reports
     * no slot index there.
     */
    public final void removeChassis(int baseNum)
    {
        this.slotBounds.remove(new Integer(baseNum));
    }

    /**
     * Also sets the heading that paintComponent centres above the frames.
     */
    public final void setGroupNumber(int number)
    {
        this.groupNumber = number;
        this.label = (number > 0) ? ResourceUtil.getText("apps/uilabels/AdcModuleView", "REMOTE_BASE_GROUP") : ResourceUtil.getText(
                    "apps/uilabels/AdcModuleView", "LOCAL_BASE_GROUP");
    }

    @Override
    protected final void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);

        Color color = graphics.getColor();
        Font  font  = graphics.getFont();

        graphics.setColor(FILL_COLOR);
        // Draws the empty background and the five placeholder frames on every paint, whether or
        // not a group is set.
        graphics.fillRoundRect(0, 0, PANEL_SIZE.width - 1, PANEL_SIZE.height - 1, 5, 5);

        for (int i = 0; i < 5; i++)
        {
            Rectangle bounds = (Rectangle) baseBounds.get(i);

            graphics.setColor(SLOT_FILL_COLOR);
            graphics.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 5, 5);
            graphics.setColor((bounds == this.selectedBounds) ? Color.red : BORDER_COLOR);
            graphics.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 5, 5);
            graphics.setColor(Color.black);

            int y = bounds.y + (BASE_SIZE.height / 2);
            int x = bounds.x;

            // A short connector runs from the bus line to the middle of each frame.
            graphics.drawLine(x - 12, y, x - 1, y);

            if (i != 0)
            {
                // Rises 101 pixels, one pixel past the previous frame's midpoint 100 pixels above,
                // so the vertical bus joins its connector.
                graphics.drawLine(x - 12, y - BASE_SIZE.height - 10 - 1, x - 12, y);
            }
        }

        if (this.group != null)
        {
            graphics.setColor(Color.black);
            graphics.setFont(LABEL_FONT);

            FontMetrics metrics = graphics.getFontMetrics();
            int fw = metrics.stringWidth(this.label);
            int x = (PANEL_SIZE.width - fw) / 2;

            graphics.drawString(this.label, x, 20);

            // The group number is always shown as two characters at fixed offsets: 3 becomes "0"
            // then "3", and 12 becomes "1" then "2".
            if (this.groupNumber > -1)
            {
                String s = String.valueOf(this.groupNumber);

                graphics.setColor(Color.black);

                if (s.length() > 1)
                {
                    graphics.drawString(s.substring(0, 1), x + fw + 3, 20);
                    graphics.drawString(s.substring(1), x + fw + 10, 20);
                }
                else
                {
                    graphics.drawString("0", x + fw + 3, 20);
                    graphics.drawString(s, x + fw + 10, 20);
                }
            }

            // Chassis are placed by their position j in this vector, while their slot rectangles
            // are looked up by base number.
            Vector chassis = this.group.getFullChassis();
            int count = chassis.size();

            for (int j = 0; j < count; j++)
            {
                AdcBaseChassis base;

                if ((base = (AdcBaseChassis) chassis.get(j)) != null)
                {
                    String baseLabel = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BASE");
                    Graphics2D g2 = (Graphics2D) graphics;
                    Rectangle frame = (Rectangle) this.baseBounds.get(j);

                    int groupNum = group.getGroupNumber();
                    g2.setColor(BORDER_COLOR);
                    g2.fillRoundRect(frame.x, frame.y, frame.width, frame.height, 5, 5);

                    if (frame == this.selectedBounds)
                    {
                        g2.setColor(Color.red);
                    }
                    else
                    {
                        g2.setColor(Color.white);
                    }

                    g2.drawRoundRect(frame.x, frame.y, frame.width, frame.height, 5, 5);
                    g2.setColor(Color.white);
                    g2.drawRoundRect(frame.x + 1, frame.y + 1, frame.width - 2, frame.height - 2, 5, 5);
                    g2.setFont(LABEL_FONT);

                    FontMetrics lMetrics = g2.getFontMetrics();
                    int fh = lMetrics.getHeight();

                    // The label and base number are centred in a 37-pixel column at the left edge
                    // of the frame, left of the first slot at x 62.
                    g2.drawString(baseLabel, frame.x + (37 - lMetrics.stringWidth(baseLabel)) / 2, frame.y + fh + 5);

                    baseLabel = String.valueOf(base.getBaseNumber());
                    g2.drawString(baseLabel, frame.x + (37 - lMetrics.stringWidth(baseLabel)) / 2, frame.y + 35);
                    g2.setFont(LABEL_FONT.deriveFont(8.0f));

                    ArrayList master;

                    // Slots are drawn only for bases that layoutChassis has processed.
                    if ((master = (ArrayList) this.slotBounds.get(new Integer(base.getBaseNumber()))) != null)
                    {
                        int cells = master.size();
                        int nSlots = base.getNumSlots();

                        // Slots are drawn only when the layout matches the chassis
                        for (int s = 0; (cells == nSlots) && (s < nSlots); s++)
                        {
                            Rectangle shape = (Rectangle) master.get(s);
                            Object obj = base.getSlots().get(s);

                            // A null entry in the chassis slot list leaves that cell undrawn.
                            if (obj != null)
                            {
                                AdcSlot slot = (AdcSlot) obj;
                                base.getAdminModule(s);

                                if (shape == this.selectedBounds)
                                {
                                    g2.setColor(Color.red);
                                }
                                else
                                {
                                    g2.setColor(Color.white);
                                }

                                g2.draw(shape);
                                g2.setColor(Color.white);

                                // Slot 0 gets a text tag instead of a number: CPU for the first
                                // chassis of group 0, RS for the first chassis of any other group,
                                // and EX otherwise.
                                if (s == 0)
                                {
                                    g2.setFont(LABEL_FONT.deriveFont(6.0f));

                                    String label = ResourceUtil.getText("apps/uilabels/AdcModuleView", "EX");

                                    if (j == 0)
                                    {
                                        label = (groupNum == 0) ? ResourceUtil.getText("apps/uilabels/AdcModuleView", "CPU")
                                                                : ResourceUtil.getText("apps/uilabels/AdcModuleView", "RS");
                                    }

                                    metrics = g2.getFontMetrics();
                                    fh = metrics.stringWidth(label);
                                    g2.drawString(label, shape.x + ((shape.width - fh) / 2), shape.y + 7);
                                }
                                else
                                {
                                    g2.setFont(LABEL_FONT.deriveFont(9.0f));

                                    String nn = String.valueOf(s);

                                    metrics = g2.getFontMetrics();
                                    fh = metrics.stringWidth(nn);
                                    g2.drawString(nn, shape.x + ((shape.width - fh) / 2), shape.y + 9);
                                }

                                int moduleId;

                                // A module id of 0 means no part number is drawn.
                                if ((slot != null) && ((moduleId = slot.getAdminModuleId()) != 0))
                                {
                                    String model = AdcModuleDefine.ModulePNMap.GetModulePN(moduleId);
                                    int x0 = shape.x + shape.width - 3;
                                    int y0 = shape.y + shape.height - 2;

                                    // Part number is drawn vertically inside the slot
                                    g2.setFont(LABEL_FONT.deriveFont(9.0f));
                                    // Moves the origin to the slot's lower-right corner and turns
                                    // it a quarter turn counter-clockwise, so the text reads
                                    // bottom to top inside the narrow cell.
                                    g2.translate(x0, y0);
                                    g2.rotate(-Math.PI / 2.0);
                                    g2.drawString(model, 0, 0);
                                    // Undoes the rotation and then the translation, in reverse
                                    // order, so the later cells draw in normal coordinates.
                                    g2.rotate(Math.PI / 2.0);
                                    g2.translate(-x0, -y0);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Restores the caller's colour and font, since the same Graphics object goes on to paint
        // the rest of the component.
        graphics.setColor(color);
        graphics.setFont(font);
    }

    @Override
    public final void repaint()
    {
        // A null old value is never suppressed as equal, so every repaint notifies selection
        // listeners with the current selection, including null.
        this.firePropertyChange("selection", null, this.selection);
        super.repaint();
    }

    /**
     * Returns the 0-based index of the first slot cell that contains p, or -1 if none does or if
     * the base has no layout.
     */
    public final int findSlotAt(int baseNum, Point p)
    {
        ArrayList slots;
        int choice = -1;

        if ((slots = (ArrayList) this.slotBounds.get(new Integer(baseNum))) != null)
        {
            int count = slots.size();

            for (int i = 0; (i < count) && (choice == -1); i++)
            {
                Rectangle shape;

                if ((shape = (Rectangle) slots.get(i)).contains(p))
                {
                    choice = i;
                }
            }
        }

        return choice;
    }

    /**
     * Checks only the frames, not the expansion strips, and returns a 1-based base number or -1;
     * with no group set it always returns -1.
     */
    public final int findBaseAt(Point p)
    {
        int choice = -1;

        if (this.group != null)
        {
            for (int i = 0; (i < 5) && (choice == -1); i++)
            {
                Rectangle bounds;

                if ((bounds = (Rectangle) this.baseBounds.get(i)).contains(p))
                {
                    choice = i + 1;
                }
            }
        }

        return choice;
    }

    /**
     * Does nothing when no rectangle is highlighted.
     */
    public final void clearSelection()
    {
        if (this.selectedBounds != null)
        {
            this.selection = null;
            this.selectedBounds = null;
            this.repaint();
        }
    }

    /**
     * Falls back to (0,0) when nothing is selected.
     */
    public final Point getSelectionLocation()
    {
        Point location = new Point();

        if (this.selectedBounds != null)
        {
            location = this.selectedBounds.getLocation();
        }

        return location;
    }

    /**
     * Expects group to be set, since it reads the group number at once. bas is 1-based, and slt is
     * a 0-based slot index, -1 for the base itself, or a strip number when bas is not positive.
     */
    public final void select(int grp, int bas, int slt)
    {
        // The shared PlcManager state is reset before any match test, so a call for another group
        // still leaves this group current with no chassis or slot.
        PlcManager.setSecondaryGroup((this.group.getGroupNumber() > 0) ? this.group : null);
        PlcManager.setGroup(this.group);
        PlcManager.resetChassis((AdcBaseChassis) null);
        PlcManager.setChassis((AdcBaseChassis) null);
        PlcManager.setSlot((AdcSlot) null);
        this.selection = null;
        this.selectedBounds = null;

        // Only a triple for this group's own number selects anything.
        if (this.group.getGroupNumber() == grp)
        {
            AdcBaseChassis baseObj = this.group.getBaseChassis(bas);

            // resetChassis receives the chassis only for a remote group, while setChassis receives
            // it in every case.
            if (bas > 0)
            {
                PlcManager.resetChassis((this.group.getGroupNumber() > 0) ? baseObj : null);
                PlcManager.setChassis(baseObj);

                ArrayList master = (ArrayList) this.slotBounds.get(new Integer(bas));

                // With slt -1, or with no slot layout for the base, the whole frame is selected.
                // An slt at or beyond getNumSlots selects nothing, although the chassis is still
                // set.
                if ((slt == -1) || (master == null))
                {
                    this.selection = baseObj;
                    this.selectedBounds = (Rectangle) this.baseBounds.get(bas - 1);
                }
                else if (slt < baseObj.getNumSlots())
                {
                    AdcSlot slot = (AdcSlot) baseObj.getSlots().get(slt);

                    this.selection = slot;
                    this.selectedBounds = (Rectangle) master.get(slt);
                    PlcManager.setSlot(slot);
                }
            }
            else if (slt > 0)
            {
                // The strip number is 1-based, so strip 1 is the one under the first frame; no
                // model object is selected for a strip.
                this.selectedBounds = (Rectangle) this.expansionBounds.get(slt - 1);
            }
        }

        this.repaint();
    }

    /**
     * hitTest always fills in this panel's groupNumber, so the selection takes effect only when it
     * equals the group model's number.
     */
    public final int[] selectAtPoint(Point point)
    {
        int[] choices = this.hitTest(point);

        this.select(choices[0], choices[1], choices[2]);

        return choices;
    }

    /**
     * Builds {groupNumber, base, slot}. For example, point (70, 50) lies in the first frame and in
     * slot 0 (x 62..76), giving {g, 1, 0}; point (100, 125) lies only in the first strip, giving
     * {g, -1, 1}.
     */
    public final int[] hitTest(Point point)
    {
        int baseNum = -1;
        int slotNum = -1;

        for (int b = 0; b < 5; b++)
        {
            if (((Rectangle) this.baseBounds.get(b)).contains(point))
            {
                baseNum = b + 1;

                ArrayList slots;

                // The int key is autoboxed to the same Integer key that layoutChassis used.
                if ((slots = (ArrayList) this.slotBounds.get(baseNum)) != null)
                {
                    int count = slots.size();

                    for (int s = 0; s < count; s++)
                    {
                        if (((Rectangle) slots.get(s)).contains(point))
                        {
                            slotNum = s;

                            break;
                        }
                    }
                }

                // A point inside a frame ends the scan even when it hits no slot, leaving slot -1.
                break;
            }

            // Strips sit between the frames, so a point in a strip leaves the base at -1 and
            // reports the 1-based strip number in the slot position, as select expects.
            if (((Rectangle) this.expansionBounds.get(b)).contains(point))
            {
                slotNum = b + 1;

                break;
            }
        }

        return new int[] { this.groupNumber, baseNum, slotNum };
    }
}
