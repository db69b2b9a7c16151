/*
 * Reads the GUNTest.json asset and copies each entry's numbers into the static WeaponData tables.
 * readAssetText supplies the text to loadTalbeTra, which parses it as a JSON array. The name field
 * of each object is split into a label and a level, and the label selects a weapon type index.
 * applyTalbeTra then writes the fields into WeaponData.ammoCounts, weaponStats and levelStats at
 * that type and level. WeaponData's arrays must already be large enough for every type and level
 * the file names.
 */
package app.talbetra;

import android.util.Log;

import com.game.falling.WeaponData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TalbeTraLoader {
	private static String readAssetText(String assetName) {
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(com.jallatro.zombieKiller3D.qq.AssetStreams.openAsset(assetName)));
			// readLine drops line terminators, so lines are joined with nothing between them; a
			// JSON token split across two lines would merge.
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("CL", "无法读取文件");
		}
		return builder.toString();
	}

	public static void loadTalbeTra() {
		String data = readAssetText("GUNTest.json");
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				try {
					String name = jsonObject.getString("枪名");
					// For a name like "M4-3", strings[0] is "M4" and level is 3. A name with no
					// '-' or a non-numeric level throws an unchecked exception, which is not
					// caught here and ends the whole load.
					String[] strings = name.split("-");
					int level = Integer.parseInt(strings[1]);

					// Labels are compared ignoring case; an entry whose label matches none of
					// these is skipped without a message.
					if (strings[0].equalsIgnoreCase("UZI")) {
						applyTalbeTra(level, 3, jsonObject);
					} else if (strings[0].equalsIgnoreCase("MP5")) {
						applyTalbeTra(level, 1, jsonObject);
					} else if (strings[0].equalsIgnoreCase("沙漠之鹰")) {
						applyTalbeTra(level, 9, jsonObject);
					} else if (strings[0].equalsIgnoreCase("DSR")) {
						applyTalbeTra(level, 4, jsonObject);
					} else if (strings[0].equalsIgnoreCase("XM1014")) {
						applyTalbeTra(level, 2, jsonObject);
					} else if (strings[0].equalsIgnoreCase("弓弩")) {
						applyTalbeTra(level, 10, jsonObject);
					} else if (strings[0].equalsIgnoreCase("M4")) {
						applyTalbeTra(level, 5, jsonObject);
					} else if (strings[0].equalsIgnoreCase("AK47")) {
						applyTalbeTra(level, 6, jsonObject);
					} else if (strings[0].equalsIgnoreCase("黄金沙漠之鹰")) {
						applyTalbeTra(level, 11, jsonObject);
					} else if (strings[0].equalsIgnoreCase("黄金AK")) {
						applyTalbeTra(level, 7, jsonObject);
					} else if (strings[0].equalsIgnoreCase("加特林")) {
						applyTalbeTra(level, 8, jsonObject);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.v("CL", "无法解析");
		}
	}

	/**
	 * stage indexes only levelStats. ammoCounts and weaponStats are per type, so when several
	 * levels of one gun appear, the last entry read sets those two values.
	 */
	private static void applyTalbeTra(int stage, int type, JSONObject jsonObject) {
		try {
			WeaponData.ammoCounts[type][0] = jsonObject.getInt("换子弹时间");
			WeaponData.levelStats[stage][type][9] = jsonObject.getInt("弹夹量");
			WeaponData.weaponStats[type][14] = (float) jsonObject.getDouble("射速");
			WeaponData.levelStats[stage][type][0] = (float) jsonObject.getDouble("近距离（头）");
			WeaponData.levelStats[stage][type][1] = (float) jsonObject.getDouble("近距离（躯干）");
			WeaponData.levelStats[stage][type][4] = (float) jsonObject.getDouble("远距离（头）");
			WeaponData.levelStats[stage][type][5] = (float) jsonObject.getDouble("远距离（躯干）");
			WeaponData.levelStats[stage][type][7] = (float) jsonObject.getDouble("购买类型（0，不可升级，1-金币，2-钻石）");
			WeaponData.levelStats[stage][type][8] = (float) jsonObject.getDouble("花费数量");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
