/*
 * Shows tag data types as a two-level tree inside a collapsible pane. Twelve children of a hidden
 * root, with ids 1001 to 1012, act as groups, and each group holds leaf nodes whose ids are type
 * codes. createContentComponent builds the nodes, indexes each one by id in nodesById, and only
 * then registers for event type 31 on the ListenerRegistry. After that the tree and the registry
 * stay in step both ways. A mouse release publishes the selected node's id and resets cut, paste
 * and delete enabling, while an incoming type-31 Integer selects the node with that id. A
 * view-only action button sits above the tree.
 */
package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Pane containing a database tag tree
 */
public final class TagDatabaseTreePanel extends CollapsiblePanel
    implements RegistryChangeHandler, MouseListener {

    /**
     * Created in createContentComponent; mouseReleased and handleChange both read its selection
     * and model, so they expect the content to have been built first.
     */
    private JTree tree;
    /**
     * The only component in row 0 of the content panel, above the tree.
     */
    private JideButton button;
    /**
     * Hidden root of the model. Its direct children are the group nodes 1001 to 1012, shown in the
     * order they are added.
     */
    private IndexedTreeNode rootNode;
    /**
     * Maps an Integer id to its IndexedTreeNode for every group and leaf node. handleChange looks
     * ids up here, so an id with no entry selects nothing. It is replaced by a fresh map on each
     * createContentComponent call and stays null until the first call.
     */
    private HashMap nodesById;

    /**
     * Constructs a TagDatabaseTreePanel.
     * @param owner cosmetic reference; not used internally
     */
    public TagDatabaseTreePanel(Object owner) {

        // The owner argument is not forwarded; the parent receives null whatever owner is.
        super(null);
    }

    /**
     * Creates the pane header component.
     */
    @Override
    protected final JComponent createHeaderComponent() {

        // The title is looked up by key DATA_TYPE_TITLE in the AdcTagnameDb label resource, and a
        // new label is created on every call.
        return new JLabel
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "DATA_TYPE_TITLE"));
    }

    /**
     * Creates the pane content component.
     */
    @Override
    protected final JComponent createContentComponent() {

        // Builds a one-column GridBagLayout panel: the button in row 0, then the tree's scroll
        // pane and a glue filler in row 1. The steps run in a fixed order. First the node map is
        // filled, then the tree is built and the listener registered, and only after that are
        // groups expanded and the default selection made.
        ButtonGroup buttonGroup;
        JPanel contentPanel;
        GridBagConstraints gbc;
        int projVer;
        IndexedTreeNode n;
        IndexedTreeNode group;
        TreeModel treeModel;
        JScrollPane scrollPane;
        SelectedFolderRenderer fcr;
        TreeNode treeNode;
        TreeNode[] treeNodes;
        TreePath treePath;
        // Null is passed for the open, closed and leaf icons below, so rows are drawn without
        // icons.
        final Icon folderIcon = null;
        // Both colors are read once, when the content is built; the tree and renderer keep these
        // values afterwards.
        final Color foregroundColor = ColorPalette.foreground;
        final Color backgroundColor = ColorPalette.background;

        // Create vars
        buttonGroup = new ButtonGroup();
        contentPanel = new JPanel(new GridBagLayout());
        gbc = new GridBagConstraints();

        // Set GridBagConstraints
        gbc.anchor = GridBagConstraints.LINE_START;
        // BOTH lets each component fill its cell. GridBagLayout copies the constraints on each
        // add, so the button and scroll pane keep the weight of 0 they had when added.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridy = 0;

        // Add View Only button
        gbc.gridx = 0;

        // Create button
        button = new JideButton
            (new ViewOnlyAction
                (ResourceUtil.getText
                    ("apps/uilabels/AdcActions", "VIEW_TAGDB_TAGDB")));
        // Wraps the button's existing border in a 1-pixel empty margin on the left and right, with
        // the original border kept inside.
        button.setBorder(BorderFactory.createCompoundBorder
            (BorderFactory.createEmptyBorder(0, 1, 0, 1), button.getBorder()));
        applyDefaultStyle(button);
        button.setEnabled(true);
        contentPanel.add(button, gbc);
        // Moves to row 1 for the scroll pane. gridy is not advanced again, so the glue added later
        // shares row 1 and column 0 with it.
        gbc.gridy++;

        // Create nodes
        nodesById = new HashMap();
        // Never displayed; only its children appear as top-level rows. Each node below follows one
        // pattern: create it, put it in nodesById under its id, then attach it to rootNode
        // (groups) or to the current group (leaves).
        rootNode = new IndexedTreeNode();
        // Group labels come from TagUtils.getTypeDisplayName with the group's own id, while leaf
        // labels come from the AdcTagnameDb resource.
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(1001), 1001);
        nodesById.put(new Integer(1001), n);
        rootNode.add(n);
        // Until group is reassigned, each leaf added below becomes a child of this node.
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "DISCRETE_INPUTS"),
                11);
        nodesById.put(new Integer(11), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "DISCRETE_OUTPUTS"),
                12);
        nodesById.put(new Integer(12), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "MOD_STATUS_BITS"),
                180);
        nodesById.put(new Integer(180), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_BITS"),
                14);
        nodesById.put(new Integer(14), n);
        group.add(n);
        // The stage status node exists only in a stage project (type 1). Otherwise id 1 is absent
        // from nodesById, and an event carrying 1 selects nothing. A layout that shows the view at
        // start builds it before any project: no stage node then.
        projVer = (ProjectState.getProject() != null) ? ProjectState.getProject().getProjectType() : 0;
        // When added, the stage node is the last child of group 1001, after Internal Bits. Any
        // other project type, or no project (which gives 0), leaves that group with four children.
        if (projVer == 1) {
            n = new IndexedTreeNode
                (ResourceUtil.getText
                    ("apps/uilabels/AdcTagnameDb", "STAGE_STATUS_BITS"),
                    1);
            nodesById.put(
                new Integer(1), n);
            group.add(n);
        }
        // Display order follows insertion order, not id: in this group 43 comes before 41 and 42.
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(1002),
                1002);
        nodesById.put(new Integer(1002), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_S32"),
                43);
        nodesById.put(new Integer(43), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "AI_S32"),
                41);
        nodesById.put(new Integer(41), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "AO_S32"),
                42);
        nodesById.put(new Integer(42), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_F32"),
                63);
        nodesById.put(new Integer(63), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "AI_F32"),
                61);
        nodesById.put(new Integer(61), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "AO_F32"),
                62);
        nodesById.put(new Integer(62), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_S16"),
                23);
        nodesById.put(new Integer(23), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_US16"),
                33);
        nodesById.put(new Integer(33), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_US8"),
                173);
        nodesById.put(new Integer(173), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_BCD16"),
                93);
        nodesById.put(new Integer(93), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INTERNAL_BCD32"),
                103);
        nodesById.put(new Integer(103), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(1003),
                1003);
        nodesById.put(new Integer(1003), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "STRING"),
                113);
        nodesById.put(new Integer(113), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(1004),
                1004);
        nodesById.put(new Integer(1004), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "1D_BIT_ARRAY"),
                15);
        nodesById.put(new Integer(15), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName
                (1005), 1005);
        nodesById.put(new Integer(1005), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INT32_1D_ARRAY"),
                45);
        nodesById.put(new Integer(45), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "FLOAT32_1D_ARRAY"),
                65);
        nodesById.put(new Integer(65), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INT16_1D_ARRAY"),
                25);
        nodesById.put(new Integer(25), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "UINT16_1D_ARRAY"),
                35);
        nodesById.put(new Integer(35), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "US8_1D_ARRAY"),
                175);
        nodesById.put(new Integer(175), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "BCD16_1D_ARRAY"),
                95);
        nodesById.put(new Integer(95), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "BCD32_1D_ARRAY"),
                105);
        nodesById.put(new Integer(105), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName
                (1006), 1006);
        nodesById.put(new Integer(1006), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "STRING_1D_LBL"),
                115);
        nodesById.put(new Integer(115), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(1007),
                1007);
        nodesById.put(new Integer(1007), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "2D_BIT_ARRAY"),
                16);
        nodesById.put(new Integer(16), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(
                1008),
                1008);
        nodesById.put(new Integer(1008), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INT32_2D_ARRAY"),
                46);
        nodesById.put(new Integer(46), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "FLOAT32_2D_ARRAY"),
                66);
        nodesById.put(new Integer(66), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "INT16_2D_ARRAY"),
                26);
        nodesById.put(new Integer(26), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "UINT16_2D_ARRAY"),
                36);
        nodesById.put(new Integer(36), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "US8_2D_ARRAY"),
                176);
        nodesById.put(new Integer(176), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "BCD16_2D_ARRAY"),
                96);
        nodesById.put(new Integer(96), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "BCD32_2D_ARRAY"),
                106);
        nodesById.put(new Integer(106), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName(
                1009),
                1009);
        nodesById.put(new Integer(1009), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "STRING_2D_LBL"),
                116);
        nodesById.put(new Integer(116), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName
                (1010),
                1010);
        nodesById.put(new Integer(1010), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "SYS_BITS_RO"),
                141);
        nodesById.put(
            new Integer(141), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "SYS_BITS_RW"),
                142);
        nodesById.put(
            new Integer(142), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName
                (1011),
                1011);
        nodesById.put(new Integer(1011), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "SYS_WORDS_RO"),
                151);
        nodesById.put(
            new Integer(151), n);
        group.add(n);
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "SYS_WORDS_RW"),
                152);
        nodesById.put(
            new Integer(152), n);
        group.add(n);
        n = new IndexedTreeNode
            (TagUtils.getTypeDisplayName
                (1012),
                1012);
        nodesById.put(new Integer(1012), n);
        rootNode.add(n);
        group = n;
        n = new IndexedTreeNode
            (ResourceUtil.getText
                ("apps/uilabels/AdcTagnameDb", "SYS_STRING"),
                160);
        nodesById.put(new Integer(160), n);
        group.add(n);

        // Create tree model, tree and renderer
        treeModel = new DefaultTreeModel(rootNode);
        // The tree is built only after nodesById is complete. The ListenerRegistry listener is registered
        // below, so handleChange never sees a partly filled map.
        tree = new JTree(treeModel);
        tree.setBackground(backgroundColor);
        // The root is hidden but root handles are shown, so the group nodes appear as top-level
        // rows with their own expand handles.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // A single click on a group row expands or collapses it.
        tree.setToggleClickCount(1);
        tree.setForeground(foregroundColor);
        // Of the MouseListener methods, only mouseReleased does anything; the other four are
        // empty.
        tree.addMouseListener(this);
        fcr = new SelectedFolderRenderer();
        fcr.setOpenIcon(folderIcon);
        fcr.setClosedIcon(folderIcon);
        fcr.setLeafIcon(folderIcon);
        fcr.setTextSelectionColor(foregroundColor);
        fcr.setTextNonSelectionColor(foregroundColor);
        fcr.setBackgroundNonSelectionColor(backgroundColor);
        // Selection and non-selection backgrounds are both the background color, and text uses the
        // foreground color in both states. A selected row therefore stands out only by its border
        // in the foreground color.
        fcr.setBackgroundSelectionColor(backgroundColor);
        fcr.setBorderSelectionColor(foregroundColor);
        tree.setCellRenderer(fcr);
        scrollPane = new JScrollPane
            (tree, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Scroll bars appear only when the tree outgrows the viewport, and the empty border keeps
        // the pane from adding an edge of its own.
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        contentPanel.add(scrollPane, gbc);
        // Type 31 is the same event type that mouseReleased dispatches and handleChange accepts.
        ListenerRegistry.addListener(31, this);

        // Show Glue
        gbc.weightx = 1.0;
        // Only the glue gets weight 1.0 in both directions, so it takes any extra space the panel
        // has.
        gbc.weighty = 1.0;
        contentPanel.add(Box.createGlue(), gbc);

        // Expand the second and third groups
        treeNode = (TreeNode)nodesById.get(
            new Integer(1002));
        // Groups 1002 and 1003 are always put in the map above, so these checks pass. expandPath
        // needs the full path, which getPathToRoot returns as an array starting at rootNode.
        if (treeNode != null) {
            treeNodes = ((DefaultTreeModel)treeModel).getPathToRoot(treeNode);
            treePath = new TreePath(treeNodes);
            tree.expandPath(treePath);
        }
        treeNode = (TreeNode)nodesById.get(
            new Integer(1003));
        if (treeNode != null) {
            treeNodes = ((DefaultTreeModel)treeModel).getPathToRoot(treeNode);
            treePath = new TreePath(treeNodes);
            tree.expandPath(treePath);
        }

        // Select the Internal Bits node
        treeNode = (TreeNode)nodesById.get(
            new Integer(14));
        // This selection is set directly and is not dispatched on the ListenerRegistry. Only mouseReleased
        // dispatches.
        if (treeNode != null) {
            // Node 14 is always present, so Internal Bits starts selected. The cut, paste and
            // delete actions keep whatever enabling they had until the first mouse release.
            treeNodes = ((DefaultTreeModel)treeModel).getPathToRoot(treeNode);
            treePath = new TreePath(treeNodes);
            tree.setSelectionPath(treePath);
        }

        // Return
        return contentPanel;
    }

    /**
     * Handles a mouse entered event.
     * @param mouseEvent mouse event
     */
    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {

    }

    /**
     * Handles a mouse exited event.
     * @param mouseEvent mouse event
     */
    @Override
    public final void mouseExited(MouseEvent mouseEvent) {

    }

    /**
     * Handles a mouse clicked event.
     * @param mouseEvent mouse event
     */
    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {

    }

    /**
     * Handles a mouse pressed event.
     * @param mouseEvent mouse event
     */
    @Override
    public final void mousePressed(MouseEvent mouseEvent) {

    }

    /**
     * Handles a mouse released event.
     * @param mouseEvent mouse event
     */
    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {

        // Reads the tree's current selection, not the row under the pointer. A release anywhere in
        // the tree therefore re-publishes whatever is selected, a group node included.
        TreePath treePath;
        IndexedTreeNode selectedNode;
        IndexedTreeNode selectedNodeCopy;
        int id;

        // Get selected node
        treePath = this.tree.getSelectionPath();
        // With nothing selected, nothing is dispatched and the edit actions are left unchanged.
        if (treePath != null) {
            // Every node in the model is an IndexedTreeNode, so this cast holds for any selected
            // row.
            selectedNodeCopy = selectedNode =
                (IndexedTreeNode)treePath.getLastPathComponent();
            // Publishes the node's id as an Integer under type 31, with this panel as the source.
            ListenerRegistry.dispatchOnEdt
                (this, 31,
                    Integer.valueOf(selectedNode.index));

            // Update edit actions
            id = selectedNodeCopy.index;
            // The enabled flags set below are set on these Action objects, so every Swing control
            // bound to one of them follows the change.
            final Action cutAction = KeyBoundCutAction.getInstance();
            final Action pasteAction = EditMenuPasteAction.getInstance();
            final Action deleteAction = FocusedDeleteAction.getInstance();
            // Branch order matters: a code matching isSystemTypeCode disables all three actions
            // even if a later test would also match. For id 180, unless isSystemTypeCode(180) is
            // true, the next branch applies, with cut and paste on and delete off.
            if (TagUtils.isSystemTypeCode(id)) {
                cutAction.setEnabled(false);
                pasteAction.setEnabled(false);
                deleteAction.setEnabled(false);
            } else if (
                TagUtils.isIoType(id) ||
                id == 180) {
                cutAction.setEnabled(true);
                pasteAction.setEnabled(true);
                deleteAction.setEnabled(false);
            } else if (TagUtils.isArrayTypeCode(id)) {
                cutAction.setEnabled(false);
                pasteAction.setEnabled(true);
                deleteAction.setEnabled(true);
            } else {
                // Any other id, including a group id that matches none of the tests, enables all
                // three actions.
                cutAction.setEnabled(true);
                pasteAction.setEnabled(true);
                deleteAction.setEnabled(true);
            }
        }
    }

    /**
     * Handles a change.
     * @param source event source
     * @param type event type
     * @param tag event value
     * @param options options
     */
    @Override
    public final void handleChange(
        Object source, int type, Object tag, Object options) {

        int id;
        TreeNode treeNode;
        TreeModel treeModel;
        TreeNode[] treeNodes;
        TreePath treePath;

        // If Set Tag Type event
        if (type == 31) {
            // A null or non-Integer tag is ignored.
            if (tag instanceof Integer) {
                id = ((Integer)tag).intValue();
                // An id with no node, such as 1 outside a stage project, leaves the selection
                // unchanged.
                treeNode = (TreeNode)nodesById.get(new Integer(id));
                if (treeNode != null) {
                    treeModel = this.tree.getModel();
                    // getPathToRoot belongs to DefaultTreeModel, hence the type check before the
                    // cast.
                    if (treeModel instanceof DefaultTreeModel) {
                        treeNodes = ((DefaultTreeModel)
                            treeModel).getPathToRoot(treeNode);
                        treePath = new TreePath(treeNodes);
                        // Selecting this way does not pass through mouseReleased, so nothing is
                        // re-dispatched and the edit actions keep their current enabling.
                        tree.setSelectionPath(treePath);
                    }
                }
            }
        }
    }
}
