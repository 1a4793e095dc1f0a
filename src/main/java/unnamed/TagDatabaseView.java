/*
 * Builds and runs the tag database screen: one shared Swing panel per main frame, with a tag tree
 * on the left and, on the right, an editor for the tags of one data type at a time. Registry
 * events numbered 31, 11, 42, 46 and 25 arrive through handleChange, which loads a type through
 * loadTagType, clears the view, or forwards single tag additions, removals and changes to the
 * current editor. loadTagType picks a TagTypeEditorPanel subclass by type number, fills the
 * center, edit and button slots with its panels and sets the fill-down controls. Button presses,
 * table mouse releases and spinner focus also come back to this object.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public final class TagDatabaseView implements RegistryChangeHandler, ActionListener, FocusListener, MouseListener, TagEventListener, TagNameProvider, ElementListener {

    private JComponent mainPanel, centerPanel, cellPanel;
    private GridBagConstraints layoutConstraints;
    /**
     * Editor for the loaded type, replaced on each in-range loadTagType call and null until the
     * first one.
     */
    private TagTypeEditorPanel tagEditor;
    private JTable table;
    private DelegatingAction editorState;
    private JButton fillDownButton, unusedButton, helpButton, memallocButton, searchButton;
    private JSpinner fillDownSpinner;
    private JComponent undefinedPanel, fillDownPanel, physIoPanel, filterPanel, tagViewPanel, helpPanel;
    /**
     * Stays 0 until a type has been loaded; loadTagType sets it only for types 0 to 1000.
     */
    private int tagType;
    /**
     * Tags of the loaded type, kept in step by the element handlers.
     */
    private Vector tags;

    // One view per main frame.
    public static TagDatabaseView getInstance() {
        TagDatabaseView view;
        // Looks up the cached view for the current main frame; on a miss it builds one and stores
        // it under that frame, so later calls for the same frame return the same object and its
        // registry subscriptions are made once.
        if ((view = (TagDatabaseView) instances.get(WindowUtils.getMainFrame())) == null) {
            view = new TagDatabaseView();
            instances.put(WindowUtils.getMainFrame(), view);
        }
        return view;
    }

    /**
     * Builds every panel once; the editor slots stay empty until loadTagType runs.
     */
    public TagDatabaseView() {
        // editorState wraps this view; loadTagType later points its delegate at the current
        // editor's delete action.
        editorState = new DelegatingAction(this);
        // Undefined-tags box: a label over a right-aligned button that opens UnusedTagsDialog.
        JPanel p1 = new JPanel(new GridBagLayout());
        p1.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints g1 = new GridBagConstraints();
        g1.gridy = 0;
        g1.gridx = 0;
        g1.insets.top = 3;
        g1.insets.right = 3;
        g1.insets.left = 3;
        g1.anchor = GridBagConstraints.FIRST_LINE_START;
        g1.fill = GridBagConstraints.BOTH;
        g1.weightx = 1.0D;
        p1.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "VIEW_UNDEF_LBL")), g1);
        g1.gridy++;
        g1.fill = GridBagConstraints.NONE;
        g1.weightx = 0.0D;
        g1.anchor = GridBagConstraints.FIRST_LINE_END;
        unusedButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "VIEW_UNUSE_BTN"));
        unusedButton.addActionListener(this);
        p1.add(unusedButton, g1);
        g1.gridy++;
        undefinedPanel = p1;
        p1 = new JPanel(new GridBagLayout());
        p1.setBorder(BorderFactory.createEtchedBorder());
        g1 = new GridBagConstraints();
        g1.gridy = 0;
        g1.gridx = 0;
        g1.insets.top = 3;
        g1.insets.right = 3;
        g1.insets.left = 3;
        g1.gridheight = 3;
        g1.anchor = GridBagConstraints.FIRST_LINE_START;
        g1.fill = GridBagConstraints.BOTH;
        g1.weightx = 0.70000000000000001D;
        g1.weighty = 1.0D;
        p1.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILL_DOWN_LBL")), g1);
        g1.weightx = 0.29999999999999999D;
        g1.weighty = 0.0D;
        g1.gridx++;
        g1.gridheight = 1;
        p1.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILL_DOWN_NUM")), g1);
        g1.gridy++;
        // The spinner starts at 1 with step 1 and minimum 1, so the fill-down count read in
        // actionPerformed is never below 1; no maximum is set here, and the row limit is checked
        // when the button is pressed.
        SpinnerNumberModel m = new SpinnerNumberModel();
        m.setStepSize(new Integer(1));
        m.setMinimum(new Integer(1));
        m.setValue(new Integer(1));
        fillDownSpinner = new JSpinner(m);
        // Focus on the spinner cancels any open cell edit, see focusGained.
        fillDownSpinner.addFocusListener(this);
        p1.add(fillDownSpinner, g1);
        g1.gridy++;
        g1.fill = GridBagConstraints.NONE;
        fillDownButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILL_DOWN"));
        fillDownButton.addActionListener(this);
        p1.add(fillDownButton, g1);
        fillDownPanel = p1;
        // Info box: InfoPanel above the physical I/O and internal tag notes.
        p1 = new JPanel(new GridBagLayout());
        p1.setBorder(BorderFactory.createEtchedBorder());
        g1 = new GridBagConstraints();
        g1.gridy = 0;
        g1.gridx = 0;
        g1.insets.top = 3;
        g1.insets.right = 3;
        g1.insets.left = 3;
        g1.fill = GridBagConstraints.BOTH;
        g1.anchor = GridBagConstraints.FIRST_LINE_START;
        InfoPanel infoPanel = new InfoPanel();
        g1.weightx = 1.0D;
        p1.add(infoPanel.panel, g1);
        g1.gridy++;
        p1.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PHYS_IO_INFO")), g1);
        g1.gridy++;
        g1.weighty = 1.0D;
        p1.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_TAG_INFO")), g1);
        physIoPanel = p1;
        p1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "HELP"));
        helpButton.addActionListener(this);
        HelpManager.setToolTip(helpButton, "TAG_DB");
        p1.add(helpButton);
        helpPanel = p1;
        filterPanel = new TagTreePanel();
        tagViewPanel = new TagNameHeaderPanel();
        // mainPanel puts the tag tree to the west and the editing grid to the east.
        mainPanel = new JPanel(new BorderLayout());
        JPanel p2 = new JPanel(new GridBagLayout());
        g1 = new GridBagConstraints();
        g1.gridy = 0;
        g1.gridx = 0;
        g1.insets.left = 0;
        g1.insets.right = 0;
        g1.insets.top = 6;
        g1.anchor = GridBagConstraints.PAGE_START;
        g1.fill = GridBagConstraints.BOTH;
        g1.weightx = 1.0D;
        g1.insets.top = 6;
        g1.gridy = 0;
        g1.weighty = 0.0D;
        p2.setBackground(Color.yellow);
        TagDatabaseTreePanel treePanel = new TagDatabaseTreePanel(null);
        g1.weighty = 1.0D;
        p2.add(treePanel.getPanel(), g1);
        g1.gridy++;
        mainPanel.add(p2, BorderLayout.WEST);
        p2 = new JPanel(new GridBagLayout());
        g1 = new GridBagConstraints();
        // layoutConstraints refers to the same object as g1, which the following steps keep
        // changing, so it ends with the last values set on g1.
        layoutConstraints = g1;
        g1.gridy = 0;
        g1.gridx = 0;
        g1.insets.left = 3;
        g1.insets.right = 3;
        g1.insets.bottom = 6;
        g1.anchor = GridBagConstraints.FIRST_LINE_START;
        g1.fill = GridBagConstraints.BOTH;
        // cellPanel and rightPanel are empty slots on row 0 that loadTagType fills with the
        // editor's button panel and edit panel; centerPanel on row 1 takes its main panel.
        cellPanel = new JPanel(new BorderLayout());
        rightPanel = new JPanel(new BorderLayout());
        g1.gridwidth = 3;
        p2.add(cellPanel, g1);
        g1.gridwidth = 2;
        g1.gridx += 3;
        g1.anchor = GridBagConstraints.FIRST_LINE_END;
        g1.fill = GridBagConstraints.BOTH;
        p2.add(rightPanel, g1);
        g1.anchor = GridBagConstraints.FIRST_LINE_START;
        g1.gridx = 0;
        g1.gridy = 1;
        g1.weightx = 1.0D;
        g1.weighty = 1.0D;
        g1.insets.right = 0;
        // centerPanel spans all five columns and takes the extra width and height, so the tag
        // table grows with the window.
        centerPanel = new JPanel(new BorderLayout());
        g1.gridwidth = 5;
        p2.add(centerPanel, g1);
        g1.weightx = 0.0D;
        g1.weighty = 0.0D;
        g1.gridx += 4;
        g1.gridwidth = 1;
        g1.insets.left = 0;
        g1.insets.right = 3;
        // Toolbar row: the undefined, fill-down, info, search and runtime-edit boxes share extra
        // width in the ratio 0.2, 0.1, 0.5, 0.1, 0.1.
        p1 = new JPanel(new GridBagLayout());
        GridBagConstraints rowConstraints = new GridBagConstraints();
        rowConstraints.gridx = 0;
        rowConstraints.gridy = 0;
        rowConstraints.gridwidth = 1;
        rowConstraints.gridheight = 2;
        rowConstraints.fill = GridBagConstraints.BOTH;
        rowConstraints.weightx = 0.20000000000000001D;
        p1.add(undefinedPanel, rowConstraints);
        rowConstraints.gridx++;
        rowConstraints.weightx = 0.10000000000000001D;
        p1.add(fillDownPanel, rowConstraints);
        rowConstraints.gridx++;
        rowConstraints.weightx = 0.5D;
        p1.add(physIoPanel, rowConstraints);
        rowConstraints.gridx++;
        rowConstraints.weightx = 0.10000000000000001D;
        JPanel p8 = new JPanel(new GridBagLayout());
        p8.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints g48 = new GridBagConstraints();
        g48.gridx = 0;
        g48.gridy = 0;
        g48.insets.left = 2;
        g48.insets.right = 0;
        g48.insets.top = 2;
        g48.insets.bottom = 0;
        g48.anchor = GridBagConstraints.CENTER;
        p8.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEARCH_LABEL")), g48);
        g48.gridy++;
        searchButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEARCH_BTN"));
        searchButton.addActionListener(this);
        p8.add(searchButton, g48);
        g48.gridy++;
        g48.weighty = 1.0D;
        p8.add(Box.createGlue(), g48);
        p1.add(p8, rowConstraints);
        rowConstraints.gridx++;
        rowConstraints.weightx = 0.10000000000000001D;
        p8 = new JPanel(new GridBagLayout());
        p8.setBorder(BorderFactory.createEtchedBorder());
        g48 = new GridBagConstraints();
        g48.gridx = 0;
        g48.gridy = 0;
        g48.insets.left = 2;
        g48.insets.right = 0;
        g48.insets.top = 2;
        g48.insets.bottom = 0;
        g48.anchor = GridBagConstraints.LINE_START;
        p8.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RUNTIME_EDIT")), g48);
        g48.gridy++;
        g48.insets.left = 0;
        g48.insets.right = 2;
        g48.insets.bottom = 2;
        g48.anchor = GridBagConstraints.CENTER;
        memallocButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MEMALLOC_BTN_TXT"));
        memallocButton.addActionListener(this);
        p8.add(memallocButton, g48);
        g48.gridy++;
        g48.weighty = 1.0D;
        p8.add(Box.createGlue(), g48);
        p1.add(p8, rowConstraints);
        rowConstraints.weightx = 0.0D;
        // The toolbar goes on row 2, stretched only horizontally.
        g1.gridy = 2;
        g1.gridx = 0;
        g1.gridwidth = 5;
        g1.weightx = 1.0D;
        g1.weighty = 0.0D;
        g1.fill = GridBagConstraints.HORIZONTAL;
        g1.insets.bottom = 0;
        p2.add(p1, g1);
        g1.gridy++;
        g1.gridx = 0;
        g1.insets.bottom = 5;
        g1.insets.top = 3;
        g1.insets.left = 0;
        g1.insets.right = 0;
        // Row 3 holds the filter and tag view panels, two columns each, then the help button,
        // which takes the spare width.
        p1 = new JPanel(new GridBagLayout());
        rowConstraints = new GridBagConstraints();
        rowConstraints.gridx = 0;
        rowConstraints.gridy = 0;
        rowConstraints.insets.bottom = 5;
        rowConstraints.insets.top = 3;
        rowConstraints.insets.left = 0;
        rowConstraints.insets.right = 0;
        rowConstraints.gridwidth = 2;
        rowConstraints.fill = GridBagConstraints.BOTH;
        rowConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        p1.add(filterPanel, rowConstraints);
        rowConstraints.gridx += 2;
        p1.add(tagViewPanel, rowConstraints);
        rowConstraints.gridx += 2;
        rowConstraints.weightx = 1.0D;
        rowConstraints.gridwidth = 1;
        p1.add(helpPanel, rowConstraints);
        p2.add(p1, g1);
        mainPanel.add(p2, BorderLayout.EAST);
        // Subscribes this view to codes 31, 11, 42, 46 and 25, the only codes handleChange acts
        // on.
        ListenerRegistry.addListener(31, this);
        ListenerRegistry.addListener(11, this);
        ListenerRegistry.addListener(42, this);
        ListenerRegistry.addListener(46, this);
        ListenerRegistry.addListener(25, this);
    }

    /**
     * Commits any open cell edit and the editor's own pending edit before PendingTagsUpdater
     * starts on a new thread; the call returns without waiting for the updater.
     */
    public final void reload() {
        if (table != null && table.isEditing()) {
            TableCellEditor cellEditor = table.getCellEditor();
            cellEditor.stopCellEditing();
        }
        if (tagEditor != null)
            tagEditor.stopEditing();
        (new Thread(new PendingTagsUpdater(this))).start();
    }

    /**
     * Loads tag type 14 on first display: while tagType is still 0 it dispatches code 31 with 14
     * on the event thread, which handleChange answers with reload and loadTagType when a project
     * is open. If no project is open tagType stays 0 and the next call tries again.
     */
    public final JComponent getMainPanel() {
        if (tagType == 0)
            ListenerRegistry.dispatchOnEdt(this, 31, new Integer(14));
        return mainPanel;
    }

    public final TagTypeEditorPanel getTagEditor() {
        return tagEditor;
    }

    /**
     * Replaces the current editor with one suited to type j and rebuilds the three slots from it.
     * The old table's mouse listener and all slot contents are removed first. For j outside 0 to
     * 1000 only this clearing happens: the slots stay empty and tagType, tags and tagEditor keep
     * their old values.
     */
    private void loadTagType(int j) {
        if (tagEditor != null)
            tagEditor.stopEditing();
        if (table != null)
            table.removeMouseListener(this);
        centerPanel.removeAll();
        cellPanel.removeAll();
        rightPanel.removeAll();
        // Refreshed on every call, even for an out-of-range type.
        tagStore = ProjectState.getTagDictionary();
        if (j > -1 && j < 1001) {
            tagType = j;
            // The list starts as the project's tags of type j, minus the type-j entries of
            // TagUtils.getIntTypes, plus the type-j entries of getWordTypes.
            tags = TagUtils.filterTagsByType((Collection) ProjectState.getProject().getTags(), j);
            Vector vector = TagUtils.filterTagsByType((Collection) TagUtils.getIntTypes(), j);
            tags.removeAll(vector);
            vector = TagUtils.filterTagsByType((Collection) TagUtils.getWordTypes(), j);
            tags.addAll(vector);
            if (tagEditor != null)
                ListenerRegistry.addGlobalListener(tagEditor);
            // Types ending in 5 get ArrayTagEditor and types ending in 6 get ArraySizeTagPanel,
            // except 115 and 116, which have their own editors. Any unlisted type gets
            // TagTypeEditorPanel; stage tags (1) get TagSelectionPanel.
            switch (j) {
                case 1:
                    tagEditor = new TagSelectionPanel();
                    break;

                case 15:
                case 25:
                case 35:
                case 45:
                case 55:
                case 65:
                case 85:
                case 95:
                case 105:
                case 175:
                    tagEditor = new ArrayTagEditor();
                    break;

                case 16:
                case 26:
                case 36:
                case 46:
                case 56:
                case 66:
                case 86:
                case 96:
                case 106:
                case 176:
                    tagEditor = new ArraySizeTagPanel();
                    break;

                case 11:
                case 12:
                case 41:
                case 42:
                case 61:
                case 62:
                case 180:
                    tagEditor = new ModuleSelectionPanel();
                    break;

                case 116:
                    tagEditor = new ArrayTagEditorPanel();
                    break;

                case 115:
                    tagEditor = new StringArrayTagEditor();
                    break;

                default:
                    tagEditor = new TagTypeEditorPanel();
                    break;
            }
            SpinnerNumberModel model = (SpinnerNumberModel) fillDownSpinner.getModel();
            // The editor receives the fill-down spinner's own model object along with the filtered
            // tag list and this view.
            tagEditor.initialize(tagType, tags, model, this);
            // Routes editorState's delete to the new editor, so the one DelegatingAction built in
            // the constructor forwards to the editor loaded last.
            DelegatingAction delegatingAction = editorState;
            BaseAction actionBase = tagEditor.createDeleteAction();
            delegatingAction.delegate = actionBase;
            table = tagEditor.getTable();
            // Added again here after its removal at the start, so each table carries this listener
            // once.
            table.addMouseListener(this);
            centerPanel.add(tagEditor.getMainPanel(), BorderLayout.CENTER);
            rightPanel.add(tagEditor.getEditPanel());
            cellPanel.add(tagEditor.getButtonPanel());
            // Fill-down is turned off for the array types and for 141, 142, 151, 152 and 160, and
            // on for every other type; for example type 25 disables both controls while type 14
            // enables them.
            switch (tagType) {
                case 15:
                case 16:
                case 25:
                case 26:
                case 35:
                case 36:
                case 45:
                case 46:
                case 55:
                case 56:
                case 65:
                case 66:
                case 85:
                case 86:
                case 95:
                case 96:
                case 105:
                case 106:
                case 115:
                case 116:
                case 175:
                case 176:
                    fillDownButton.setEnabled(false);
                    fillDownSpinner.setEnabled(false);
                    break;

                case 141:
                case 142:
                case 151:
                case 152:
                case 160:
                    fillDownButton.setEnabled(false);
                    fillDownSpinner.setEnabled(false);
                    break;

                default:
                    fillDownButton.setEnabled(true);
                    fillDownSpinner.setEnabled(true);
                    break;
            }
            // Drag and drop on the whole view goes through the current editor's transfer handler.
            mainPanel.setTransferHandler(tagEditor.getTransferHandler());
        }
        // Runs for out-of-range types too, so the emptied slots are laid out and painted.
        mainPanel.revalidate();
        mainPanel.repaint();
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        if (table != null)
            table.getSelectedRow();
        // Every button except fill-down commits an open cell edit first; the editor's own
        // stopEditing runs for all of them.
        if (table != null && table.isEditing() && source != fillDownButton) {
            TableCellEditor cellEditor = table.getCellEditor();
            cellEditor.stopCellEditing();
        }
        if (tagEditor != null)
            tagEditor.stopEditing();
        if (source == fillDownButton) {
            if (tagEditor == null)
                return;
            // The fill-down count must not exceed the editor's row limit: with a limit of 10, a
            // spinner value of 12 shows the error with 10 in it and changes nothing, while 10
            // calls incrementNames(10).
            int spinner = tagEditor.getRowLimit();
            int fillBy;
            if ((fillBy = ((Integer) fillDownSpinner.getValue()).intValue()) > spinner) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILLDOWN_MAX_EXCCEED", String.valueOf(spinner)), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                return;
            }
            tagEditor.incrementNames(fillBy);
        } else if (source == unusedButton) {
            UnusedTagsDialog dialog = new UnusedTagsDialog();
            dialog.dialog.setVisible(true);
            // Focus goes back to the table once setVisible returns.
            if (table != null)
                table.requestFocus();
        } else if (source == helpButton)
            HelpManager.showTopic("TAG_DB");
        else if (source == memallocButton) {
            MemAllocDialog memalloc = new MemAllocDialog(WindowUtils.getMainFrame());
            memalloc.setVisible(true);
        } else if (source == searchButton) {
            // invokeLater returns at once, so the default cursor is restored before the queued
            // updater runs on the event thread.
            WindowUtils.getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                SwingUtilities.invokeLater(new PendingTagsUpdater(this));
            }
            catch (Throwable throwable) {
                // A failure to queue the updater is only logged; the cursor is restored and the
                // search dialog still opens.
                AppLogger.logError(throwable);
            }
            WindowUtils.getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            TagSearchDialog searchDialog = new TagSearchDialog(WindowUtils.getMainFrame());
            searchDialog.setVisible(true);
        }
    }

    @Override
    public final void handleChange(Object obj, int j, Object param1, Object param2) {
        if (j == 31) {
            reload();
            if (param1 instanceof Integer && ProjectState.getProject() != null)
                loadTagType(((Integer) param1).intValue());
            return;
        }
        if (j == 11) {
            // Sub-code 4 refreshes tagStore; -100 empties all slots and swaps in a blank JTable
            // without this mouse listener; 17 reloads the current type, but only once a type above
            // 0 has been loaded.
            if (param1.equals(new Integer(4)))
                tagStore = ProjectState.getTagDictionary();
            else if (param1.equals(new Integer(-100))) {
                if (table != null)
                    table.removeMouseListener(this);
                centerPanel.removeAll();
                cellPanel.removeAll();
                rightPanel.removeAll();
                table = new JTable();
                mainPanel.revalidate();
                mainPanel.repaint();
            }
            if (param1.equals(new Integer(17)) && tagType > 0) {
                loadTagType(tagType);
                return;
            }
        } else if (j == 42) {
            // Code 42 carries one tag in obj: sub-code 3 adds it, 12 removes it and 5 reports a
            // change, each through the matching TagEvent handler.
            if (param1.equals(new Integer(3))) {
                AdcTag tag = (AdcTag) obj;
                onElementAdded(new TagEvent(this, tag));
                return;
            }
            if (param1.equals(new Integer(12))) {
                AdcTag tag = (AdcTag) obj;
                onElementRemoved(new TagEvent(this, tag));
                return;
            }
            if (param1.equals(new Integer(5))) {
                AdcTag tag = (AdcTag) obj;
                onElementChanged(new TagEvent(this, tag));
            }
        } else if (j == 46 && TagUtils.isIoType(tagType)) {
            tags = TagUtils.filterTagsByType((Collection) ProjectState.getProject().getTags(), tagType);
            tagEditor.setTags(tags);
        } else if (j == 25 && TagUtils.isIoType(tagType)) {
            tags = TagUtils.filterTagsByType((Collection) ProjectState.getProject().getTags(), tagType);
            tagEditor.setTags(tags);
        }
    }

    /**
     * Records the tag in tagStore and lets the editor update its row; the tag joins the shown list
     * only if its data type equals the loaded type and it is not already there, so repeated adds
     * leave one entry.
     */
    @Override
    public final void onElementAdded(TagEvent e) {
        AdcTag tag = e.tag;
        tagStore.addTagDefault(tag);
        if (tagEditor != null) {
            tagEditor.updateTagRow(tag);
            if (tag.getDataType() == tagType && !tags.contains(tag))
                tags.add(tag);
        }
    }

    /**
     * Drops the tag from tagStore even with no editor loaded; the row is reset and the tag removed
     * from the list only when the editor finds it, since a result of -1 means no row.
     */
    @Override
    public final void onElementRemoved(TagEvent e) {
        AdcTag tag = e.tag;
        tagStore.removeTag(tag);
        if (tagEditor == null)
            return;
        int i;
        if ((i = tagEditor.findRowOf(tag)) > -1) {
            tagEditor.resetRow(i);
            tags.remove(tag);
        }
    }

    /**
     * Picks one of three outcomes from the tag's row and type. With no row (-1) the tag goes to
     * updateTagRow. With a row but a type of 0 or one that differs from the editor's, that row is
     * reset. Otherwise the row takes the new values; for example a tag at row 4 whose type changes
     * to 0 leaves row 4 reset.
     */
    @Override
    public final void onElementChanged(TagEvent e) {
        AdcTag tag = e.tag;
        if (tagEditor == null)
            return;
        int i = tagEditor.findRowOf(tag);
        if (i == -1) {
            tagEditor.updateTagRow(tag);
            return;
        }
        if (tag.getDataType() == 0 || tag.getDataType() != tagEditor.getDataType()) {
            tagEditor.resetRow(i);
            return;
        } else {
            tagEditor.setRowValue(tag, i);
            return;
        }
    }

    /**
     * Fires when the fill-down spinner gains focus; an open cell edit is cancelled, dropping its
     * value, unlike reload and actionPerformed, which commit it.
     */
    @Override
    public final void focusGained(FocusEvent e) {
        if (table != null && table.isEditing())
            table.getCellEditor().cancelCellEditing();
    }

    @Override
    public final void focusLost(FocusEvent focusevent) {
    }

    /**
     * Enables fill-down only when exactly one row is selected, and only for types that are neither
     * array nor system types; selecting rows 2 to 4 gives a count of 3 and disables it, while for
     * array or system types the button keeps its state.
     */
    @Override
    public final void mouseReleased(MouseEvent e) {
        int row = table.getSelectedRow();
        boolean selected = row != -1;
        boolean extra = table.getSelectedRowCount() > 1;
        if (!TagUtils.isArrayType(tagType) && !TagUtils.isSystemType(tagType))
            fillDownButton.setEnabled(selected && !extra);

    }

    @Override
    public final void mousePressed(MouseEvent mouseevent) {
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
    }

    @Override
    public final void mouseEntered(MouseEvent mouseevent) {
    }

    @Override
    public final void mouseExited(MouseEvent mouseevent) {
    }

    /**
     * Slot for the editor's edit panel, right of cellPanel on row 0.
     */
    private JComponent rightPanel;
    /**
     * Tag name dictionary from ProjectState, refreshed by loadTagType and by code 11 with sub-code
     * 4; the element handlers add to it and remove from it.
     */
    TagNameDictionary tagStore;
    /**
     * Views keyed by main frame object, filled by getInstance.
     */
    private final static HashMap instances = new HashMap();

}
