package player;

/**
 * Enemy table, one row per monster type 0-12 (10 and 11 are the bosses). MonsterActor reads the
 * stats, hp and height offset, EnemyManager and ModelCache the asset names, CameraController the
 * camera speed along a level's route.
 */
public final class GameData2 {

	/** Units the camera moves per frame between two route steps; below 6 so it lands within 3. */
	public static float cameraSpeed = 4.0F;

	/**
	 * Per type: damage to the player, move step per update, seconds between attacks, (unused),
	 * animation step per update, and the divisor of the damage the actor takes.
	 */
	public static float[][] monsterStats = {
			{ 5F, 0.8F, 2.5F, 0F, 0.03F, 1.0F },
			{ 5F, 1.2F, 2.0F, 0F, 0.035F, 1.0F },
			{ 4F, 0.6F, 2.5F, 0F, 0.03F, 1.0F },
			{ 5F, 0.8F, 2.5F, 0F, 0.03F, 1.0F },
			{ 5F, 1.2F, 2.0F, 0F, 0.035F, 1.0F },
			{ 5F, 0.8F, 3.0F, 0F, 0.03F, 1.0F },
			{ 3F, 1.5F, 2.0F, 0F, 0.04F, 1.0F },
			{ 20F, 0.7F, 1.0F, 0F, 0.03F, 1.0F },
			{ 20F, 1.1F, 1.0F, 0F, 0.035F, 1.0F },
			{ 8F, 0.6F, 3.0F, 0F, 0.025F, 1.5F },
			{ 15F, 0.6F, 3.0F, 0F, 0.025F, 2.0F },
			{ 12F, 0.7F, 3.0F, 0F, 0.025F, 2.0F },
			{ 5F, 0.8F, 3.0F, 0F, 0.03F, 1.0F } };

	/** Hit points per type and level 0-29; bosses lose these only once their 1000 boss hp are gone. */
	public static float[][] monsterHp = {
			// 0 man walker
			{ 100F, 108F, 116F, 124F, 132F, 140F, 148F, 156F, 164F, 172F, 180F, 188F, 196F, 204F, 212F, 220F, 228F, 236F, 244F, 252F, 260F, 268F, 276F, 284F, 292F, 300F, 308F, 316F, 324F, 332F },
			// 1 man runner
			{ 80F, 86F, 93F, 99F, 106F, 112F, 118F, 125F, 131F, 138F, 144F, 150F, 157F, 163F, 170F, 176F, 182F, 189F, 195F, 202F, 208F, 214F, 221F, 227F, 234F, 240F, 246F, 253F, 259F, 266F },
			// 2 crawler (becomes 1)
			{ 80F, 86F, 93F, 99F, 106F, 112F, 118F, 125F, 131F, 138F, 144F, 150F, 157F, 163F, 170F, 176F, 182F, 189F, 195F, 202F, 208F, 214F, 221F, 227F, 234F, 240F, 246F, 253F, 259F, 266F },
			// 3 woman walker
			{ 90F, 97F, 104F, 112F, 119F, 126F, 133F, 140F, 148F, 155F, 162F, 169F, 176F, 184F, 191F, 198F, 205F, 212F, 220F, 227F, 234F, 241F, 248F, 256F, 263F, 270F, 277F, 284F, 292F, 299F },
			// 4 woman runner
			{ 70F, 76F, 81F, 87F, 92F, 98F, 104F, 109F, 115F, 120F, 126F, 132F, 137F, 143F, 148F, 154F, 160F, 165F, 171F, 176F, 182F, 188F, 193F, 199F, 204F, 210F, 216F, 221F, 227F, 232F },
			// 5 woman thrower
			{ 90F, 97F, 104F, 112F, 119F, 126F, 133F, 140F, 148F, 155F, 162F, 169F, 176F, 184F, 191F, 198F, 205F, 212F, 220F, 227F, 234F, 241F, 248F, 256F, 263F, 270F, 277F, 284F, 292F, 299F },
			// 6 crow
			{ 40F, 43F, 46F, 50F, 53F, 56F, 59F, 62F, 66F, 69F, 72F, 75F, 78F, 82F, 85F, 88F, 91F, 94F, 98F, 101F, 104F, 107F, 110F, 114F, 117F, 120F, 123F, 126F, 130F, 133F },
			// 7 bomb zombie
			{ 60F, 65F, 70F, 74F, 79F, 84F, 89F, 94F, 98F, 103F, 108F, 113F, 118F, 122F, 127F, 132F, 137F, 142F, 146F, 151F, 156F, 161F, 166F, 170F, 175F, 180F, 185F, 190F, 194F, 199F },
			// 8 bomb runner
			{ 50F, 54F, 58F, 62F, 66F, 70F, 74F, 78F, 82F, 86F, 90F, 94F, 98F, 102F, 106F, 110F, 114F, 118F, 122F, 126F, 130F, 134F, 138F, 142F, 146F, 150F, 154F, 158F, 162F, 166F },
			// 9 fat man
			{ 200F, 216F, 232F, 248F, 264F, 280F, 296F, 312F, 328F, 344F, 360F, 376F, 392F, 408F, 424F, 440F, 456F, 472F, 488F, 504F, 520F, 536F, 552F, 568F, 584F, 600F, 616F, 632F, 648F, 664F },
			// 10 male boss
			{ 600F, 648F, 696F, 744F, 792F, 840F, 888F, 936F, 984F, 1032F, 1080F, 1128F, 1176F, 1224F, 1272F, 1320F, 1368F, 1416F, 1464F, 1512F, 1560F, 1608F, 1656F, 1704F, 1752F, 1800F, 1848F, 1896F, 1944F, 1992F },
			// 11 female boss
			{ 500F, 540F, 580F, 620F, 660F, 700F, 740F, 780F, 820F, 860F, 900F, 940F, 980F, 1020F, 1060F, 1100F, 1140F, 1180F, 1220F, 1260F, 1300F, 1340F, 1380F, 1420F, 1460F, 1500F, 1540F, 1580F, 1620F, 1660F },
			// 12 man thrower (becomes 3)
			{ 110F, 119F, 128F, 136F, 145F, 154F, 163F, 172F, 180F, 189F, 198F, 207F, 216F, 224F, 233F, 242F, 251F, 260F, 268F, 277F, 286F, 295F, 304F, 312F, 321F, 330F, 339F, 348F, 356F, 365F }
 };

	/** Added to the y of every path point the type walks; jPCT's y points down, so the crow flies 40 up. */
	public static float[] heightOffset = { 0F, 0F, 0F, 0F, 0F, 0F, -40F, 0F, 0F, 0F, 0F, 0F, 0F };

	/** Per type: the mesh Ai/<[0]>.group.bones and the texture Ai/<[1]>.png (texture id [1]). */
	public static String[][] enemyAssets = {
			{ "zombie_man1", "zombie_man1" },
			{ "zombie_man2", "zombie_man2" },
			{ "zombie_man3", "zombie_man3" },
			{ "zombie_woman1", "zombie_woman1" },
			{ "zombie_woman2", "zombie_woman2" },
			{ "zombie_woman3", "zombie_woman3" },
			{ "crow", "crow" },
			{ "zombie_bomb1", "zombie_bomb1" },
			{ "zombie_bomb2", "zombie_bomb2" },
			{ "zombie_fat", "zombie_fat" },
			{ "boss_man", "boss_man" },
			{ "boss_woman", "boss_woman" },
			{ "zombie_man4", "zombie_man4" } };

	/**
	 * Per type: the two polygon ids whose third vertices average to the head centre
	 * (MonsterActor.getCenter), and an angle.
	 */
	public static float[][] spawnPositions = {
			{ 40F, 41F, 0F }, { 40F, 41F, 0F }, { 40F, 41F, 0F }, { 40F, 41F, 0F }, { 40F, 41F, 0F },
			{ 40F, 41F, 0F }, { 10F, 11F, 0F }, { 40F, 41F, 0F }, { 40F, 41F, 0F }, { 40F, 41F, 0F },
			{ 60F, 61F, 0F }, { 60F, 61F, 0F }, { 40F, 41F, 0F } };
}
