/*
 * Background thread that reads histogram data for the editor's current row through the shared
 * PlcHistogramCache and stores the returned code in the editor's loadResult.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Thread that reads histogram data for an OperandEditor
 *
 */

final class HistogramLoadThread extends Thread {

    private OperandEditor editor;

    HistogramLoadThread(OperandEditor initiatingEditor) {
        super();
        editor = initiatingEditor;
    }

    @Override
    public final void run() {
        AdcProjectLink link = PlcManager.getLink();
        int rowIndex = editor.rowIndex;
        // Without a link the read is skipped and -1 is stored, the same code that is handled as a
        // failed read below.
        editor.loadResult = link == null ? -1
                : PlcHistogramCache.getInstance(MessageQueueThread.getInstance()).readHistogramData(link, rowIndex, editor);
        // On -1 an error dialog is shown over the main frame and the editor is marked as failed.
        if (editor.loadResult == -1) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcHistogram", "READ_FAIL"),
                    ResourceUtil.getText("apps/uilabels/AdcHistogram", "ERROR"));
            editor.setFailed(true);
        }
    }
}
