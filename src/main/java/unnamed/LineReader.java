package unnamed;

import java.io.BufferedReader;

/**
 * Buffered line reader with a descriptive source label used for
 * diagnostic messages.
 */
public final class LineReader {

    String sourceName;
    BufferedReader reader;

    int lineNumber;

    final TagCsvIo parser;

    /**
     * Creates a line reader bound to the specified source label.
     *
     * @param p owning parser
     * @param s descriptive name of the data source
     */
    public LineReader(final TagCsvIo p, final String s) {
        parser = p;
        // The reader starts null; close() does nothing until a reader has been assigned.
        reader = null;
        lineNumber = 0;

        sourceName = s;
    }

    /**
     * Closes the underlying buffered reader if it is currently open.
     */
    public final void close() {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (final Exception e) {
            // Close failures are ignored.
        }
    }

    /**
     * Builds a human-readable description of the current position
     * suitable for embedding in error messages.
     *
     * @return formatted description of file name and line number
     */
    public final String describe() {
        return "file " + sourceName + ", line " + lineNumber;
    }
}
