/*
 * Builds the sprites for one game entity from two codes passed to the constructor: a category code
 * type and a variant code m. type picks the branch (基地, 敌兵, 塔, 塔变身 or 死亡), and m picks which
 * MyView sprite data to wrap. Together they decide whether spr, the three-element spritex array,
 * or neither gets filled. The other public fields hold per-entity state such as health, coin
 * reward, route position and effect flags with their timers, and the constructor leaves them at
 * their declared or Java default values. The byte constants are the codes expected for type and m.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Enemy {
	/**
	 * The 基地, 敌兵, 塔变身 and 死亡 branches fill this single sprite. The 塔 branch leaves it null and
	 * fills spritex instead, so code that draws an entity has to check which one is set for its
	 * type.
	 */
	public SpriteX spr;
	

	/**
	 * Only the 塔 branch builds this, for m 0 to 11. Element i wraps element i of that tower's
	 * MyView 新… array, and every other type leaves it null.
	 */
	public SpriteX[] spritex;
	/**
	 * Holds one of the 种类 constants. The constructor switches on it and does not change it.
	 */
	public int type;// 种类
	/**
	 * Holds the variant code m. Its meaning depends on type: an enemy or scenery code under 敌兵, a
	 * tower code under 塔 and 塔变身, and ignored under 基地 and 死亡.
	 */
	public int _type;

	public int 敌兵_血量;// 怪物血量
	public int 敌兵_总血量;// 怪物总血量
	public int 敌兵_ID;// 怪物ID
	public int 敌兵_种类;// 怪物种类
	public String 死亡名;//该怪死亡所使用的动画名
	public SpriteX 怪死亡;
	public int 敌兵_金币;// 怪死后奖励金币
	public int 敌兵_攻击;// 怪对基地造成伤害

	public int 敌兵_速度;// 怪物移动速度
	
	// 种类
	public static final byte 敌兵 = 0;
	/**
	 * These are the category codes for type, and none of them has the value 2. A type with no case
	 * in the constructor's outer switch leaves spr and spritex null.
	 */
	public static final byte 基地 = 1;
	public static final byte 塔 = 3;
	public static final byte 塔变身 = 4;
	public static final byte 死亡 = 5;

	// 塔
	public static final byte 三炮 = 0;
	/**
	 * Each name ending in 1 has the same value as the name before it, so either one can be passed
	 * as m. The constructor's switches use only the plain names, because Java does not allow two
	 * equal case labels in one switch.
	 */
	public static final byte 三炮1 = 0;
	public static final byte 细菌 = 1;
	public static final byte 细菌1 = 1;
	public static final byte 大黄风 = 2;
	public static final byte 大黄风1 = 2;
	public static final byte 齿轮 = 3;
	public static final byte 齿轮1 = 3;
	public static final byte 雪花 = 4;
	public static final byte 雪花1 = 4;
	public static final byte 大王花 = 5;
	public static final byte 大王花1 = 5;
	public static final byte 花火 = 6;
	public static final byte 花火1 = 6;
	public static final byte 心小箭 = 7;
	public static final byte 心小箭1 = 7;
	public static final byte 飞碟 = 8;
	public static final byte 飞碟1 = 8;
	public static final byte 冰菇 = 9;
	public static final byte 冰菇1 = 9;
	public static final byte 电蘑菇 = 10;
	public static final byte 电蘑菇1 = 10;
	public static final byte 火菇 = 11;
	public static final byte 火菇1 = 11;
	
	/**
	 * Enemy codes 0 to 26 are passed as m with type 敌兵. Code n picks MyView.敌兵精灵数据_(n+1); for
	 * example, 敌兵_虎小呆 = 2 wraps 敌兵精灵数据_3.
	 */
	public static final  byte 敌兵_米饭团=0;
	public static final  byte 敌兵_兔小萌=1;
	public static final  byte 敌兵_虎小呆 = 2;
	public static final  byte 敌兵_蓝小魔= 3;
	public static final  byte 敌兵_红小魔= 4;

	public static final  byte 敌兵_独眼= 5;
	public static final  byte 敌兵_紫小幽= 6;
	public static final  byte 敌兵_绿小软= 7;
	public static final  byte 敌兵_银尖角= 8;
	public static final  byte 敌兵_独眼王= 9;
	public static final  byte 敌兵_红小喵= 10;
	public static final  byte 敌兵_邪小魔= 11;
	public static final  byte 敌兵_云小闹= 12;
	public static final  byte 敌兵_蘑菇蛋= 13;
	public static final  byte 敌兵_鸡小呆= 14;

	public static final  byte 敌兵_虎大呆 = 15;
	/**
	 * 大独眼 is 16 and 绿大软 is 17 even though they are declared in the opposite order. The constructor
	 * maps them to 敌兵精灵数据_17 and 敌兵精灵数据_18, which keeps the n+1 rule.
	 */
	public static final  byte 敌兵_绿大软= 17;
	public static final  byte 敌兵_大独眼= 16;
	public static final  byte 敌兵_大银尖角= 18;
	public static final  byte 敌兵_大独眼王= 19;
	public static final  byte 敌兵_鸡大呆 = 20;
	public static final  byte 敌兵_美小贱 = 21;
	public static final  byte 敌兵_蓝大软= 22;
	public static final  byte 敌兵_猥小琐= 23;
	public static final  byte 敌兵_霸小恶= 24;
	public static final  byte 敌兵_缝妖妖= 25;
	public static final  byte 敌兵_霸气侧漏 = 26;

	/**
	 * Scenery codes 50 to 98, grouped by map theme, are also passed as m with type 敌兵, and each
	 * picks the MyView field of the same name. They fit in a byte because the largest is 98.
	 */
	public static final byte MeadowPlane_tree4 = 50;
	public static final byte MeadowPlane_house = 51;
	public static final byte MeadowPlane_stone2 = 52;
	public static final byte MeadowPlane_flower2 = 53;
	public static final byte MeadowPlane_flower1 = 54;
	public static final byte MeadowPlane_stock = 55;
	public static final byte MeadowPlane_stone1 = 56;
	public static final byte MeadowPlane_tree1 = 57;
	public static final byte MeadowPlane_well = 58;
	public static final byte MeadowPlane_tree2 = 59;
	public static final byte MeadowPlane_tree3 = 60;
	public static final byte MeadowPlane_windmill = 61;

	public static final byte SnowRoad_house = 62;
	public static final byte SnowRoad_tree1 = 63;
	public static final byte SnowRoad_bone2 = 64;
	public static final byte SnowRoad_bone1 = 65;
	public static final byte SnowRoad_stone1 = 66;
	public static final byte SnowRoad_lake = 67;
	public static final byte SnowRoad_snowman = 68;
	public static final byte SnowRoad_ornament = 69;
	public static final byte SnowRoad_stone2 = 70;
	public static final byte SnowRoad_tree2 = 71;
	public static final byte SnowRoad_tree3 = 72;
	public static final byte SnowRoad_windmill = 73;

	public static final byte DesertRoad_tent = 74;
	public static final byte DesertRoad_pyramid = 75;
	public static final byte DesertRoad_ston5 = 76;
	public static final byte DesertRoad_bone2 = 77;
	public static final byte DesertRoad_cactus2 = 78;
	public static final byte DesertRoad_ston1 = 79;
	public static final byte DesertRoad_ston2 = 80;
	public static final byte DesertRoad_wood = 81;
	public static final byte DesertRoad_bone1 = 82;
	public static final byte DesertRoad_cactus1 = 83;
	public static final byte DesertRoad_ston3 = 84;
	public static final byte DesertRoad_ston4 = 85;
	public static final byte DesertRoad_well = 86;
	
	public static final byte RuinsPlane_tomb5 = 87;
	public static final byte RuinsPlane_tomb6 = 88;
	public static final byte RuinsPlane_tomb4 = 89;
	public static final byte RuinsPlane_tree = 90;
	public static final byte RuinsPlane_tomb3 = 91;
	public static final byte RuinsPlane_streetlight = 92;
	public static final byte RuinsPlane_grass = 93;
	public static final byte RuinsPlane_stock = 94;
	public static final byte RuinsPlane_stone1 = 95;
	public static final byte RuinsPlane_stone2 = 96;
	public static final byte RuinsPlane_tomb1 = 97;
	public static final byte RuinsPlane_tomb2 = 98;

	public int 敌兵_Y;
	public int 敌兵_X;
	public int 敌兵_左右;
	public float 敌兵距离;// 距离两点之间的
	public int 敌兵地图编号;// 编号 以便找出此敌兵用的是哪一条路线
	public int 当前位置;

	public int 目标_Y;
	public int 目标_X;

	public boolean 敌兵_被黏住了;// 记录敌兵是否被黏住
	public int 敌兵_黏住计时器;// 敌兵黏住时记录存在时间

	public boolean 敌兵_灼烧;// 记录敌兵是否被火烧
	public int 敌兵_灼烧计时器;// 敌兵火烧时记录存在时间
	public int 敌兵_灼烧等级;// 记录敌兵被灼烧的程度

	public boolean 敌兵_冰冻_减速;// 记录敌兵是否被减速
	public int 敌兵_冰冻_减速计时器;// 敌兵被减速时记录存在时间

	public boolean 敌兵_嘲讽;// 记录敌兵是否被嘲讽

	public boolean 敌兵_冰冻_冻住 ;// 记录敌兵是否被冻住
	public int 敌兵_冰冻_冻住计时器;// 敌兵被冻住时记录存在时间

	// 特效记录
	public SpriteX 冰冻_减速;
	/**
	 * 黏住 and 冰冻_冻住, together with 冰冻_减速, are created for every entity whatever its type, each from
	 * the matching MyView 攻击…效果 data.
	 */
	public SpriteX 黏住;
	public SpriteX 冰冻_冻住;
	
//普通攻击效果
	public boolean 判断 = false;
	public int 未来掉血量;
	public boolean 判断被攻击;
	public int 判断被攻击计时器 = 0;
	
	public boolean 变身效果开启=false;
	public int spritex_x;
	public int spritex_y;
	public int 占据位置0;
	public int 占据位置1;
	public int 占据位置2;
	public int 占据位置3;
	
	public int 塔等级;
	
		public boolean 在攻击范围;
	
	public boolean 萝卜特殊处理;
	
	//喷火特效位置
	public int 喷火_x;
	public int 喷火_y;

		public boolean 含有礼物;//不掉落礼物就说false

		
		/*火的喷火效果*/
		public SpriteX 喷火;
		/**
		 * 喷火 is created only for a 塔 of kind 火菇, and 喷火1 only for a 塔变身 of kind 火菇. For every
		 * other entity both stay null.
		 */
		public SpriteX 喷火1;
		
		/**
		 * Builds the three effect sprites first, then the type-specific ones chosen by the nested
		 * switches. A variant code with no case in its branch leaves spr or spritex null without
		 * any error. Every sprite is made from a MyView static field read at this moment, so it
		 * reflects whatever that field holds when the Enemy is constructed.
		 */
		public Enemy(int type, int m) {
		_type = m;
		this.type = type;
		
		冰冻_减速 = new SpriteX(MyView.攻击冰冻效果);
		
		黏住 = new SpriteX(MyView.攻击黏住效果);
		
		冰冻_冻住 = new SpriteX(MyView.攻击冻住效果);
		
		// Every case ends in break, so exactly one branch runs. A type value with no case does
		// nothing further.
		switch (type) {
		case 基地:
			// The base ignores m entirely.
			spr = new SpriteX(MyView.基地);
			break;
		case 敌兵:
			
			// Enemy codes and scenery codes share this switch, so a scenery item is built as an
			// Enemy of type 敌兵. A code from 27 to 49, or above 98, matches no case and leaves spr
			// null.
			switch (m) {
			case 敌兵_米饭团:
				spr = new SpriteX(MyView.敌兵精灵数据_1);
				break;
			case 敌兵_兔小萌:
				spr = new SpriteX(MyView.敌兵精灵数据_2);
				break;
			case 敌兵_虎小呆:
				spr = new SpriteX(MyView.敌兵精灵数据_3);
				break;
			case 敌兵_蓝小魔:
				spr = new SpriteX(MyView.敌兵精灵数据_4);
				break;
			case 敌兵_红小魔:
				spr = new SpriteX(MyView.敌兵精灵数据_5);
				break;
			case 敌兵_独眼:
				spr = new SpriteX(MyView.敌兵精灵数据_6);
				break;
			case 敌兵_紫小幽:
				spr = new SpriteX(MyView.敌兵精灵数据_7);
				break;
			case 敌兵_绿小软:
				spr = new SpriteX(MyView.敌兵精灵数据_8);
				break;
			case 敌兵_银尖角:
				spr = new SpriteX(MyView.敌兵精灵数据_9);
				break;
			case 敌兵_独眼王:
				spr = new SpriteX(MyView.敌兵精灵数据_10);
				break;
			case 敌兵_红小喵:
				spr = new SpriteX(MyView.敌兵精灵数据_11);
				break;
			case 敌兵_邪小魔:
				spr = new SpriteX(MyView.敌兵精灵数据_12);
				break;
			case 敌兵_云小闹:
				spr = new SpriteX(MyView.敌兵精灵数据_13);
				break;
			case 敌兵_蘑菇蛋:
				spr = new SpriteX(MyView.敌兵精灵数据_14);
				break;
			case 敌兵_鸡小呆:
				spr = new SpriteX(MyView.敌兵精灵数据_15);
				break;
			case 敌兵_虎大呆:
				spr = new SpriteX(MyView.敌兵精灵数据_16);
				break;
			case 敌兵_大独眼:
				spr = new SpriteX(MyView.敌兵精灵数据_17);
				break;
			case 敌兵_绿大软:
				spr = new SpriteX(MyView.敌兵精灵数据_18);
				break;
			case 敌兵_大银尖角:
				spr = new SpriteX(MyView.敌兵精灵数据_19);
				break;
			case 敌兵_大独眼王:
				spr = new SpriteX(MyView.敌兵精灵数据_20);
				break;
			case 敌兵_鸡大呆:
				spr = new SpriteX(MyView.敌兵精灵数据_21);
				break;
			case 敌兵_美小贱:
				spr = new SpriteX(MyView.敌兵精灵数据_22);
				break;
			case 敌兵_蓝大软:
				spr = new SpriteX(MyView.敌兵精灵数据_23);
				break;
			case 敌兵_猥小琐:
				spr = new SpriteX(MyView.敌兵精灵数据_24);
				break;
			case 敌兵_霸小恶:
				spr = new SpriteX(MyView.敌兵精灵数据_25);
				break;
			case 敌兵_缝妖妖:
				spr = new SpriteX(MyView.敌兵精灵数据_26);
				break;
			case 敌兵_霸气侧漏:
				spr = new SpriteX(MyView.敌兵精灵数据_27);
				break;
			case MeadowPlane_tree4:
				spr=new SpriteX(MyView.MeadowPlane_tree4);
				break;
			case MeadowPlane_house:
				spr=new SpriteX(MyView.MeadowPlane_house);
				break;
			case MeadowPlane_stone2:
				spr=new SpriteX(MyView.MeadowPlane_stone2);
				break;
			case MeadowPlane_flower2:
				spr=new SpriteX(MyView.MeadowPlane_flower2);
				break;
			case MeadowPlane_flower1:
				spr=new SpriteX(MyView.MeadowPlane_flower1);
				break;
			case MeadowPlane_stock:
				spr=new SpriteX(MyView.MeadowPlane_stock);
				break;
			case MeadowPlane_stone1:
				spr=new SpriteX(MyView.MeadowPlane_stone1);
				break;
			case MeadowPlane_tree1:
				spr=new SpriteX(MyView.MeadowPlane_tree1);
				break;
			case MeadowPlane_well:
				spr=new SpriteX(MyView.MeadowPlane_well);
				break;
			case MeadowPlane_tree2:
				spr=new SpriteX(MyView.MeadowPlane_tree2);	
				break;
			case MeadowPlane_tree3:
				spr=new SpriteX(MyView.MeadowPlane_tree3);
				break;
			case MeadowPlane_windmill:
				spr=new SpriteX(MyView.MeadowPlane_windmill);
				break;
			case SnowRoad_house:
				spr=new SpriteX(MyView.SnowRoad_house);
				break;
			case SnowRoad_tree1:
				spr=new SpriteX(MyView.SnowRoad_tree1);
				break;
			case SnowRoad_bone2:
				spr=new SpriteX(MyView.SnowRoad_bone2);
				break;
			case SnowRoad_bone1:
				spr=new SpriteX(MyView.SnowRoad_bone1);	
				break;
			case SnowRoad_stone1:
				spr=new SpriteX(MyView.SnowRoad_stone1);
				break;
			case SnowRoad_lake:
				spr=new SpriteX(MyView.SnowRoad_lake);
				break;
			case SnowRoad_snowman:
				spr=new SpriteX(MyView.SnowRoad_snowman);
				break;
			case SnowRoad_ornament:
				spr=new SpriteX(MyView.SnowRoad_ornament);
				break;
			case SnowRoad_stone2:
				spr=new SpriteX(MyView.SnowRoad_stone2);	
				break;
			case SnowRoad_tree2:
				spr=new SpriteX(MyView.SnowRoad_tree2);
				break;
			case SnowRoad_tree3:
				spr=new SpriteX(MyView.SnowRoad_tree3);
				break;
			case SnowRoad_windmill:
				spr=new SpriteX(MyView.SnowRoad_windmill);
				break;
			case DesertRoad_tent:
				spr=new SpriteX(MyView.DesertRoad_tent);
				break;			
			case DesertRoad_pyramid:
				spr=new SpriteX(MyView.DesertRoad_pyramid);
				break;
			case DesertRoad_ston5:
				spr=new SpriteX(MyView.DesertRoad_ston5);
				break;
			case DesertRoad_bone2:
				spr=new SpriteX(MyView.DesertRoad_bone2);
				break;
			case DesertRoad_cactus2:
				spr=new SpriteX(MyView.DesertRoad_cactus2);
				break;
			case DesertRoad_ston1:
				spr=new SpriteX(MyView.DesertRoad_ston1);
				break;
			case DesertRoad_ston2:
				spr=new SpriteX(MyView.DesertRoad_ston2);
				break;
			case DesertRoad_wood:
				spr=new SpriteX(MyView.DesertRoad_wood);
				break;
			case DesertRoad_bone1:
				spr=new SpriteX(MyView.DesertRoad_bone1);
				break;
			case DesertRoad_cactus1:
				spr=new SpriteX(MyView.DesertRoad_cactus1);
				break;
			case DesertRoad_ston3:
				spr=new SpriteX(MyView.DesertRoad_ston3);
				break;
			case DesertRoad_ston4:
				spr=new SpriteX(MyView.DesertRoad_ston4);
				break;	
			case DesertRoad_well:
				spr=new SpriteX(MyView.DesertRoad_well);
				break;
			case RuinsPlane_tomb5:
				spr=new SpriteX(MyView.RuinsPlane_tomb5);
				break;
			case RuinsPlane_tomb6:
				spr=new SpriteX(MyView.RuinsPlane_tomb6);
				break;
			case RuinsPlane_tomb4:
				spr=new SpriteX(MyView.RuinsPlane_tomb4);
				break;
			case RuinsPlane_tree:
				spr=new SpriteX(MyView.RuinsPlane_tree);
				break;
			case RuinsPlane_tomb3:
				spr=new SpriteX(MyView.RuinsPlane_tomb3);
				break;
			case RuinsPlane_streetlight:
				spr=new SpriteX(MyView.RuinsPlane_streetlight);
				break;
			case RuinsPlane_grass:
				spr=new SpriteX(MyView.RuinsPlane_grass);
				break;
			case RuinsPlane_stock:
				spr=new SpriteX(MyView.RuinsPlane_stock);
				break;
			case RuinsPlane_stone1:
				spr=new SpriteX(MyView.RuinsPlane_stone1);
				break;
			case RuinsPlane_stone2:
				spr=new SpriteX(MyView.RuinsPlane_stone2);
				break;
			case RuinsPlane_tomb1:
				spr=new SpriteX(MyView.RuinsPlane_tomb1);
				break;
			case RuinsPlane_tomb2:
				spr=new SpriteX(MyView.RuinsPlane_tomb2);
				break;
			}

			break;
			
		case 塔:
			
			switch (m) {
			
			case 三炮:			
				// Each tower kind reads indices 0 to 2 of its MyView 新… array. If that array had
				// fewer than three elements, this loop would throw ArrayIndexOutOfBoundsException.
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新三炮[i]);
				}
				break;
			case 细菌:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新细菌[i]);
				}
				break;
			case 大黄风:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新大黄风[i]);
				}
				break;
			case 齿轮:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新齿轮[i]);
				}
				break;
			case 雪花:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新雪花[i]);
				}
				break;
			case 大王花:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新大王花[i]);
				}
				break;		
			case  花火:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新花火[i]);
				}
				break;
			case 心小箭:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新心小箭[i]);
				}
				break;
			case 飞碟:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新飞碟[i]);
				}
				break;
			case 冰菇:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新冰菇[i]);
				}
				break;
			case 电蘑菇:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新电蘑菇[i]);
				}
				break;			
				
			case 火菇:
				spritex = new SpriteX[3];
				for (int i = 0; i < spritex.length; i++) {
					spritex[i] = new SpriteX(MyView.新火菇[i]);
				}
				// Only 火菇 also gets the 喷火 effect sprite, in addition to its three body sprites.
				喷火 = new SpriteX(MyView.喷火);
				break;
				
				
			// Tower codes outside 0 to 11 leave spritex null.
			default:
				break;
			}
			
			break;
			
	case 塔变身:
			
			// The 塔变身形象 index does not follow the tower code. For example, 大黄风 (2) uses 塔变身形象9, 冰菇
			// (9) uses 塔变身形象3 and 电蘑菇 (10) uses 塔变身形象2. Changing a code therefore means checking
			// this table case by case rather than applying an offset.
			switch (m) {
			
			case 三炮:
				spr = new SpriteX(MyView.塔变身形象0);
				break;
				
			case 细菌:
				spr = new SpriteX(MyView.塔变身形象1);
				break;
				
			case 大黄风:
				spr = new SpriteX(MyView.塔变身形象9);
				break;
				
			case 齿轮:
				spr = new SpriteX(MyView.塔变身形象4);
				break;
				
			case 雪花:
				spr = new SpriteX(MyView.塔变身形象7);
				break;		
				
			case 大王花:
				spr = new SpriteX(MyView.塔变身形象5);
				break;
				
			case  花火:
				spr = new SpriteX(MyView.塔变身形象8);
				break;
				
			case 心小箭:
				spr = new SpriteX(MyView.塔变身形象11);
				break;
				
			case 飞碟:
				spr = new SpriteX(MyView.塔变身形象6);
				break;			
				
			case 冰菇:
				spr = new SpriteX(MyView.塔变身形象3);
				break;
				
			case 电蘑菇:
				spr = new SpriteX(MyView.塔变身形象2);
				break;
			case 火菇:
				spr = new SpriteX(MyView.塔变身形象10);
				// The transformed 火菇 gets its own flame sprite from MyView.喷火1, separate from the
				// 喷火 made in the 塔 branch.
				喷火1 = new SpriteX(MyView.喷火1);
				break;		
				
				
			// Unknown tower codes leave spr null in this branch.
			default:
				break;
			}
			
			break;
			
			
			
	case 死亡:
		// Every death entry ignores m and wraps the same 怪死亡特效 data.
		spr = new SpriteX(MyView.怪死亡特效);
		break;
		
		
		
		}
	}


	/**
	 * The body is empty, so calling run changes no state.
	 */
	public void run(){
		
	}

}
