package unnamed;

/**
 * Each constant carries a fixed int value: PowerSupply is 64 and Base is 0.
 */
public enum ModuleType {
  PowerSupply(64),
  Base(0);
  
  private final int value;
  
  ModuleType(int value) {
    this.value = value;
  }
  
  public final int getValue() {
    return this.value;
  }
}
