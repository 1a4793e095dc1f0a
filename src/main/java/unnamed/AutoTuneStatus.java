/*
 * Mutable holder for an auto-tune status code that starts at 3 unless the constructor is given
 * another value.
 */
package unnamed;

final public class AutoTuneStatus {
	public int status = 3;

	public AutoTuneStatus() {
		super();
	}

	public AutoTuneStatus(int _status) {
		this.status = _status;
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("autoTuneStatus=");
		str.append(status);
		return str.toString();
	}

}
