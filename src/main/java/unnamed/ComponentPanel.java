package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;

/**
 * The rung grid editor of one task window: a scroll pane around the ladder GridComponent, with
 * the rung-number/breakpoint row header, the display settings, the online tag monitor and the
 * mouse, scroll and resize handling.
 */
public final class ComponentPanel extends JScrollPane {

    /** The instruction whose properties dialog is open; drawn highlighted. */
    static AdcInstruction highlighted;

    GridComponent grid;
    DisplaySettings displaySettings;
    RungTagMonitor monitor;
    /** Restarted on every scroll; when it fires the view is refreshed. */
    Timer timer;
    /** Cell (row, grid column) to centre once the viewport has changed. */
    int[] pendingCell;
    /** The last mouse press, kept until a drag starts. */
    MouseEvent pressEvent;
    /** 0 monitoring, 1 editing. */
    int mode = 1;
    /** PAC state, as given to setState. */
    int plcState;
    int savedMode;
    int currentRow = -1;

    private ScrollCenterListener centerListener = new ScrollCenterListener(this);
    /** Receives the instruction palette's clicks while this view is shown. */
    InstructionEventHandler actionTarget = new InstructionEventHandler(this);

    public ComponentPanel(RungTableModel model) {
        displaySettings = new DisplaySettings();
        // Fonts of the rung comments (title), the tag names and instruction texts (label), values.
        displaySettings.titleFont = new Font("SansSerif", Font.PLAIN, 12);
        displaySettings.labelFont = new Font("SansSerif", Font.PLAIN, 10);
        displaySettings.valueFont = new Font("SansSerif", Font.PLAIN, 10);
        grid = new GridComponent(model, displaySettings);
        monitor = new RungTagMonitor(this);
        setViewportView(grid);
        RungNumberRenderer rowRenderer = new RungNumberRenderer(grid);
        rowRenderer.setNext(new BreakpointRungRenderer(model));
        grid.getRowHeader().renderer = rowRenderer;
        setRowHeaderView(grid.getRowHeader());
        setColumnHeaderView(grid.getColumnHeader());
        grid.setTransferHandler(new LadderPasteHandler());
        LadderMouseHandler mouseHandler = new LadderMouseHandler(this);
        grid.addMouseListener(mouseHandler);
        grid.addMouseMotionListener(mouseHandler);
        grid.setMouseHandler(this);
        grid.setTooltipProvider(new RungCommentProvider(this));
        getViewport().addMouseListener(new RungPopupMenuListener(this));
        getViewport().addChangeListener(centerListener);
        ScrollTimerListener scrollListener = new ScrollTimerListener(this);
        getVerticalScrollBar().addAdjustmentListener(scrollListener);
        getHorizontalScrollBar().addAdjustmentListener(scrollListener);
        timer = new Timer(500, new ViewRefreshListener(this));
        timer.setRepeats(false);
        addComponentListener(new ResizeRefreshListener(this));
        // Edit > Select passes its commands to the grid under these keys.
        grid.getActionMap().put(ExtendSelectionAction.class, new ExtendSelectionAction());
        grid.getActionMap().put(RangeSelectionAction.class, new RangeSelectionAction());
        grid.getActionMap().put(RowSelectionAdjuster.class, new RowSelectionAdjuster());
        grid.getActionMap().put(SelectionAdjustAction.class, new SelectionAdjustAction());
        grid.getActionMap().put(NextIndexAction.class, new NextIndexAction());
        grid.getActionMap().put(RungSelectionPass.class, new RungSelectionPass());
        // Edit > Cut, Copy, Paste and Delete pass their keys to the focused grid.
        bindKey(KeyBoundCutAction.getInstance(), EditAction.getCutAction());
        bindKey(KeyBoundCopyAction.getInstance(), EditAction.getCopyAction());
        bindKey(EditMenuPasteAction.getInstance(), EditAction.getPasteAction());
        bindKey(FocusedDeleteAction.getInstance(), DeleteAction.getInstance());
    }

    private void bindKey(BaseAction menuAction, BaseAction gridAction) {
        grid.getInputMap().put((KeyStroke) menuAction.getValue(javax.swing.Action.ACCELERATOR_KEY), gridAction);
        grid.getActionMap().put(gridAction, gridAction);
    }

    public final GuiRllProgram getProgram() {
        return (GuiRllProgram) grid.getModel().getSelection();
    }

    public final Vector getRungs() {
        GuiRllProgram program = getProgram();
        return program != null ? program.getRungs() : new Vector();
    }

    /**
     * Lays the grid out again and resumes a monitor that was suspended by scrolling.
     */
    public final void refresh() {
        // The rows' block widgets follow the edited rungs before the layout is measured, as the
        // grid's deferred repaint does.
        grid.getModel().paintCells(grid.rendererPane);
        grid.updateSize();
        monitor.resume();
        grid.refresh();
    }

    public final void refreshLayout() {
        grid.updateSize();
    }

    /** Scrolling suspends the monitor until the timer fires. */
    final void startScroll() {
        monitor.suspend();
    }

    public final void setMode(int mode) {
        this.mode = mode;
        grid.getModel().changed = mode == 0;
        if (mode == 0) {
            monitor.start();
        }
        // The block widgets show or hide their value rows, and the view is laid out again.
        grid.postRepaintEvent();
    }

    public final void setState(int state) {
        this.plcState = state;
        // The breakpoint and current-rung marks go to the rungs the task has now (it has gained
        // rungs since the view was made), as the PAC's debug mode takes them.
        if (grid.getModel().getSelection() != null) {
            ((RungNumberRenderer) grid.getRowHeader().renderer).setNext(new BreakpointRungRenderer(grid.getModel()));
        }
        grid.refresh();
    }

    public final void beginEdit() {
        grid.requestFocusInWindow();
    }

    /** The active window's grid draws its selected cells and rungs outlined. */
    public final void setFocused(boolean focused) {
        grid.setGroupingEnabled(focused);
        if (focused) {
            grid.requestFocusInWindow();
        }
        grid.refresh();
    }

    public final int rowAt(int y) {
        return grid.rowAt(y);
    }

    public final int columnAt(int x) {
        return grid.columnAt(x);
    }

    /**
     * Centres the cell at rung row and element column in the view.
     */
    public final void scrollTo(int row, int column) {
        pendingCell = new int[] {row, column + 1};
        centerListener.stateChanged(new ChangeEvent(this));
    }

    public final void scrollToRow(int row) {
        grid.scrollToRow(row);
    }

    public final void setCurrentRow(int row) {
        currentRow = row;
        selectAt(row, 0);
        getRowHeader().repaint();
    }

    /** Selects the cell at rung row and element column. */
    public final void selectAt(int row, int column) {
        if (row < 0 || column < 0) {
            return;
        }
        grid.clearColumnSelection();
        grid.selectRectangle(row, row, column + 1, column + 1);
        grid.setFocusIndex(row);
        grid.setPivotIndex(row);
        grid.refresh();
    }

    public final void moveTo(int row, int column) {
        selectAt(row, column);
    }

    /** Selects rowCount rung rows from row by columnCount element columns from column. */
    public final void selectRange(int row, int rowCount, int column, int columnCount) {
        if (row < 0 || column < 0) {
            return;
        }
        grid.clearColumnSelection();
        grid.selectRectangle(row, row + rowCount - 1, column + 1, column + columnCount);
        grid.setFocusIndex(row);
        grid.setPivotIndex(row);
        grid.refresh();
    }

    /** Makes the row the focus of the rung selections; the selected cell stays. */
    public final void focusRow(int row) {
        if (row < 0) {
            return;
        }
        grid.setFocusIndex(row);
        grid.setPivotIndex(row);
    }

    /** Where the last mouse press was, in grid coordinates. */
    public final Point getClickPoint() {
        return pressEvent != null ? pressEvent.getPoint() : new Point(0, 0);
    }

    /** The mouse position over the grid, or (-1, -1) when the mouse is elsewhere. */
    public final Point getPointerLocation() {
        Point p = grid.getMousePosition();
        return p != null ? p : new Point(-1, -1);
    }

    /** Clears the monitored tags; the monitor collects them again when it starts. */
    final void resetTagList() {
        monitor.tagList = null;
    }

    /** Adds a sub-rung below the rung of the selected cell, as one undoable edit. */
    public final void insertSubrung() {
        RungInsertEdit edit = new RungInsertEdit(getProgram(), grid.rowAt(grid.getSelectionLocation().y));
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    public final void release() {
        timer.stop();
        monitor.stop();
    }

    public static void highlightInstruction(AdcInstruction instruction, boolean on) {
        if (on) {
            highlighted = instruction;
        } else if (highlighted == instruction) {
            highlighted = null;
        }
        TaskEditorPanel active = TaskEditorPanel.getActive();
        if (active != null) {
            active.getView2().grid.refresh();
        }
    }
}
