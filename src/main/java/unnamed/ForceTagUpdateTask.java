/*
 * Reports the result of a forced-tag update to the user. Each call to run starts a new thread for
 * DelayedForcedStateTask and then picks a dialog by status code. Status 0 shows nothing. Status
 * 500 or 501 lists the given tags' names between two resource messages. Any other code shows a
 * general failure message.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Component;
import java.util.Vector;

final class ForceTagUpdateTask implements Runnable {
    private int statusCode;

    private Vector tags;

    ForceTagUpdateTask(ForceTagLoader here, int status, Vector forcedTagList) {
        this.statusCode = status;
        this.tags = forcedTagList;
    }

    @Override
    public final void run() {
        (new Thread(new DelayedForcedStateTask())).start();
        if (statusCode != 0)
            if (statusCode == 500 || statusCode == 501) {
                StringBuffer message;
                (message = new StringBuffer()).
                        append(ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_ERR1") + "\n\n");
                // Each element must be an AdcAbstractTag or the cast throws ClassCastException. An
                // empty list shows the two messages with no names between them.
                for (int i = 0; i < tags.size(); i++) {
                    AdcAbstractTag tag = (AdcAbstractTag) tags.get(i);
                    message.append("\t" + tag.getTagName() + "\n");
                }
                message.append("\n" + ResourceUtil.
                        getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_ERR2"));
                String messageText = message.toString();
                Component parentComponent = WindowUtils.getMainFrame();
                String title = ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "UPDATE_FORCE_TAG");
                MessageDialog.showMessage(parentComponent, messageText, title);
            } else {
                Component parentComponent = WindowUtils.getMainFrame();
                String message = ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_FAILED");
                String title = ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "UPDATE_FORCE_TAG");
                MessageDialog.showMessage(parentComponent, message, title);
            }
    }
}
