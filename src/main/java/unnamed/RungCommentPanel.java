/*
 * Shows the comments of a ladder program's main rungs in a table. Column 1 holds each comment, and
 * comment cells are edited in a wrapping text area with a length limit. Table row i stands for the
 * i-th rung returned by getMainRungs for the rungs field. Every edit is a no-op while that field
 * is null. editingStopped posts one undoable RungCommentEdit for the selected row. commitComments
 * compares all rows with their rungs, posts the changes as one undo update and clears the field.
 * Registry events 59 and 62 change the comment length limit and start editing a given rung.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * RungCommentPanel
 */
public final class RungCommentPanel extends JPanel implements RegistryChangeHandler,
        ActionListener, ComponentListener, FocusListener, MouseListener,
        CellEditorListener, TagEventListener {

    public DataTable table = null;

    // contains both the numbers and comments
    public RowTableModel tableModel = null;

    /**
     * Stays null when the no-argument constructor is used, and then double-clicks do nothing.
     */
    public TaskEditorPanel controller = null;
    public JScrollPane scrollPane = null;

    /**
     * Used as the editor component for comment cells; its text is also copied into the model on
     * resize and compared with it on focus loss.
     */
    public JTextArea commentArea = null;

    // non-gui
    public GuiRllProgram rungs = null;
    private JButton helpButton;
    private JPanel buttonPanel;

    /**
     * RungCommentPanel constructor
     */
    public RungCommentPanel() {
        super();

        // Runs first so that the panel has a BorderLayout before the scroll pane is added at
        // CENTER further down.
        initButtonPanel();

        this.table = new DataTable();
        this.tableModel = new RowTableModel();

        Vector header = ArrayUtil.toVector(NumberedCommentRow.getEmptyValues());
        this.tableModel.setColumnIdentifiers(header);
        this.table.setModel(this.tableModel);

        this.table.addMouseListener(this);
        this.table.addComponentListener(this);
        this.table.setFocusable(true);

        this.table.setJoinEnabled(false);
        this.table.setShowHorizontalLines(false);
        this.table.setShowVerticalLines(false);

        this.table.setBackground(this.getBackground());
        this.table.setRowHeight(56);

        // merge the columns
        ArrayList list = new ArrayList();
        list.add(new Integer(0));
        this.table.setFrozenColumns(list, new ArrayList());

        javax.swing.table.DefaultTableCellRenderer rndr = new javax.swing.table.DefaultTableCellRenderer();
        rndr.setBackground(this.getBackground());
        rndr.setHorizontalAlignment(SwingConstants.CENTER);
        // Number cells, the rung numbers, are centred on the panel background; String cells get
        // the bordered text-area renderer set below.
        this.table.setDefaultRenderer(Number.class, rndr);

        TableTextAreaRenderer textrndr = new TableTextAreaRenderer();
        textrndr.setFont(new Font("SansSerif", Font.PLAIN, 12));
        textrndr.setBackground(Color.white);
        textrndr.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.black),
                BorderFactory.createEmptyBorder(0, 2, 0, 2)));

        this.table.setDefaultRenderer(String.class, textrndr);

        this.commentArea = new JTextArea(3, 60);
        this.commentArea.addFocusListener(this);
        this.commentArea.setLineWrap(true);
        this.commentArea.setWrapStyleWord(true);
        this.commentArea.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // The limit is read once here; registry event 59 replaces it later through handleChange.
        int length = SystemSettings.getMaxRungCommentSize();

        LengthLimitedDocument doc = new LengthLimitedDocument(length);
        this.commentArea.setDocument(doc);

        // Registering this panel as listener makes every finished cell edit reach editingStopped,
        // which turns it into an undoable rung edit.
        TextAreaCellEditor editor = new TextAreaCellEditor(this.commentArea, true);
        editor.addCellEditorListener(this);
        editor.setRowHeight(1);
        this.table.setDefaultEditor(String.class, editor);

        TableEditStopper stopper = new TableEditStopper(this.table);
        TableEditNavigator navigator = new TableEditNavigator(this.table);

        this.commentArea.addMouseListener(this);

        // Remove the text area tab and back-tab default keystrokes
        InputMap inputMap = commentArea.getInputMap();
        ActionMap actionMap = commentArea.getActionMap();
        // Default focus traversal is switched off so that Tab and Shift+Tab reach the bindings
        // below instead of moving focus out of the text area.
        commentArea.setFocusTraversalKeysEnabled(false);

        // Tab stops the edit
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), stopper.getClass());
        // The stopper's class serves as the key that links the input map entry to the action map
        // entry; the navigator below uses the same scheme.
        actionMap.put(stopper.getClass(), stopper);

        // Shift+Tab navigates within the table
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK),
                navigator.getClass());
        actionMap.put(navigator.getClass(), navigator);

        // Escape refreshes the table
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        KeyBindingUtil.bindKey(commentArea, ks, new TableRefreshAction(this.table));

        this.scrollPane = new JScrollPane(this.table,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        this.add(this.scrollPane, BorderLayout.CENTER);
        this.invalidate();
        this.repaint();

        // These two registrations are what make handleChange receive events 59 and 62; detach
        // removes them.
        ListenerRegistry.addListener(59, this);
        ListenerRegistry.addListener(62, this);
        HelpManager.setToolTip(helpButton,"RUNG_COMMENT");
    
        helpButton.addActionListener(this);
    }

    /**
     * RungCommentPanel constructor
     *
     * @param controller TaskEditorPanel
     */
    public RungCommentPanel(TaskEditorPanel controller) {
        // All the setup is done by the no-argument constructor; the controller is needed only for
        // double-click navigation.
        this();
        this.controller = controller;
    }

    /**
     * Commits the edited comments of the main rungs as one undoable update.
     */
    public final void commitComments() {
        // stop any edit in progress
        TableCellEditor editor = this.table.getCellEditor();

        // Stopping the edit first should write the editor's text into the model, so the comparison
        // below sees the latest text.
        if(editor != null) {
            editor.stopCellEditing();
        }

        // Nothing is committed when no program is attached, which is also the case after an
        // earlier commit because the field is cleared at the end.
        if(this.rungs == null) {
            return;
        }

        List rungs = getMainRungs(this.rungs);
        Rung r = null;
        Iterator iter = rungs.iterator();

        int index = 0;
        boolean undoStarted = false;
        String newcomment = null;
        RungCommentEdit ep = null;
        // Opens a grouped undo update that is closed by either endUpdate or flushUpdate after the
        // loop.
        UndoRedoManager.beginUpdate();

        while(iter.hasNext()) {
            r = (Rung)iter.next();

            // When the table has no row at index, the rung is skipped and index is not
            // advanced.
            if(this.table.getRowCount() <= index) {
                continue;
            }

            // String.valueOf turns a null cell into the text "null", which is then compared with
            // the rung's comment like any other text.
            newcomment = String.valueOf(this.tableModel.getValueAt(index, 1));

            if(newcomment.equals(r.getComment())) {
                index++;
                continue;
            }

            // Set as soon as any row differs, even if apply then fails. With three rungs and only
            // row 1 changed, one edit is posted and the update is closed with endUpdate.
            undoStarted = true;
            ep = new RungCommentEdit(r, newcomment, this);

            if(ep.apply()) {
                UndoRedoManager.postEdit(ep);
            }

            index++;
        }

        if(undoStarted) {
            UndoRedoManager.endUpdate();
        } else {
            UndoRedoManager.flushUpdate();
        }

        // Until the field is set again, later commits, comment updates, cell edits and
        // double-clicks all return early.
        this.rungs = null;
    }

    public void detach() {
        // Commits pending edits before unregistering, so closing the panel does not drop typed
        // comments.
        this.commitComments();
        ListenerRegistry.removeListener(59, this);
        ListenerRegistry.removeListener(62, this);
    }

    /**
     * setRungComment method comment
     *
     * @param rung Rung
     * @param comment String
     */
    public void setRungComment(Rung rung, String comment) {
        // Only main rungs are shown, and only while a program is attached; the rung's own number
        // is used as the table row.
        if(this.rungs != null && rung.isMainRung()) {

            // update the table
            int row = rung.getRungNumber();

            // A negative rung number means the rung has no row, and the model is left unchanged.
            if(row > -1) {
                this.tableModel.setValueAt(comment, row, 1);
            }
        }
    }

    // BEGIN interface implementation
    
    /**
     * editingCanceled method comment
     */
    @Override
    public void editingCanceled(ChangeEvent e) {
    }

    /**
     * editingStopped method comment
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        // The edited row is taken from the selection; with no selection the edit is ignored.
        int row = this.table.getSelectedRow();

        if(row <= -1) {
            return;
        }

        // create the edit and place on stack;
        if(this.rungs == null) {
            return;
        }

        // get the comment text
        String newcomment = String.valueOf(this.tableModel.getValueAt(row, 1));

        // get the corresponding rung

        List rungs = getMainRungs(this.rungs);
        // The row number is used as an index into the main rungs, so the table must not have more
        // rows than there are main rungs.
        Rung rung = (Rung)rungs.get(row);

        // compare comments
        if(newcomment.equals(rung.getComment())) {
            // An unchanged comment posts no edit, so the undo stack holds only real changes.
            return;
        }

        RungCommentEdit edit = new RungCommentEdit(rung, newcomment, this);

        // Only an edit that applied is posted, so a failed edit cannot be undone or redone.
        if(edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    // END of interface implementation

    /**
     * gets the rungs of the program which are comment editable mainline rungs
     *
     * @param program GuiRllProgram
     * @return List
     */
    public static List getMainRungs(GuiRllProgram program) {
        // Builds a new list each call, keeping program order and leaving out every rung that is
        // not a main rung.
        List editedRungs = new ArrayList();
        Vector rungs = program.getRungs();
        Iterator iter = rungs.iterator();
        Rung rung = null;

        while(iter.hasNext()) {
            rung = (Rung)iter.next();

            if(!rung.isMainRung()) {
                continue;
            }

            editedRungs.add(rung);
        }

        return editedRungs;
    }

    // implement official component focus method
    @Override
    public final void requestFocus() {
        // Focus requests on the panel are passed on to the table, so keyboard navigation starts in
        // the rows.
        this.table.requestFocus();
    }

    @Override
    public void componentShown(ComponentEvent e) {
        this.table.requestFocus();
    }

    @Override
    public void componentHidden(ComponentEvent e) {

        // Ends any open edit when the table is hidden, so the editor does not stay open on a
        // hidden table.
        TableCellEditor editor = this.table.getCellEditor();

        if(editor != null) {
            editor.stopCellEditing();
        }
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    // save the data on component resize
    @Override
    public void componentResized(ComponentEvent e) {
        // Only a selected cell in column 1, the comment column, gets the text area's current text
        // copied into the model.
        int row = this.table.getSelectedRow();
        int col = this.table.getSelectedColumn();

        if(row > -1 && col == 1) {
            this.tableModel.setValueAt(this.commentArea.getText(), row, 1);
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Focus loss ends the edit only when the text area's text differs from the stored comment;
        // with unchanged text the editor stays open.
        TableCellEditor editor = this.table.getCellEditor();

        int row = this.table.getSelectedRow();

        if(editor == null || row <= -1) {
            return;
        }

        // get the comment text
        String newcomment = String.valueOf(this.tableModel.getValueAt(row, 1));

        if(!commentArea.getText().equals(newcomment)) {
            editor.stopCellEditing();
        }

    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (this.controller == null)
			return;
        
       // Single clicks only select; navigation needs a click count of at least 2.
       if(!(e.getClickCount() > 1))
            return;
        
        int row = this.table.getSelectedRow();

        if(this.rungs == null || row <= -1)
            return;
        
        GuiRllProgram program = this.rungs;

        List mainRungs = getMainRungs(program);
        // The selected row indexes the main rungs, and the cast requires that rung to be a
        // LadderRung.
        LadderRung l = (LadderRung)mainRungs.get(row);

        // Converts to the rung's position in the full rung list: with rungs main A, other B, main
        // C, row 1 picks C and r is 2.
        int r = program.indexOfRung(l);

        if(r <= -1)
            return;

        this.controller.selectRow(r);

        int le = l.getRungEndPosition();
        // The end of the selected range is clamped to 2: an end position of 5 gives 2, and an end
        // position of 1 stays 1.
        int e1 = le >= 2 ? 2 : le;

        ComponentPanel view = this.controller.getView2();
        view.selectRange(r, 1, 0, e1);
        ListenerRegistry.dispatchOnEdt(this, 2, Integer.valueOf(2));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the help button is handled; any other source is ignored.
        if(e.getSource()==helpButton){
            HelpManager.showTopic("RUNG_COMMENT");    
        }
    }

    @Override
    public void handleChange(Object source, int identifier, Object oldVal, Object newVal) {
        // update the max length for the comments in the text field editor
        if(identifier == 59 && oldVal instanceof Integer) {
            // Event 59 carries the new limit in oldVal; the same document object gets the new
            // maximum and is set on the text area again.
            LengthLimitedDocument doc = (LengthLimitedDocument)this.commentArea.getDocument();
            doc.maxLength = ((Integer)oldVal).intValue();
            this.commentArea.setDocument(doc);
        } else if(identifier == 62 &&
            oldVal instanceof Integer) {

            // For event 62 the index is a position among the main rungs, checked against both the
            // row count and the main rung count before use.
            int index = ((Integer)oldVal).intValue();

            if(index >= this.table.getRowCount()) {
                return;
            }

            if(this.rungs == null) {
                return;
            }

            List mainRungs = getMainRungs(this.rungs);

            if(index >= mainRungs.size()) {
                return;
            }

            LadderRung rung = (LadderRung)mainRungs.get(index);
            // The edit starts on the comment column of the row given by the rung's own number.
            this.table.editCellAt(rung.getRungNumber(), 1);
        }
    }
    
    private void initButtonPanel(){
        this.buttonPanel = new JPanel();
        // The first add uses the panel's default layout; the add at the end moves the button panel
        // to PAGE_END, because adding a component to the same container again removes it first.
        this.add(buttonPanel, BorderLayout.SOUTH);
        this.helpButton = new JButton();
        this.setLayout(new BorderLayout());

        helpButton.setText("Help");
        helpButton.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // A leading gap of at least 347 that can grow without limit pushes the help button to the
        // right edge.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                                .addContainerGap(347, Short.MAX_VALUE)
                                .addComponent(helpButton)
                                .addContainerGap()));
        // The button sits at the top of its panel, and the growing gap below takes any extra
        // height.
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(helpButton)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        this.add(buttonPanel, BorderLayout.PAGE_END);
        
    }
    
}
