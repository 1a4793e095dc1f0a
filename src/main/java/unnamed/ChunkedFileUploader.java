package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.util.Vector;

/**
 * Uploads a firmware image to each module of a firmware upgrade request on its own thread, from
 * the last module key to the first. For each module it opens a load on the module, sends the
 * image files in chunks, completes the load and then resets the module; the CPU is not reset
 * here: the upgrade dialog asks to reboot the PAC once the upgrade is done, and reports a reset
 * for the other modules only. Progress and results go to the request's PlcEventListener as
 * ModuleInfo events.
 */
public final class ChunkedFileUploader extends FileTransfer {

    private FwUpgradeRequest request = null;

    public ChunkedFileUploader(FwUpgradeRequest request, Vector files, int mode) {
        super(request.link);
        this.request = request;
        children = files;
        thread = new Thread(this);
    }

    @Override
    public final void run() {
        PlcEventListener listener = (PlcEventListener) request.loadOptions;
        Vector keys = request.moduleKeys;
        for (int m = keys.size() - 1; m >= 0; m--) {
            AdcModuleKey key = (AdcModuleKey) keys.get(m);
            int status = upgradeModule(key, listener);
            ModuleInfo info = new ModuleInfo(key);
            info.status = status;
            if (listener != null)
                listener.onUpgradeEvent(info);
            // 0 and 1 go on with the next module; any other code ends the upgrade.
            if (status != 0 && status != 1)
                return;
        }
    }

    /**
     * @return 0 on success, 1 when a file cannot be sent, or the error code of the failed step
     */
    private int upgradeModule(AdcModuleKey key, PlcEventListener listener) {
        AdcProjectLink link = request.link;
        setModuleKey(key);

        new ModuleConfigTask(this, controller, link, 0, key, request.transferRate, 0, request.transferMode, 0, 0, null).run();
        awaitSignal();
        if (level != 0)
            return level == 903 ? 903 : 809;

        String dir = getFullPath();
        for (Object item : children) {
            FtpReplyData entry = (FtpReplyData) item;
            File file = new File(entry.fileName);
            String name = new File(entry.targetFileName != null ? entry.targetFileName : entry.fileName).getName();
            if (upload(new File(dir, name).getPath(), file) != 0)
                return 1;
            ModuleInfo info = new ModuleInfo(key);
            info.status = 13;
            info.byteTransfered = entry.replyCode;
            if (listener != null)
                listener.onUpgradeEvent(info);
        }

        new ModuleKeyTask(this, controller, link, 0, key, request.transferType, 0, null).run();
        awaitSignal();
        if (level != 0)
            return level == 903 ? 903 : 810;

        if (!key.isCpuModuleKey()) {
            new ModuleKeyNode(this, controller, link, key.getSlot(), key).run();
            awaitSignal();
            if (level != 0)
                return level == 903 ? 903 : 814;
        }
        return 0;
    }
}
