/*
 * Comparator for search tree nodes: shallower nodes come first, siblings sort by their text, and
 * nodes with different parents sort by their ancestors.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

final class TreeNodeComparator
  implements Comparator
{
  TreeNodeComparator(SearchResultsPanel paramSearchResultsPanel)
  {
  }

  // Orders by depth first, then by label among siblings, else by the parents' order
  private int compareNodes(DefaultMutableTreeNode paramDefaultMutableTreeNode1, DefaultMutableTreeNode paramDefaultMutableTreeNode2)
  {
    int i;
    if ((i = paramDefaultMutableTreeNode1.getLevel() - paramDefaultMutableTreeNode2.getLevel()) != 0)
      return i;
    if (paramDefaultMutableTreeNode1.getParent() == paramDefaultMutableTreeNode2.getParent())
      return paramDefaultMutableTreeNode1.toString().compareTo(paramDefaultMutableTreeNode2.toString());
    // Both parents sit at the same level, so the recursion climbs in step until the nodes share a
    // parent; two roots both have a null parent and compare by text. For example, "b" under "A"
    // sorts before "a" under "B".
    return compareNodes((DefaultMutableTreeNode)paramDefaultMutableTreeNode1.getParent(), (DefaultMutableTreeNode)paramDefaultMutableTreeNode2.getParent());
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return compareNodes((DefaultMutableTreeNode)paramObject1, (DefaultMutableTreeNode)paramObject2);
  }
}
