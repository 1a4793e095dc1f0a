/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TableModelWrapperUtils: follows a chain of
 * DefaultTableModelWrappers down to the innermost model and maps row indices through it.
 */
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class TableModelWrapperUtils {
    public static TableModel getActualTableModel(TableModel model) {
        while (model instanceof DefaultTableModelWrapper)
            model = ((DefaultTableModelWrapper) model).getActualModel();
        return model;
    }

    /** Maps a row of the outer model to the row of the innermost model (-1 if none). */
    public static int getActualRowAt(TableModel model, int row) {
        while (model instanceof DefaultTableModelWrapper && row != -1) {
            DefaultTableModelWrapper wrapper = (DefaultTableModelWrapper) model;
            row = wrapper.getActualRowAt(row);
            model = wrapper.getActualModel();
        }
        return row;
    }

    /** Maps a row of the innermost model to the row of the outer model (-1 if hidden). */
    public static int getVisualRowAt(TableModel model, int actualRow) {
        if (model instanceof DefaultTableModelWrapper) {
            DefaultTableModelWrapper wrapper = (DefaultTableModelWrapper) model;
            int inner = getVisualRowAt(wrapper.getActualModel(), actualRow);
            return inner == -1 ? -1 : wrapper.getVisualRowAt(inner);
        }
        return actualRow;
    }
}
