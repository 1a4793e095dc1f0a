/*
 * Background thread that reads the tag name from one row and runs every search held by the search
 * panel with that name. It passes all matches to expandResults and then restores the default
 * cursor.
 */
package unnamed;

import java.awt.Cursor;
import java.util.List;
import java.util.Vector;

final class TagRefreshThread extends Thread {
  private int row;
  
  private TagTable table;
  
  TagRefreshThread(TagTable table, int row) {
    this.table = table;
    this.row = row;
  }
  
  public final void run() {
    String tagName = ((IoTagRemovalRow)((TagTableModel)this.table.getModel()).rows.get(this.row)).tag.getTagName();
    Vector vector = new Vector();
    TableContext context;
    SearchResultsPanel panel;
    for (ProjectSearch search : (List<ProjectSearch>)(panel = (context = this.table.tagModel).searchPanel).results) {
      ProjectSearch search1;
      (search1 = search).setLoaded(true);
      vector.addAll(search1.search(tagName));
    } 
    TableContext context1;
    (context1 = this.table.tagModel).searchPanel.expandResults(vector);
    // The cursor is reset last, so this only happens after every search and the expansion have
    // returned normally.
    this.table.setCursor(Cursor.getDefaultCursor());
  }
}
