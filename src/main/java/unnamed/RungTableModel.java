/*
 * Supplies a ladder grid with the rungs of the selected AdcTask's program. Rows are rungs, row -1
 * is the task comment, and column 0 sits before the rung elements. getCell maps each cell to one
 * of a few shared ElementAction objects and sets its context to the renderer or widget for that
 * element. Function blocks and stage instructions are drawn by per-row InstructionPanel widgets
 * that only paintCells creates and caches, so getCell finds them only after a paintCells pass.
 * paintCells also keeps the CellRendererPane's children in step with that cache.
 */
package unnamed;

import com.renlalio.apps.pac.instwidget.AdcInst_PID_Widget;
import com.renlalio.common.model.instruction.AdcFunctionBlock;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.AdcStageInstruction;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.CellRendererPane;

public final class RungTableModel extends GridDataModel {
    TreeMap sortedEntries;
    int selectedIndex;
    /**
     * Keyed by row index; holds the InstructionPanel for each row that contains a function block or
     * stage instruction. paintCells fills it and getCell only reads it.
     */
    private Map paneCache;
    /**
     * Each of these ElementAction objects is created once and returned for many cells. getCell
     * overwrites its context on every call, so a returned cell holds only until the next getCell
     * call.
     */
    private WrappedTextElement commentModel;
    private RungCommentAction headerModel;
    private TickRenderer blankModel;
    private SheetRenderer controlModel;
    private SplitRungRenderer instructionModel;
    private ComponentHolderRenderer elementModel;
    private ScrollableSizing emptyModel;

    public RungTableModel() {
        sortedEntries = new TreeMap();
        selectedIndex = -1;
        paneCache = new HashMap();
        commentModel = new WrappedTextElement();
        headerModel = new RungCommentAction();
        blankModel = new TickRenderer();
        controlModel = new SheetRenderer();
        instructionModel = new SplitRungRenderer();
        elementModel = new ComponentHolderRenderer();
        emptyModel = new ScrollableSizing();
    }
    
    @Override
    public void setSorter(final RowMetrics sorter) {
        // The RowMetrics is stored as the spacing of the element renderer that draws function
        // block and stage panels.
        elementModel.spacing = sorter;
    }
    
    @Override
    public Object getSelection() {
        // selected is the GridDataModel selection and is cast to AdcTask; the grid's data is that
        // task's program.
        if (selected == null) {
            return null;
        }
        return ((AdcTask)selected).getProgram();
    }
    
    @Override
    public int getRowCount() {
        if (selected == null) {
            return 0;
        }
        return ((AdcRllProgram)this.getSelection()).sizeOfRungs();
    }
    
    /**
     * The width covers the longest rung: its end position plus 2. Example: end position 7 means
     * elements 0 to 7 shown in columns 1 to 8, plus column 0, giving 9 columns. With no selection
     * or no rungs the result is 0.
     */
    @Override
    public int getColumnCount() {
        int columns = 0;
        final AdcRllProgram adcRllProgram = (AdcRllProgram)this.getSelection();
        if (adcRllProgram != null) {
            final Iterator<Rung> iterator = ((Vector<Rung>)adcRllProgram.getRungs()).iterator();
            while (iterator.hasNext()) {
                columns = Math.max(columns, iterator.next().getRungEndPosition() + 2);
            }
        }
        return columns;
    }
    
    @Override
    public Object getValueAt(final int row) {
        final AdcTask adcTask;
        if ((adcTask = (AdcTask)selected) == null) {
            return null;
        }
        // A negative row stands for the task comment, matching getCell, which gives the comment
        // cell for any row below 0.
        if (row < 0) {
            return adcTask.getComment();
        }
        return ((AdcTask)selected).getProgram().getRung(row);
    }
    
    @Override
    public boolean isRowSelectable(final int row) {
        final Rung rungView = (Rung)this.getValueAt(row);
        // With no task selected there is no rung, and the row still counts as selectable.
        return rungView == null || !rungView.getDisabled();
    }
    
    @Override
    public boolean isRowExpanded(final int row) {
        final Rung rungView = (Rung)this.getValueAt(row);
        return rungView != null && rungView.isMainRung();
    }
    
    /**
     * Returns a row index, not a pixel height. The result is the given row, except when the rung's
     * last programmed element is an AdcInst_NULL whose start row holds an instruction element in
     * the same column; then the start row is returned. Example: row 5 with position 2 returns 3.
     * Every other case falls back to the row itself.
     */
    @Override
    public int getRowHeight(final int row) {
        if (this.getSelection() == null) {
            return row;
        }
        final Rung rungView = (Rung)this.getValueAt(row);
        if (rungView == null) {
            return row;
        }
        final int lastProgrammedElementPosition = rungView.getLastProgrammedElementPosition();
        if (lastProgrammedElementPosition < 0) {
            return row;
        }
        final LadderElement element = rungView.getElement(lastProgrammedElementPosition);
        if (element == null) {
            return row;
        }
        final AdcInstruction instruction = element.getInstruction();
        if (instruction == null) {
            return row;
        }
        if (instruction instanceof AdcInst_NULL) {
            // Una instruccion NULL apunta a la fila donde comienza la instruccion
            final int startRow = row - ((AdcInst_NULL)instruction).getPosition();
            final LadderElement startElement;
            if ((startElement = ((Rung)this.getValueAt(startRow)).getElement(lastProgrammedElementPosition)) != null && startElement.isInstructionElement()) {
                return startRow;
            }
        }
        return row;
    }
    
    @Override
    public boolean isRowEditable(final int row) {
        final GuiRllProgram ladderProgram = (GuiRllProgram)this.getSelection();
        if (ladderProgram != null) {
            final LadderRung rung = (LadderRung)this.getValueAt(row);
            // Editable only when the inherited changed flag is set, the row is below the program's
            // programmed count, and the rung is neither disabled nor enabled.
            return this.changed && row < ladderProgram.getProgrammedCount() && !rung.getDisabled() && !rung.isEnabled();
        }
        return false;
    }
    
    /**
     * Order of checks: no selection gives null, row < 0 the comment cell, column < 0 the header
     * cell, column 0 the blank cell. Any other column shows the rung element at column - 1.
     */
    @Override
    public ElementAction getCell(final int row, int column) {
        if (this.getSelection() == null) {
            return null;
        }
        if (row < 0) {
            return this.commentModel;
        }
        if (column < 0) {
            return this.headerModel;
        }
        if (column == 0) {
            return this.blankModel;
        }
        // Column 1 shows element 0, because column 0 is taken by the blank cell.
        --column;
        final Rung rungView;
        if ((rungView = (Rung)this.getValueAt(row)) == null) {
            // The context is cleared so that a panel borrowed by an earlier AdcInst_NULL cell is
            // not drawn in an empty cell.
            this.emptyModel.context = null;
            return this.emptyModel;
        }
        final LadderElement element;
        if ((element = rungView.getElement(column)) == null) {
            this.emptyModel.context = null;
            return this.emptyModel;
        }
        if (element.isInstructionElement()) {
            final AdcInstruction instruction;
            // Plain instructions are drawn by a shared per-class label widget. Function blocks and
            // stage instructions use the cached per-row InstructionPanel instead.
            if (!((instruction = element.getInstruction()) instanceof AdcFunctionBlock) && !(instruction instanceof AdcStageInstruction)) {
                if (instruction instanceof AdcInst_NULL) {
                    this.emptyModel.context = null;
                    final ElementAction cell;
                    // column + 1 undoes the earlier decrement, so the start row is asked for the
                    // same element column. For example, position 2 at row 5 looks at row 3, and
                    // the cell borrows that row's InstructionPanel so the block spans both rows.
                    if ((cell = this.getCell(row - ((AdcInst_NULL)instruction).getPosition(), column + 1)) != null && cell.context instanceof InstructionPanel) {
                        this.emptyModel.context = cell.context;
                    }
                    return this.emptyModel;
                }
                final ElementAction cell2 = this.instructionModel;
                final AdcInstruction instruction2 = instruction;
                final WidgetFactory factory = WidgetFactory.getInstance();
                InstructionLabelRenderer widget;
                if (instruction2 != null) {
                    // Un widget por clase de instruccion, reutilizado
                    if ((widget = (InstructionLabelRenderer)factory.cache.get(instruction2.getClass())) == null) {
                        // Because the cached widget serves every instruction of its class,
                        // setInstruction below points it at this cell's instruction on each call.
                        // A null instruction gets a new, uncached widget.
                        widget = WidgetFactory.createWidget(instruction2);
                        factory.cache.put(instruction2.getClass(), widget);
                    }
                    widget.setInstruction(instruction2);
                }
                else {
                    widget = WidgetFactory.createWidget(null);
                }
                cell2.context = widget;
                return this.instructionModel;
            }
            else {
                // paneCache keys are boxed row numbers. If paintCells has not yet cached a panel
                // for this row, the cell comes back as null.
                final InstructionPanel context = (InstructionPanel)this.paneCache.get(row);
                this.elementModel.context = context;
                if (context == null) {
                    return null;
                }
                return this.elementModel;
            }
        }
        else {
            if (element.isControlElement()) {
                final int subType = element.getSubType();
                final ElementAction cell3 = this.controlModel;
                // Registry.instance is created on first use. Its entries map keeps one renderer
                // per control subtype, built the first time that subtype is seen and reused
                // afterwards.
                if (Registry.instance == null) {
                    Registry.instance = new Registry();
                }
                final Registry registry = Registry.instance;
                ModuleSizeBase entry;
                if ((entry = (ModuleSizeBase)registry.entries.get(new Integer(subType))) == null) {
                    if (subType == 1) {
                        entry = new DownTeeLineRenderer();
                    }
                    else {
                        switch (subType) {
                            case 7: {
                                entry = new SeparatorRenderer();
                                break;
                            }
                            case 3: {
                                entry = new DropLinePainter();
                                break;
                            }
                            case 15: {
                                entry = new MidlineRenderer();
                                break;
                            }
                            case 8: {
                                entry = new NextUpLinePainter();
                                break;
                            }
                            case 12:
                            case 2: {
                                entry = new GridLineRenderer();
                                break;
                            }
                            case 6: {
                                entry = new OrOutContinueRenderer();
                                break;
                            }
                            case 18: {
                                entry = new CenterLinePainter();
                                break;
                            }
                            case 20: {
                                entry = new HorizontalLinePainter();
                                break;
                            }
                            case 19: {
                                entry = new HorizontalLineRenderer();
                                break;
                            }
                            case 17: {
                                entry = new DividerLineRenderer();
                                break;
                            }
                            case 1: {
                                entry = new DownTeeLineRenderer();
                                break;
                            }
                            case 16: {
                                entry = new DividerLinePainter();
                                break;
                            }
                            case 13: {
                                entry = new SplitLineRenderer();
                                break;
                            }
                            case 5: {
                                entry = new CrosshairRenderer();
                                break;
                            }
                            case 4: {
                                entry = new DividerRenderer();
                                break;
                            }
                            case 9: {
                                entry = new DividerPainter();
                                break;
                            }
                            case 10: {
                                entry = new GridLinePainter();
                                break;
                            }
                            // An unknown subtype is printed and drawn with a BlankPainter. That
                            // painter is cached like the others, so the message appears once per
                            // subtype for each Registry.
                            default: {
                                System.out.println("Unknown control " + subType);
                                entry = new BlankPainter();
                                break;
                            }
                        }
                    }
                    registry.entries.put(new Integer(subType), entry);
                }
                final ModuleSizeBase context2 = entry;
                cell3.context = context2;
                return this.controlModel;
            }
            // Elements that are neither instruction nor control elements get no cell.
            return null;
        }
    }
    
    /**
     * For each rung, the first element whose instruction is a function block or stage instruction
     * gets an InstructionPanel cached under the row number. Rows without one lose their cache
     * entry. When a pane is given, its children are then made to match the panels in use.
     */
    @Override
    public void paintCells(final CellRendererPane parent) {
        if (this.getSelection() == null) {
            return;
        }
        final HashSet<InstructionPanel> set = new HashSet<InstructionPanel>();
        int rowIndex = 0;
        for (int rowCount = this.getRowCount(), i = 0; i < rowCount; ++i) {
            final Rung rungView = (Rung)this.getValueAt(i);
            boolean found = false;
            // Each row keeps at most one panel, because the break below stops at the first block
            // or stage element.
            for (final LadderElement element2 : (Vector<LadderElement>)rungView.getElements()) {
                final LadderElement element;
                if ((element = element2) == null) {
                    continue;
                }
                final AdcInstruction instruction;
                if ((instruction = element.getInstruction()) instanceof AdcFunctionBlock || instruction instanceof AdcStageInstruction) {
                    InstructionPanel rungWidget;
                    // Instructions are compared by identity, so replacing a rung's instruction
                    // object builds a new widget even if the class is the same.
                    if ((rungWidget = (InstructionPanel)this.paneCache.get(rowIndex)) == null || rungWidget.getInstruction() != instruction) {
                        WidgetFactory.getInstance();
                        final InstructionPanel created;
                        if (instruction != null) {
                            (created = WidgetFactory.createRungWidget(instruction)).setInstruction(instruction);
                            if (instruction instanceof AdcInst_PID && created instanceof AdcInst_PID_Widget) {
                                ((AdcInst_PID)instruction).getSlaveMode();
                            }
                        }
                        else {
                            created = WidgetFactory.createRungWidget(null);
                        }
                        rungWidget = created;
                        created.setRenderPane(parent);
                        this.paneCache.put(rowIndex, rungWidget);
                    }
                    set.add(rungWidget);
                    // The widget takes its operands' tag names, and shows value rows while monitoring.
                    rungWidget.updateState(this.changed, instruction.getIsValid());
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Removing the entry makes getCell return null for block or stage cells of that
                // row until a later pass caches a panel again.
                this.paneCache.remove(Integer.valueOf(rowIndex));
            }
            ++rowIndex;
        }
        // With a null pane the cache is still updated, but no components are added or removed.
        if (parent != null) {
            final Component[] components;
            // The loop walks the array returned by getComponents, so removing children from the
            // pane inside it does not disturb the iteration.
            for (int length = (components = parent.getComponents()).length, j = 0; j < length; ++j) {
                final InstructionPanel rungWidget2;
                // Every child of the pane is treated as a InstructionPanel. Widgets already present are
                // taken out of the set, so only new ones are added below.
                if (set.contains(rungWidget2 = (InstructionPanel)components[j])) {
                    set.remove(rungWidget2);
                }
                else {
                    parent.remove(rungWidget2);
                }
            }
            // What remains in the set are panels the pane does not hold yet, and they are added
            // now.
            final Iterator<InstructionPanel> iterator = set.iterator();
            while (iterator.hasNext()) {
                parent.add(iterator.next());
            }
        }
    }
}
