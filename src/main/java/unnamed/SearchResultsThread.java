/*
 * Searches away from the event thread. Each ProjectSearch in the panel's results table is marked
 * loaded and queried, and the matches are gathered. The table update and button states are then
 * applied on the EDT.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

final class SearchResultsThread extends Thread {
    private String query;
    private SearchReplacePanel owner;

    SearchResultsThread(SearchReplacePanel search, String query) {
        this.owner = search;
        this.query = query;
    }

    @Override
    public final void run() {
        // Final so the EDT runnable can capture it; the loop finishes filling it before
        // invokeLater is queued.
        final Vector newResults = new Vector();
        
        /* Search all files */
        for (ProjectSearch s : (List<ProjectSearch>) owner.resultsTable.results) {
            s.setLoaded(true);

            List result = s.search(query);

            newResults.addAll(result);
        }

        /* Replace the results in the table, on the event dispatch thread */
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                owner.resultsTable.clearResults();
                owner.resultsTable.expandResults(newResults);

                // searchStale is set to true each time a search completes.
                owner.searchStale = true;

                SearchReplacePanel.setComponentsEnabled(true, null,
                        new JComponent[] {owner.searchButton});
                SearchReplacePanel.setComponentsEnabled(false, "No search results selected",
                        new JComponent[] {owner.replaceButton});


                // notify must run while holding the owner's monitor; a thread waiting on it wakes
                // to find searchThread already null.
                synchronized (owner) {
                    owner.searchThread = null;

                    owner.notify();
                }
            }
        });

    }
}
