/*
 * Shows only names ending in ".csv" in a file chooser; the case-sensitive match also hides
 * "DATA.CSV".
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class CsvChooserFileFilter extends FileFilter {
    CsvChooserFileFilter(CsvFileChooserAction owner) {}

    @Override
    public final boolean accept(File f) {
        return (f.getName().endsWith(".csv"));
    }

    @Override
    public final String getDescription() {
        return "CSV files(.csv)";
    }
}
