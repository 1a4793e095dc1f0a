package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectSecurity;

/**
 * This class stores data necessary for undo/redo of a change
 * to the project's security settings.
 */
public final class SecurityUndoEdit extends UndoableProjectEdit
{
    /** the project to edit. */
    private AdcProject project;

    /** the old upload setting. */
    private boolean oldUpload;
    /** the new upload setting. */
    private boolean newUpload;

    /** the old download setting. */
    private boolean oldDownload;
    /** the new download setting. */
    private boolean newDownload;

    /**
     Constructor.
     @param project the project to edit
     @param upload - true to allow upload
     @param download - true to allow download
     */
    public SecurityUndoEdit(AdcProject project, boolean upload, boolean download)
    {
        super();

        this.project = project;

        this.newUpload = upload;
        this.newDownload = download;

        // Old settings are read here, so the edit must be built before the new security context is
        // applied.
        this.oldUpload = project.getSecurityContext().getUploadOption();
        this.oldDownload = project.getSecurityContext().getDownloadOption();
    }


    /**
     Undo this edit.
     */
    @Override
    public final void undo()
    {
        // Replaces the whole context rather than changing it, so both flags are restored together.
        project.setSecurityContext(new AdcProjectSecurity(this.oldUpload, this.oldDownload));

        // Undo and redo send the same notification; only the flags differ.
        ListenerRegistry.dispatchOnEdt(project, 11,
                            Integer.valueOf(8));

        super.undo();
    }


    /**
     Redo this edit.
     */
    @Override
    public final void redo()
    {
        project.setSecurityContext(new AdcProjectSecurity(this.newUpload, this.newDownload));

        ListenerRegistry.dispatchOnEdt(project, 11,
                            Integer.valueOf(8));

        super.redo();
    }


    /**
     The presentation name for the edit.

     @return The presentation name for the edit.
     */
    @Override
    public final String getPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "PROJ_SECURITY");
    }
}
