/*
 * Names indexed by Collectible kind, each used as both a prop name and a texture name.
 */
package game.sprite;

public final class ItemNames {

	public static String[] names =  new String[] {
		"Knife",		//0
		"Brick",		//1
		"qiyou",		//2
		"youtong",		//3
		"jackstraw",	//4
		"jiuji",		//5
		"wuzi",			//6
	};
}
