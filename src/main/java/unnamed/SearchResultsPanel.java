/*
 * Swing panel that shows project-search results as a tree. setResults places each ProjectSearch
 * source node under a hidden root, expandResults refreshes tag references and expands their
 * branches, and clearResults empties them. In check-tree mode, mark states are ChannelStatus
 * values held on TagTreeNode objects, changes are announced as "SearchResultMark" property
 * changes, and Select All and Select None buttons are added. A header label counts the results
 * that are not disabled. clearResults walks the list stored by setResults, so setResults must run
 * first.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public final class SearchResultsPanel extends JPanel {
    private JLabel countLabel;
    /**
     * Holds the ProjectSearch objects from the last setResults; it is null until then.
     */
    public List results;
    JTree tree;

    public SearchResultsPanel(boolean isCheckTree) {
        super();
        setLayout(new BorderLayout(5, 5));

        LabelElement root = new LabelElement("root");
        DefaultTreeModel model = new DefaultTreeModel(root);
        // With this set, nodes whose getAllowsChildren is false are drawn as leaves, which matches
        // the leaf test in collectMarked.
        model.setAsksAllowsChildren(true);

        if (isCheckTree) {
            tree = new CheckTree(this, model);
            tree.setCellRenderer(new IconTreeCellRenderer(this));
        }
        else {
            tree = new JTree(model);
        }
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addMouseListener(new TreeDoubleClickHandler(this));

        setBorder(new TitledBorder(new RoundedEtchedBorder()));

        JLabel header = new JLabel(ResourceUtil.getText("apps/uilabels/AdcSearch", "SEARCH_RESULTS"));
        JPanel labels = new JPanel(new FlowLayout(FlowLayout.LEFT));
        labels.add(header);
        countLabel = new JLabel();
        labels.add(countLabel);

        add(labels, BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);

        if (isCheckTree) {
            JButton selectAllButton = new JButton(new ExecuteAction(this, "Select All"));
            JButton selectNoneButton = new JButton(new SetFullStateAction(this, "Select None"));
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(selectAllButton);
            buttons.add(selectNoneButton);
            add(buttons, BorderLayout.SOUTH);
        }
    }

    public final void resetMarks() {
        // Moves the root from none or partial to full.
        setMarkState(ChannelStatus.none, ChannelStatus.full);
    }

    /** Open to the results tree, which reports its mark changes through this panel. */
    @Override
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Applies fromState to the root and its subtree only when the root is currently toState or
     * partial; otherwise nothing changes and no event fires.
     */
    void setMarkState(ChannelStatus toState, ChannelStatus fromState) {
        TagTreeNode root = (TagTreeNode) tree.getModel().getRoot();
        ChannelStatus oldState = root.state;
        if (oldState == toState || oldState == ChannelStatus.partial) {
            root.state = fromState;
            root.propagateState(fromState);
            firePropertyChange("SearchResultMark", oldState, fromState);
            tree.repaint();
        }
    }

    private void updateCount() {
        // Counts every TagReference that is not disabled. n of 0 or 1 gives "item", and 2 gives
        // "items".
        int n = collectNodes(null, ChannelStatus.disabled).size();
        String s = " (" + n + " item";
        if (n > 1)
            s += "s";
        s += " found)";
        countLabel.setText(s);
    }

    /**
     *
     * @param results A collection of @see class TagReference
     */
    public final void expandResults(List results) {
        // The panel's comparator keeps one entry for parents that compare equal, so each branch is
        // expanded once.
        TreeSet branches = new TreeSet(new TreeNodeComparator(this));
        for (Iterator i = results.iterator(); i.hasNext();) {
            TagReference ref = (TagReference) i.next();
            ref.refresh();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) ref.getParent();
            branches.add(parent);
        }
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        // The structure event is fired after every reference is refreshed. Expansion is then
        // redone, top-level nodes first and then each collected branch.
        model.nodeStructureChanged(root);

        for (Enumeration e = root.children(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            tree.expandPath(new TreePath(node.getPath()));
        }

        for (Iterator i = branches.iterator(); i.hasNext();) {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) i.next();
            tree.expandPath(new TreePath(parent.getPath()));
        }

        updateCount();
    }

    public final boolean disableTag(AdcAbstractTag tag) {
        boolean found = false;
        ArrayList nodes = new ArrayList();
        // Gathers full-marked leaves together with their ancestors, then checks each gathered node
        // against the tag.
        collectMarked(nodes, (TagTreeNode) tree.getModel().getRoot(), ChannelStatus.full);

        if (!nodes.isEmpty()) {
            for (Iterator i = nodes.iterator(); i.hasNext();) {
                TagTreeNode node = (TagTreeNode) i.next();
                if (node.matches(tag)) {
                    found = true;
                }
            }

            // Only on a match is the count refreshed and a full-to-disabled mark event fired.
            if (found) {
                updateCount();
                firePropertyChange("SearchResultMark", ChannelStatus.full, ChannelStatus.disabled);
                repaint();
            }
        }
        return found;
    }

    public final void clearResults() {
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        ProjectSearch search;
        // Each source node loses its children and is marked absent, then the root too, and a
        // single structure event refreshes the view.
        for (Iterator i = results.iterator(); i.hasNext();) {
            search = (ProjectSearch) i.next();
            ((TagTreeNode) search.source).removeAllChildren();
            ((TagTreeNode) search.source).state = ChannelStatus.absent;
        }
        TagTreeNode root = (TagTreeNode) model.getRoot();
        root.state = ChannelStatus.absent;
        model.nodeStructureChanged(root);
        updateCount();
    }

    public final void setResults(List results) {
        this.results = results;
        // Copy results into tree model
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        // Clearing the root first means setResults replaces whatever was shown before.
        root.removeAllChildren();
        for (Iterator i = results.iterator(); i.hasNext();) {
            ProjectSearch source = (ProjectSearch) i.next();
            root.add(source.source);
        }
        model.nodeStructureChanged(root);
        ProjectSearch search;
        for (Iterator i = results.iterator(); i.hasNext();) {
            search = (ProjectSearch) i.next();
            tree.expandPath(new TreePath(search.source.getPath()));
        }
    }

    public List collectNodes(ChannelStatus withState, ChannelStatus exceptState) {
        ArrayList nodes = new ArrayList();

        TagTreeNode root = (TagTreeNode) tree.getModel().getRoot();
        // Walks the whole tree depth-first, counting only TagReference nodes. A null withState or
        // exceptState turns that test off, so (null, disabled) yields every reference that is not
        // disabled.
        Enumeration e = root.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof TagReference) {
                TagReference tr = (TagReference) o;
                if (withState != null && tr.state != withState)
                    continue;
                if (exceptState != null && tr.state == exceptState)
                    continue;
                nodes.add(tr);
            }
        }
        return nodes;
    }

    private boolean collectMarked(List collector, TagTreeNode parent, ChannelStatus withState) {
        boolean found = false;
        // Nodes that allow children are recursed into, and a leaf matches when its state equals
        // withState. A matching descendant also adds the parent, so the list holds matched leaves
        // followed by their ancestors in post-order.
        if (parent.getAllowsChildren()) {
            for (Enumeration e = parent.children(); e.hasMoreElements();) {
                TagTreeNode child = (TagTreeNode) e.nextElement();
                if (collectMarked(collector, child, withState)) {
                    found = true;
                }
            }
        }
        else if (parent.state == withState) {
            found = true;
        }

        if (found) {
            collector.add(parent);
        }
        return found;
    }
}
