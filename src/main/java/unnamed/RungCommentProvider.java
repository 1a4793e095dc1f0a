/*
 * Builds an HTML tooltip from the comment on the instruction at a rung and column, but only when
 * the owner panel shows labels; otherwise, or when that comment is empty, it returns null.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

public final class RungCommentProvider {

    private ComponentPanel owner;

    private RungCommentProvider(ComponentPanel owner, byte b) {
        this.owner = owner;
    }

    public final String getComment(int rung, int column) {
        String comment = null;
        
        DisplaySettings displaySettings = this.owner.displaySettings;
        if (displaySettings.showLabels) {
            GuiRllProgram g = this.owner.getProgram();
            AdcInstruction inst = g.getInstruction2(rung, column - 1);
            // A NULL placeholder holds its distance to the owning instruction, which sits that
            // many rungs above.
            if (inst instanceof AdcInst_NULL) {
                int position = ((AdcInst_NULL) inst).getPosition();
                inst = g.getInstruction2(rung - position, column - 1);
            }
            if (inst != null) {
                comment = inst.getComment();
            }
        }
        if (comment != null && comment.length() > 0) {
            // '&' is escaped first so the entities added next are not escaped again; "a<b" becomes
            // <html>a&lt;b</html>.
            String toolComment = "<html>" + comment.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>") + "</html>";
            return toolComment;
        }
        return null;
    }

    RungCommentProvider(ComponentPanel owner) {
        this(owner, (byte) 0);
    }
}
