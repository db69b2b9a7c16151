/*
 * Caches GroupTheme objects by theme id in one map owned by a lazily created singleton. Every
 * caller that asks for the same id therefore gets the same object and sees any details other code
 * has read into it.
 */
package com.nortetra.manager;

import com.nortetra.pojo.GroupTheme;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮派帖子管理。Keeps one GroupTheme per theme id, so the details read for a theme stay with it.
 */
public class GroupsManager {

	private static GroupsManager manager = null;

	public static GroupsManager getInstance() {
		if (manager == null) {
			manager = new GroupsManager();
		}
		return manager;
	}

	/**
	 * Entries are added but never removed, so every theme looked up stays for the life of the
	 * manager.
	 */
	private Map<Integer, GroupTheme> themeMap = new HashMap<Integer, GroupTheme>();

	/**
	 * Never null: a theme not seen before is created with that id and kept.
	 */
	public GroupTheme getThemeById(int themeId) {
		GroupTheme theme = themeMap.get(themeId);
		if (theme == null) {
			theme = new GroupTheme();
			theme.setThemeId(themeId);
			themeMap.put(themeId, theme);
		}
		return theme;
	}
}
