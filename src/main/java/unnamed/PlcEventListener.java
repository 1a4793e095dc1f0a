package unnamed;

/**
 * Receives the progress and result events of a firmware upgrade: 852 file list, 13 bytes sent,
 * 0 module done, 1 module failed, other codes an error that ends the upgrade.
 */
public interface PlcEventListener {
    public void onUpgradeEvent(ModuleInfo event);
}
