/*
 * Opens the REPAIR_DATABASE help topic on every action event; the validator given to the
 * constructor is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepairDatabaseListener implements ActionListener {
    RepairDatabaseListener(TagValidator validator) {
    }

    public final void actionPerformed(ActionEvent event) {
        HelpManager.showTopic("REPAIR_DATABASE");
    }
}
