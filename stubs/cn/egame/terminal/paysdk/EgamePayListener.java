/*
 * Stand-in for cn.egame.terminal.paysdk.EgamePayListener, the result listener of the China Telecom
 * billing SDK (not served by any registry): exactly the three callbacks the game implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
