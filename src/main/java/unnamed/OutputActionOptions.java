/*
 * Holds an action code and an output option as public mutable fields; outputOption starts at 0,
 * and toString prints both as name=value pairs.
 */
package unnamed;

public class OutputActionOptions {

  public int action;
  public int outputOption = 0;


  public OutputActionOptions() {
  }

  public OutputActionOptions(int action) {
    this.action = action;
  }

  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("action=");
    buf.append(action);
    buf.append(", outputOption=");
    buf.append(outputOption);
    return buf.toString();
  }
}
