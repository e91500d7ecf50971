/*
 * Runs every screen of a tower-defence game: init loads the shared sprite data, images and sounds,
 * then stateUpdate, inputUpdate and paintUpdate are called each frame for logic, input and drawing
 * of the current Game.state. Touch handlers only record a tap, a key or a drag in fields, and
 * inputUpdate consumes them once per frame. A level starts in 开始关卡, which rebuilds the 91-cell
 * map, the scenery and the base. 关卡逻辑 then counts down, spawns waves, walks enemies, fires towers,
 * flies bullets and ages drops until the base falls or the last wave is cleared. Towers are
 * addressed by their index, which is shared by list_塔, list_塔形象, list_塔变身 and 地图[c].塔ID.
 */
package com.Miritec.cs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.engine.tools.Render;
import com.android.engine.tools.Util;
import com.android.tower.spriteBase.SpriteData;
import com.android.tower.spriteBase.SpriteX;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * The game's screens: it loads every sprite datum the other classes build from, draws each state
 * into the 832x512 buffer and turns keys and touches into actions. Touches arrive on the main
 * thread and are kept in fields; inputUpdate and stateUpdate apply them on the frame thread.
 */
public class MyView {

	/* 精灵数据: loaded once by init, shared by every Enemy, Tower, Bullet and Gold */
	public static SpriteData 攻击冰冻效果, 攻击黏住效果, 攻击冻住效果, 基地, 怪死亡特效, 喷火, 喷火1;
	public static SpriteData 敌兵精灵数据_1, 敌兵精灵数据_2, 敌兵精灵数据_3, 敌兵精灵数据_4, 敌兵精灵数据_5,
			敌兵精灵数据_6, 敌兵精灵数据_7, 敌兵精灵数据_8, 敌兵精灵数据_9, 敌兵精灵数据_10, 敌兵精灵数据_11,
			敌兵精灵数据_12, 敌兵精灵数据_13, 敌兵精灵数据_14, 敌兵精灵数据_15, 敌兵精灵数据_16, 敌兵精灵数据_17,
			敌兵精灵数据_18, 敌兵精灵数据_19, 敌兵精灵数据_20, 敌兵精灵数据_21, 敌兵精灵数据_22, 敌兵精灵数据_23,
			敌兵精灵数据_24, 敌兵精灵数据_25, 敌兵精灵数据_26, 敌兵精灵数据_27;
	public static SpriteData MeadowPlane_tree4, MeadowPlane_house, MeadowPlane_stone2, MeadowPlane_flower2,
			MeadowPlane_flower1, MeadowPlane_stock, MeadowPlane_stone1, MeadowPlane_tree1, MeadowPlane_well,
			MeadowPlane_tree2, MeadowPlane_tree3, MeadowPlane_windmill;
	public static SpriteData SnowRoad_house, SnowRoad_tree1, SnowRoad_bone2, SnowRoad_bone1, SnowRoad_stone1,
			SnowRoad_lake, SnowRoad_snowman, SnowRoad_ornament, SnowRoad_stone2, SnowRoad_tree2, SnowRoad_tree3,
			SnowRoad_windmill;
	public static SpriteData DesertRoad_tent, DesertRoad_pyramid, DesertRoad_ston5, DesertRoad_bone2,
			DesertRoad_cactus2, DesertRoad_ston1, DesertRoad_ston2, DesertRoad_wood, DesertRoad_bone1,
			DesertRoad_cactus1, DesertRoad_ston3, DesertRoad_ston4, DesertRoad_well;
	public static SpriteData RuinsPlane_tomb5, RuinsPlane_tomb6, RuinsPlane_tomb4, RuinsPlane_tree, RuinsPlane_tomb3,
			RuinsPlane_streetlight, RuinsPlane_grass, RuinsPlane_stock, RuinsPlane_stone1, RuinsPlane_stone2,
			RuinsPlane_tomb1, RuinsPlane_tomb2;
	/**
	 * Each array holds three sprites, one per tower level 0..2, as built by 塔精灵.
	 */
	public static SpriteData[] 新三炮, 新细菌, 新大黄风, 新齿轮, 新雪花, 新大王花, 新花火, 新心小箭, 新飞碟, 新冰菇, 新电蘑菇, 新火菇;
	/**
	 * Loaded from images whose numbers differ from the field numbers (形象2 comes from towerx10), so
	 * a field's number is not its image's number.
	 */
	public static SpriteData 塔变身形象0, 塔变身形象1, 塔变身形象2, 塔变身形象3, 塔变身形象4, 塔变身形象5, 塔变身形象6,
			塔变身形象7, 塔变身形象8, 塔变身形象9, 塔变身形象10, 塔变身形象11;
	public static SpriteData 塔升级数据, 塔升级箭头, 塔建筑数据, 变身精灵2, UI_建塔;
	/**
	 * One shared SpriteX instance, painted at every transformed tower; 变身精灵2 is painted through
	 * each tower's own field instead.
	 */
	public static SpriteX 变身精灵1;
	public static SpriteData 打击效果_三炮, 打击效果_细菌, 打击效果_大黄风, 打击效果_齿轮, 打击效果_雪花, 打击效果_大王花,
			打击效果_花火, 打击效果_心小箭, 打击效果_飞碟, 打击效果_冰菇, 打击效果_电蘑菇, 打击效果_火菇;
	public static SpriteData 开炮效果_大黄风, 开炮效果_齿轮, 开炮效果_飞碟, 开炮效果_电蘑菇;
	public static SpriteData 子弹精灵数据_三炮, 子弹精灵数据_细菌, 子弹精灵数据_大黄风, 子弹精灵数据_齿轮, 子弹精灵数据_雪花,
			子弹精灵数据_大王花, 子弹精灵数据_花火, 子弹精灵数据_心小箭, 子弹精灵数据_飞碟, 子弹精灵数据_冰菇, 子弹精灵数据_电蘑菇,
			子弹精灵数据_火菇;
	public static SpriteData 金币小, 金币中, 金币大, 道具掉落;
	public static Bitmap 死亡金币背景, 死亡金币数量;
	public static Bitmap 白云1, 白云2, 关卡图, 关卡锁图, 奖杯图, 手图;
	/** By tower id 0..11: the level sprites, and the hit effects. */
	static SpriteData[][] 塔数据;
	static SpriteData[] 打击数据;
	/**
	 * Indexed by tower id like 塔数据; used as the captions of the new-tower cards.
	 */
	static final String[] 塔名 = { "三炮", "细菌", "大黄风", "齿轮", "雪花", "大王花", "花火", "心小箭", "飞碟", "冰菇", "电蘑菇", "火菇" };

	/**
	 * Set by init; every other method reads the saved progress and menu state through it, so init
	 * must run first.
	 */
	public Game game;
	/**
	 * Consumed by stateUpdate, which only acts on it while a level is running.
	 */
	public boolean isPause;
	public int xExcursion, yExcursion;

	/* 购买: set while a purchase dialog is open; _Project clears it with the answer */
	public volatile boolean 购买暂停;
	/**
	 * Set by 进化 to the number of towers of the evolved kind that are still not evolved.
	 */
	public int 是否有重复;
	/**
	 * True while a tapped tower shows its evolve button; upgrading, evolving or tapping elsewhere
	 * clears it.
	 */
	public boolean 功能键_塔BUFF;

	/* 按键与触摸: written by the main thread, applied by inputUpdate on the frame thread */
	private volatile int 按键;
	private volatile boolean 点击;
	private volatile int 点击X, 点击Y;

	/* 渐显: setStateAndFadeOn asks, stateUpdate switches */
	private volatile byte 渐显状态 = Game.STATE_NULL;
	/**
	 * Alpha of the black overlay: it is 255 right after a switch and paintUpdate lowers it by 40
	 * per frame, so it is drawn 7 times (255, 215, …, 15).
	 */
	private int 渐显;

	/**
	 * The cover's clouds, built from the parallel Data cloud tables in init.
	 */
	public ArrayList<Cloud> list_白云 = new ArrayList<Cloud>();

	/* 选小关 */
	public ArrayList<Xuanxiaoguan> list_关卡 = new ArrayList<Xuanxiaoguan>();
	/**
	 * Touch-down x, last x seen, and the largest distance from the down point during one gesture;
	 * together they tell a drag from a tap.
	 */
	private int 按下X, 上次X, 最远;
	/**
	 * Drag accumulated in game units on the main thread and drained under the same lock by 选小关输入.
	 */
	private float 拖动;
	/**
	 * Frames left to show the daily-reward panel.
	 */
	private int 奖励显示;
	/** The level being played, 0..19. */
	public int 当前关卡;

	/* colours of the drawn controls */
	static final int 颜色_按钮 = 0xff2f6aa8, 颜色_选中 = 0xffffb020, 颜色_禁用 = 0xff6e6e6e, 颜色_文字 = 0xffffffff,
			颜色_背景 = 0xff1b3a24, 颜色_面板 = 0xdd102030;

	/* rectangles in game coordinates */
	static final int[] 按钮_返回 = { 16, 448, 120, 48 };
	static final int 菜单X = 316, 菜单W = 200, 菜单H = 48;
	static final int[] 按钮_大礼包 = { 696, 16, 120, 48 }, 按钮_生命增长 = { 496, 448, 150, 48 },
			按钮_直升2级 = { 666, 448, 150, 48 };
	/**
	 * Content width is 60 + 9*128 + 80 + 60 = 1352, so the level-select scroll offset is clamped
	 * to [832 - 1352, 0] = [-520, 0].
	 */
	static final int 关卡W = 80, 关卡间距 = 128, 关卡内容宽 = 60 + 9 * 关卡间距 + 关卡W + 60;
	/**
	 * Order shared by 道具数量, 道具按钮, 道具购买, 道具统计 and the cases of 使用道具.
	 */
	static final String[] 道具名 = { "魔棒", "全屏杀", "随机建塔", "金币", "升满级", "加血" };

	public MyView() {
	}

	/**
	 * The frame data file is named by frame size (for example 40x40), so every sprite with that
	 * size shares one .bin with its own image.
	 */
	private static SpriteData 精灵(String 图片, String 数据) {
		return new SpriteData("sprite/" + 数据 + ".bin", Util.loadImage("img/" + 图片));
	}

	/**
	 * Indexed by Data.建筑种类: 0 one cell, 1 two wide, 2 two tall, 3 two by two, the same meaning 占据
	 * gives it.
	 */
	private static final String[] 建筑尺寸 = { "56x56", "120x56", "56x120", "120x120" };

	/**
	 * Scenery codes start at 50, so every Data scenery table is read at 代码 - 50.
	 */
	private static SpriteData 建筑精灵(int 代码) {
		return 精灵("scenery" + 代码, 建筑尺寸[Data.建筑种类[代码 - 50]]);
	}

	/**
	 * One sprite per tower level, from the files towerN_0, towerN_1 and towerN_2.
	 */
	private static SpriteData[] 塔精灵(int id) {
		SpriteData[] s = new SpriteData[3];
		for (int i = 0; i < 3; i++) {
			s[i] = 精灵("tower" + id + "_" + i, "48x48");
		}
		return s;
	}

	/**
	 * Loads every sprite datum, image and sound, then shows the cover.
	 */
	public void init(Game game) {
		this.game = game;
		攻击冰冻效果 = 精灵("slow", "16x16");
		攻击黏住效果 = 精灵("stuck", "16x16");
		攻击冻住效果 = 精灵("frozen", "16x16");
		基地 = 精灵("base", "64x64");
		怪死亡特效 = 精灵("death", "40x40");
		喷火 = 精灵("flame", "24x24");
		喷火1 = 精灵("flame1", "24x24");
		敌兵精灵数据_1 = 精灵("enemy1", "40x40");
		敌兵精灵数据_2 = 精灵("enemy2", "40x40");
		敌兵精灵数据_3 = 精灵("enemy3", "40x40");
		敌兵精灵数据_4 = 精灵("enemy4", "40x40");
		敌兵精灵数据_5 = 精灵("enemy5", "40x40");
		敌兵精灵数据_6 = 精灵("enemy6", "40x40");
		敌兵精灵数据_7 = 精灵("enemy7", "40x40");
		敌兵精灵数据_8 = 精灵("enemy8", "40x40");
		敌兵精灵数据_9 = 精灵("enemy9", "40x40");
		敌兵精灵数据_10 = 精灵("enemy10", "40x40");
		敌兵精灵数据_11 = 精灵("enemy11", "40x40");
		敌兵精灵数据_12 = 精灵("enemy12", "40x40");
		敌兵精灵数据_13 = 精灵("enemy13", "40x40");
		敌兵精灵数据_14 = 精灵("enemy14", "40x40");
		敌兵精灵数据_15 = 精灵("enemy15", "40x40");
		敌兵精灵数据_16 = 精灵("enemy16", "40x40");
		敌兵精灵数据_17 = 精灵("enemy17", "40x40");
		敌兵精灵数据_18 = 精灵("enemy18", "40x40");
		敌兵精灵数据_19 = 精灵("enemy19", "40x40");
		敌兵精灵数据_20 = 精灵("enemy20", "40x40");
		敌兵精灵数据_21 = 精灵("enemy21", "40x40");
		敌兵精灵数据_22 = 精灵("enemy22", "40x40");
		敌兵精灵数据_23 = 精灵("enemy23", "40x40");
		敌兵精灵数据_24 = 精灵("enemy24", "40x40");
		敌兵精灵数据_25 = 精灵("enemy25", "40x40");
		敌兵精灵数据_26 = 精灵("enemy26", "40x40");
		敌兵精灵数据_27 = 精灵("enemy27", "40x40");
		MeadowPlane_tree4 = 建筑精灵(Enemy.MeadowPlane_tree4);
		MeadowPlane_house = 建筑精灵(Enemy.MeadowPlane_house);
		MeadowPlane_stone2 = 建筑精灵(Enemy.MeadowPlane_stone2);
		MeadowPlane_flower2 = 建筑精灵(Enemy.MeadowPlane_flower2);
		MeadowPlane_flower1 = 建筑精灵(Enemy.MeadowPlane_flower1);
		MeadowPlane_stock = 建筑精灵(Enemy.MeadowPlane_stock);
		MeadowPlane_stone1 = 建筑精灵(Enemy.MeadowPlane_stone1);
		MeadowPlane_tree1 = 建筑精灵(Enemy.MeadowPlane_tree1);
		MeadowPlane_well = 建筑精灵(Enemy.MeadowPlane_well);
		MeadowPlane_tree2 = 建筑精灵(Enemy.MeadowPlane_tree2);
		MeadowPlane_tree3 = 建筑精灵(Enemy.MeadowPlane_tree3);
		MeadowPlane_windmill = 建筑精灵(Enemy.MeadowPlane_windmill);
		SnowRoad_house = 建筑精灵(Enemy.SnowRoad_house);
		SnowRoad_tree1 = 建筑精灵(Enemy.SnowRoad_tree1);
		SnowRoad_bone2 = 建筑精灵(Enemy.SnowRoad_bone2);
		SnowRoad_bone1 = 建筑精灵(Enemy.SnowRoad_bone1);
		SnowRoad_stone1 = 建筑精灵(Enemy.SnowRoad_stone1);
		SnowRoad_lake = 建筑精灵(Enemy.SnowRoad_lake);
		SnowRoad_snowman = 建筑精灵(Enemy.SnowRoad_snowman);
		SnowRoad_ornament = 建筑精灵(Enemy.SnowRoad_ornament);
		SnowRoad_stone2 = 建筑精灵(Enemy.SnowRoad_stone2);
		SnowRoad_tree2 = 建筑精灵(Enemy.SnowRoad_tree2);
		SnowRoad_tree3 = 建筑精灵(Enemy.SnowRoad_tree3);
		SnowRoad_windmill = 建筑精灵(Enemy.SnowRoad_windmill);
		DesertRoad_tent = 建筑精灵(Enemy.DesertRoad_tent);
		DesertRoad_pyramid = 建筑精灵(Enemy.DesertRoad_pyramid);
		DesertRoad_ston5 = 建筑精灵(Enemy.DesertRoad_ston5);
		DesertRoad_bone2 = 建筑精灵(Enemy.DesertRoad_bone2);
		DesertRoad_cactus2 = 建筑精灵(Enemy.DesertRoad_cactus2);
		DesertRoad_ston1 = 建筑精灵(Enemy.DesertRoad_ston1);
		DesertRoad_ston2 = 建筑精灵(Enemy.DesertRoad_ston2);
		DesertRoad_wood = 建筑精灵(Enemy.DesertRoad_wood);
		DesertRoad_bone1 = 建筑精灵(Enemy.DesertRoad_bone1);
		DesertRoad_cactus1 = 建筑精灵(Enemy.DesertRoad_cactus1);
		DesertRoad_ston3 = 建筑精灵(Enemy.DesertRoad_ston3);
		DesertRoad_ston4 = 建筑精灵(Enemy.DesertRoad_ston4);
		DesertRoad_well = 建筑精灵(Enemy.DesertRoad_well);
		RuinsPlane_tomb5 = 建筑精灵(Enemy.RuinsPlane_tomb5);
		RuinsPlane_tomb6 = 建筑精灵(Enemy.RuinsPlane_tomb6);
		RuinsPlane_tomb4 = 建筑精灵(Enemy.RuinsPlane_tomb4);
		RuinsPlane_tree = 建筑精灵(Enemy.RuinsPlane_tree);
		RuinsPlane_tomb3 = 建筑精灵(Enemy.RuinsPlane_tomb3);
		RuinsPlane_streetlight = 建筑精灵(Enemy.RuinsPlane_streetlight);
		RuinsPlane_grass = 建筑精灵(Enemy.RuinsPlane_grass);
		RuinsPlane_stock = 建筑精灵(Enemy.RuinsPlane_stock);
		RuinsPlane_stone1 = 建筑精灵(Enemy.RuinsPlane_stone1);
		RuinsPlane_stone2 = 建筑精灵(Enemy.RuinsPlane_stone2);
		RuinsPlane_tomb1 = 建筑精灵(Enemy.RuinsPlane_tomb1);
		RuinsPlane_tomb2 = 建筑精灵(Enemy.RuinsPlane_tomb2);
		新三炮 = 塔精灵(Tower.三炮);
		新细菌 = 塔精灵(Tower.细菌);
		新大黄风 = 塔精灵(Tower.大黄风);
		新齿轮 = 塔精灵(Tower.齿轮);
		新雪花 = 塔精灵(Tower.雪花);
		新大王花 = 塔精灵(Tower.大王花);
		新花火 = 塔精灵(Tower.花火);
		新心小箭 = 塔精灵(Tower.心小箭);
		新飞碟 = 塔精灵(Tower.飞碟);
		新冰菇 = 塔精灵(Tower.冰菇);
		新电蘑菇 = 塔精灵(Tower.电蘑菇);
		新火菇 = 塔精灵(Tower.火菇);
		塔变身形象0 = 精灵("towerx0", "56x56");
		塔变身形象1 = 精灵("towerx1", "56x56");
		塔变身形象2 = 精灵("towerx10", "56x56");
		塔变身形象3 = 精灵("towerx9", "56x56");
		塔变身形象4 = 精灵("towerx3", "56x56");
		塔变身形象5 = 精灵("towerx5", "56x56");
		塔变身形象6 = 精灵("towerx8", "56x56");
		塔变身形象7 = 精灵("towerx4", "56x56");
		塔变身形象8 = 精灵("towerx6", "56x56");
		塔变身形象9 = 精灵("towerx2", "56x56");
		塔变身形象10 = 精灵("towerx11", "56x56");
		塔变身形象11 = 精灵("towerx7", "56x56");
		塔升级数据 = 精灵("upgrade", "24x24");
		塔升级箭头 = 精灵("arrow", "16x16");
		塔建筑数据 = 精灵("build", "24x24");
		变身精灵1 = new SpriteX(精灵("magic1", "24x24"));
		变身精灵2 = 精灵("magic2", "24x24");
		UI_建塔 = 精灵("cell", "20x20");
		打击效果_三炮 = 精灵("hit0", "24x24");
		打击效果_细菌 = 精灵("hit1", "24x24");
		打击效果_大黄风 = 精灵("hit2", "24x24");
		打击效果_齿轮 = 精灵("hit3", "24x24");
		打击效果_雪花 = 精灵("hit4", "24x24");
		打击效果_大王花 = 精灵("hit5", "24x24");
		打击效果_花火 = 精灵("hit6", "24x24");
		打击效果_心小箭 = 精灵("hit7", "24x24");
		打击效果_飞碟 = 精灵("hit8", "24x24");
		打击效果_冰菇 = 精灵("hit9", "24x24");
		打击效果_电蘑菇 = 精灵("hit10", "24x24");
		打击效果_火菇 = 精灵("hit11", "24x24");
		开炮效果_大黄风 = 精灵("muzzle2", "24x24");
		开炮效果_齿轮 = 精灵("muzzle3", "24x24");
		开炮效果_飞碟 = 精灵("muzzle8", "24x24");
		开炮效果_电蘑菇 = 精灵("muzzle10", "24x24");
		子弹精灵数据_三炮 = 精灵("bullet0", "12x12");
		子弹精灵数据_细菌 = 精灵("bullet1", "12x12");
		子弹精灵数据_大黄风 = 精灵("bullet2", "12x12");
		子弹精灵数据_齿轮 = 精灵("bullet3", "12x12");
		子弹精灵数据_雪花 = 精灵("bullet4", "12x12");
		子弹精灵数据_大王花 = 精灵("bullet5", "12x12");
		子弹精灵数据_花火 = 精灵("bullet6", "12x12");
		子弹精灵数据_心小箭 = 精灵("bullet7", "12x12");
		子弹精灵数据_飞碟 = 精灵("bullet8", "12x12");
		子弹精灵数据_冰菇 = 精灵("bullet9", "12x12");
		子弹精灵数据_电蘑菇 = 精灵("bullet10", "12x12");
		子弹精灵数据_火菇 = 精灵("bullet11", "12x12");
		金币小 = 精灵("coin0", "16x16");
		金币中 = 精灵("coin1", "20x20");
		金币大 = 精灵("coin2", "24x24");
		道具掉落 = 精灵("items", "items");
		死亡金币背景 = Util.loadImage("img/diecoin");
		死亡金币数量 = Util.loadImage("img/digits");
		白云1 = Util.loadImage("img/cloud1");
		白云2 = Util.loadImage("img/cloud2");
		关卡图 = Util.loadImage("img/level");
		关卡锁图 = Util.loadImage("img/level_lock");
		奖杯图 = Util.loadImage("img/trophy");
		手图 = Util.loadImage("img/hand");
		// The array literals store the references held at this moment, so they must come after
		// every field they list has been loaded.
		塔数据 = new SpriteData[][] { 新三炮, 新细菌, 新大黄风, 新齿轮, 新雪花, 新大王花, 新花火, 新心小箭, 新飞碟, 新冰菇, 新电蘑菇, 新火菇 };
		打击数据 = new SpriteData[] { 打击效果_三炮, 打击效果_细菌, 打击效果_大黄风, 打击效果_齿轮, 打击效果_雪花, 打击效果_大王花, 打击效果_花火,
				打击效果_心小箭, 打击效果_飞碟, 打击效果_冰菇, 打击效果_电蘑菇, 打击效果_火菇 };
		// Sound effects are created before setState below, so later 音效 calls have sounds to play.
		Game.mo.voiceCreateSound();
		// Parallel arrays: cloud i takes its kind, position and direction from index i of each
		// table.
		for (int i = 0; i < Data.白云种类.length; i++) {
			Cloud c = new Cloud(Data.白云种类[i], Data.白云x[i], Data.白云y[i]);
			c.左右 = Data.白云左右[i];
			list_白云.add(c);
		}
		// The scroll offset is static, so it is reset here to show the first level at the left.
		Xuanxiaoguan.图片位移X = 0;
		// Twenty levels in two rows of ten: level 13 sits at x = 60 + 3*128 = 444, y = 130 + 150 =
		// 280.
		for (int i = 0; i < 20; i++) {
			list_关卡.add(new Xuanxiaoguan(关卡图, i, 60 + (i % 10) * 关卡间距, 130 + (i / 10) * 150, false));
		}
		game.setState(Game.STATE_COVER);
	}

	/* ------------------------------------------------------------------ 状态 */

	/**
	 * Asked from the main thread (after a purchase is declined): the frame thread switches to the
	 * state and fades the screen in.
	 */
	public void setStateAndFadeOn(byte state) {
		// Only stores the request, so the state itself changes on the frame thread between frames
		// and never while a frame is running.
		渐显状态 = state;
	}

	public void stateUpdate() {
		// The request is applied once and cleared; 渐显 = 255 starts the fade that paintUpdate
		// draws.
		if (渐显状态 != Game.STATE_NULL) {
			game.setState(渐显状态);
			渐显状态 = Game.STATE_NULL;
			渐显 = 255;
		}
		// A pause request turns a running level into the pause menu; in any other state it is
		// dropped.
		if (isPause) {
			isPause = false;
			if (Game.state == Game.STATE_STANDARD) {
				game.setState(Game.STATE_MENU);
			}
		}
		// Game.isLogicOn false marks a state whose entry work has not run yet; setting it true
		// first makes the music, daily reward and text below happen once per entry.
		if (!Game.isLogicOn) {
			Game.isLogicOn = true;
			switch (Game.state) {
			case Game.STATE_COVER:
				音乐(MyOption.VOICE_MUSIC_COVER, R.raw.mr_mainmenu_001);
				break;
			case Game.选小关:
				音乐(MyOption.VOICE_MUSIC_COVER, R.raw.mr_mainmenu_001);
				每日奖励();
				break;
			case Game.STATE_STANDARD:
				// Levels go in groups of five: levels 0..4 use STAGE1 and map1, levels 15..19 use
				// STAGE1 + 3 and map4, the last entry of 关卡音乐.
				音乐((byte) (MyOption.VOICE_MUSIC_STAGE1 + 当前关卡 / 5), 关卡音乐[当前关卡 / 5]);
				break;
			case Game.STATE_HELP:
				game.createText(Game.TEXT_TYPE_HELP);
				break;
			case Game.STATE_ABOUT:
				game.createText(Game.TEXT_TYPE_ABOUT);
				break;
			}
		}
		if (Game.state == Game.STATE_STANDARD) {
			关卡逻辑();
		}
		// Counts down in every state, so the panel disappears after 60 frames even if the screen
		// changes.
		if (奖励显示 > 0) {
			奖励显示--;
		}
		// Clouds move one pixel per frame (左右 == 1 to the left) and wrap: past -120 they reappear
		// at the right edge, past the right edge they restart at -120.
		if (Game.state == Game.STATE_COVER) {
			for (Cloud c : list_白云) {
				c.x += c.左右 == 1 ? -1 : 1;
				if (c.x < -120) {
					c.x = MyCanvas.WIDTH_GAME;
				} else if (c.x > MyCanvas.WIDTH_GAME) {
					c.x = -120;
				}
			}
		}
	}

	/**
	 * Once a calendar day, on the level select: one of each item; the days in a row are counted,
	 * a missed day starts the count again.
	 */
	void 每日奖励() {
		// The recorded date is the last day a reward was given, so an equal date means today's
		// reward is already taken.
		if (game.当前年 == game.记录年 && game.当前月 == game.记录月 && game.当前日 == game.记录日) {
			return;
		}
		// The game keeps months 1-based and Calendar counts them from 0, hence the -1 here and the
		// +1 below. The calendar is lenient by default, so day 32 rolls over: a record of 31 Jan
		// becomes 1 Feb.
		Calendar 次日 = Calendar.getInstance();
		次日.clear();
		次日.set(game.记录年, game.记录月 - 1, game.记录日 + 1);
		boolean 连续 = 次日.get(Calendar.YEAR) == game.当前年 && 次日.get(Calendar.MONTH) + 1 == game.当前月
				&& 次日.get(Calendar.DAY_OF_MONTH) == game.当前日;
		// With a record of 31 Jan, a visit on 1 Feb adds one to the count, while a visit on 3 Feb
		// resets it to 1.
		game.奖励领取天数 = 连续 ? game.奖励领取天数 + 1 : 1;
		game.记录年 = game.当前年;
		game.记录月 = game.当前月;
		game.记录日 = game.当前日;
		game.商品魔棒++;
		game.商品全屏杀++;
		game.商品随机建塔++;
		game.商品金币++;
		game.商品升满级++;
		game.商品加血++;
		// Saved at once, so restarting the game the same day does not give the reward again.
		Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);
		奖励显示 = 60;
	}

	/** Plays the given tune, looping, while music is on; a different tune replaces the one loaded. */
	private void 音乐(byte type, int resID) {
		// The tune is reloaded only when the type changes, so going from the cover to the level
		// select keeps the loaded tune; voiceStart runs either way.
		if (Game.mo.musicType != type) {
			Game.mo.voiceRelease(MyOption.VOICE_TYPE_MUSIC);
			Game.mo.voiceCreate(MyOption.VOICE_TYPE_MUSIC, type, resID, true);
		}
		Game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);
	}

	private void 音效(int id) {
		Game.mo.voiceStartSound(id);
	}

	/* ------------------------------------------------------------------ 输入 */

	public void keyPressed(int keyCode) {
		// Only the last key pressed before a frame is kept; inputUpdate reads it and resets it to
		// 0.
		按键 = keyCode;
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
		// The coordinates are written before the volatile flag, and inputUpdate reads the flag
		// before them, so a tap it sees comes with coordinates at least this new.
		点击X = x;
		点击Y = y;
		点击 = true;
	}

	public void pointerReleased(int x, int y) {
	}

	/** Cover (state 2): a touch-down chooses. */
	public void standardCOVER(MotionEvent event) {
		// Only the touch-down counts; moves and lifts do nothing on this screen.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pointerPressed((int) event.getX(), (int) event.getY());
		}
	}

	/** Level select (state 22): a drag scrolls the levels, a touch that hardly moved is a tap. */
	public void standard选小关(MotionEvent event) {
		int x = (int) event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every gesture starts with a fresh down point and no distance.
			按下X = 上次X = x;
			最远 = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			synchronized (this) {
				// The move is divided by the canvas scale to turn device pixels into game units;
				// the lock is needed because += is not atomic and 选小关输入 reads and zeroes the value
				// on the frame thread.
				拖动 += (x - 上次X) / _Project.instance.canvas.scaleWidth;
			}
			上次X = x;
			// The largest distance is kept, so a finger that drags away and comes back is still a
			// drag and not a tap.
			最远 = Math.max(最远, Math.abs(x - 按下X));
			break;
		case MotionEvent.ACTION_UP:
			// Under 10 device pixels from the down point, counting the lift position too, the
			// gesture becomes a tap at the lift point.
			if (Math.max(最远, Math.abs(x - 按下X)) < 10) {
				pointerPressed(x, (int) event.getY());
			}
			break;
		}
	}

	/** A level (state 3). */
	public void standardEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pointerPressed((int) event.getX(), (int) event.getY());
		}
	}

	/**
	 * Rectangles are {x, y, width, height}.
	 */
	private static boolean 点中(int x, int y, int[] r) {
		return Util.isPointInclusionRect(x, y, r[0], r[1], r[2], r[3]);
	}

	/**
	 * Item i is 48 high on a 60 pitch: cover item 2 is at y = 150 + 120 = 270.
	 */
	private static int[] 菜单项(int i, int top) {
		return new int[] { 菜单X, top + i * 60, 菜单W, 菜单H };
	}

	private static boolean 确定键(int key) {
		// Any of the three keys confirms the highlighted item.
		return key == MyCanvas.KEY_OK || key == KeyEvent.KEYCODE_ENTER || key == MyCanvas.KEY_LS;
	}

	/** The item of a cover or pause menu that a key or tap chose, or -1. */
	private int 菜单选择(int key, boolean tap, int x, int y, int top) {
		switch (key) {
		case MyCanvas.KEY_UP:
			// Adding count - 1 before the modulo keeps the result non-negative: with 6 items, UP
			// from 0 gives (0 + 5) % 6 = 5.
			game.menuIndex = (byte) ((game.menuIndex + game.menuItemNumber - 1) % game.menuItemNumber);
			音效(MyOption.大众按钮);
			break;
		case MyCanvas.KEY_DOWN:
			game.menuIndex = (byte) ((game.menuIndex + 1) % game.menuItemNumber);
			音效(MyOption.大众按钮);
			break;
		}
		if (确定键(key)) {
			return game.menuIndex;
		}
		// A tap picks the first item rectangle that contains it and also moves the highlight
		// there.
		if (tap) {
			for (int i = 0; i < game.menuItemNumber; i++) {
				if (点中(x, y, 菜单项(i, top))) {
					game.menuIndex = (byte) i;
					return i;
				}
			}
		}
		return -1;
	}

	public void inputUpdate() {
		// Each input is read and reset together, so a key or a tap acts in one frame only.
		int key = 按键;
		按键 = 0;
		boolean tap = 点击;
		点击 = false;
		int x = 点击X, y = 点击Y;
		switch (Game.state) {
		case Game.STATE_COVER:
			// Cover items: 0 level select, 1 options, 2 help, 3 about, 4 opens the page from the
			// wap_url string resource, 5 is handled as the back key.
			switch (菜单选择(key, tap, x, y, 150)) {
			case 0:
				打开(Game.选小关);
				break;
			case 1:
				打开(Game.STATE_OPTIONS);
				break;
			case 2:
				打开(Game.STATE_HELP);
				break;
			case 3:
				打开(Game.STATE_ABOUT);
				break;
			case 4:
				音效(MyOption.大众按钮);
				Game.mo.openWap(_Project.instance.getString(_Project.instance.getResources().getIdentifier("wap_url",
						"string", _Project.instance.getPackageName())));
				break;
			case 5:
				// The back key is passed to the activity with a null event.
				_Project.instance.onKeyDown(KeyEvent.KEYCODE_BACK, null);
				break;
			}
			break;
		case Game.STATE_MENU:
			switch (菜单选择(key, tap, x, y, 160)) {
			case 0:
				打开(Game.STATE_STANDARD);
				break;
			case 1:
				打开(Game.STATE_OPTIONS);
				break;
			case 2:
				打开(Game.STATE_HELP);
				break;
			case 3:
				打开(Game.STATE_COVER);
				break;
			}
			break;
		case Game.STATE_OPTIONS:
			// The single options item switches the music: it pauses it when on and starts it when
			// off, and keeps MyOption.isMusicOn in step.
			if (确定键(key) || tap && 点中(x, y, 菜单项(0, 220))) {
				音效(MyOption.大众按钮);
				if (MyOption.isMusicOn) {
					Game.mo.voicePause(MyOption.VOICE_TYPE_MUSIC);
					MyOption.isMusicOn = false;
				} else {
					MyOption.isMusicOn = true;
					Game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);
				}
			} else if (key == MyCanvas.KEY_RS || tap && 点中(x, y, 按钮_返回)) {
				返回();
			}
			break;
		case Game.STATE_HELP:
		case Game.STATE_ABOUT:
			if (key == MyCanvas.KEY_RS || tap && 点中(x, y, 按钮_返回)) {
				// The help or about text is released before going back; stateUpdate builds it
				// again on the next entry.
				game.releaseText();
				返回();
			}
			break;
		case Game.选小关:
			// Called even without a tap, because the drag scroll is applied every frame.
			选小关输入(tap, x, y);
			break;
		case Game.STATE_STANDARD:
			if (tap) {
				关卡输入(x, y);
			}
			break;
		}
	}

	private void 选小关输入(boolean tap, int x, int y) {
		float d;
		synchronized (this) {
			// The drag is read and zeroed inside one lock, so a move that arrives in between is
			// kept for the next frame.
			d = 拖动;
			拖动 = 0;
		}
		// Dragging right raises the offset and shows earlier levels; at -500, a drag of -40 gives
		// -540 and is clamped to -520.
		Xuanxiaoguan.图片位移X = Math.max(MyCanvas.WIDTH_GAME - 关卡内容宽,
				Math.min(0, Xuanxiaoguan.图片位移X + (int) d));
		// While a purchase dialog is open, taps are ignored but scrolling still works.
		if (!tap || 购买暂停) {
			return;
		}
		if (点中(x, y, 按钮_返回)) {
			打开(Game.STATE_COVER);
		} else if (点中(x, y, 按钮_大礼包)) {
			音效(MyOption.大众按钮);
			_Project.instance.notify("大礼包");
		} else if (!game.二倍血量 && 点中(x, y, 按钮_生命增长)) {
			购买(_Project.PAY_SMZZ);
		} else if (!game.超级芯片 && 点中(x, y, 按钮_直升2级)) {
			购买(_Project.PAY_ZS2J);
		} else {
			// Level rectangles are 80 by 80 and shifted by the scroll; a locked level only plays
			// the refusal sound.
			for (Xuanxiaoguan g : list_关卡) {
				if (Util.isPointInclusionRect(x, y, g.图片X + Xuanxiaoguan.图片位移X, g.图片Y, 关卡W, 关卡W)) {
					if (game.小关卡[g.关卡数]) {
						开始关卡(g.关卡数);
					} else {
						音效(MyOption.禁止建塔);
					}
				}
			}
		}
	}

	/** Offers a purchase through _Project; its answer comes back through payNext or payLast. */
	private void 购买(int payIndex) {
		音效(MyOption.大众按钮);
		// The index is stored before doPay, which reads it from the static field.
		_Project.payIndex = payIndex;
		_Project.instance.doPay();
	}


	private void 打开(byte state) {
		音效(MyOption.开始按钮);
		game.setState(state);
	}

	/** Back to the state the options, help or about screen came from. */
	private void 返回() {
		音效(MyOption.大众按钮);
		game.setState(Game.stateLast);
	}

	/* ------------------------------------------------------------------ 关卡 */

	/*
	 * No table gives waves or enemy strength, so this one rule sets them, harder with the level L:
	 * 3 to 6 waves; wave w sends 5 + w + L/3 enemies of kind (L + w) % 25, so that every kind with a
	 * death sound (0..24) walks in some level; they grow stronger with their kind and the level.
	 */
	static int 总波数(int L) {
		// Level 0 has 3 waves and level 19 has 3 + 3 = 6.
		return 3 + L / 5;
	}

	/**
	 * w is 0-based: level 7, third wave (w = 2) sends 5 + 2 + 2 = 9 enemies.
	 */
	static int 波敌兵数(int L, int w) {
		return 5 + w + L / 3;
	}

	/**
	 * Kind 20 at level 4: 30 + 120 + 80 = 230 energy, speed 2, attack 2, and 10 + 8 = 18 gold.
	 */
	static void 敌兵属性(Enemy e, int 种类, int L) {
		e.敌兵_种类 = 种类;
		e.敌兵_血量 = e.敌兵_总血量 = 30 + 6 * 种类 + 20 * L;
		e.敌兵_速度 = 2 + 种类 % 2;
		e.敌兵_攻击 = 种类 < 15 ? 1 : 2;
		e.敌兵_金币 = 10 + 种类 / 5 * 2;
	}

	/**
	 * 13 columns of 64 fill the 832 width; 7 rows below the 64-high bar fill the 512 height, hence
	 * 91 cells.
	 */
	static final int 格 = 64, 栏高 = 64, 列数 = 13, 倒计时帧 = 60;
	static final int[] 关卡音乐 = { R.raw.map1, R.raw.map2, R.raw.map3, R.raw.map4 };
	static final int[] 按钮_暂停 = { 694, 8, 60, 48 }, 按钮_加速 = { 762, 8, 60, 48 }, 按钮_结束1 = { 316, 250, 200, 48 },
			按钮_结束2 = { 316, 310, 200, 48 };

	/**
	 * Cell c is at column c % 13 and row c / 13; 开始关卡 rebuilds every entry.
	 */
	public Maps[] 地图 = new Maps[91];
	public ArrayList<Enemy> list_敌兵 = new ArrayList<Enemy>();
	public ArrayList<Enemy> list_建筑 = new ArrayList<Enemy>();
	public ArrayList<Enemy> list_死亡 = new ArrayList<Enemy>();
	public ArrayList<Die> list_死亡金币 = new ArrayList<Die>();
	public ArrayList<Gold> list_掉落 = new ArrayList<Gold>();
	/**
	 * list_塔 only grows in 建塔 and is only emptied in 开始关卡, so a tower's index stays valid for the
	 * whole level.
	 */
	public ArrayList<Tower> list_塔 = new ArrayList<Tower>();
	/** Each tower's drawing (Enemy 塔, one sprite per level), at the tower's index. */
	public ArrayList<Enemy> list_塔形象 = new ArrayList<Enemy>();
	public ArrayList<Bullet> list_子弹 = new ArrayList<Bullet>();
	/** The cell chosen to build on, with the level's towers offered there; null when closed. */
	public Maptow 选中空地;
	public ArrayList<Interface> list_建塔菜单 = new ArrayList<Interface>();
	/** The tower whose upgrade is offered, by index, or -1. */
	public int 选中塔 = -1;
	/** The new towers shown at the start of a level until tapped; null when none. */
	public int[] 新卡片;
	/**
	 * The free cell next to the route that the hand points at, or -1.
	 */
	public int 提示格;
	/** Each tower's transformed drawing while the 魔棒 acts, at the tower's index, else null. */
	public ArrayList<Enemy> list_塔变身 = new ArrayList<Enemy>();
	/** The kind whose other towers evolve once 多多益善 is bought, or -1. */
	public int 重复塔种类 = -1;
	/**
	 * Frames of the white flash left by 全屏杀; paint draws it at alpha 20 times this value.
	 */
	private int 全屏闪;

	/*
	 * Values no table gives, kept here: how long the 魔棒 transformation lasts and how much it
	 * multiplies the damage, what 全屏杀 takes from every enemy, what each coin pays and how long
	 * coins and drops stay.
	 */
	static final int 变身帧 = 200, 变身倍数 = 2, 全屏杀伤害 = 300, 掉落帧 = 200;
	/**
	 * Indexed by the coin's Gold type in 拾取.
	 */
	static final int[] 金币价值 = { 20, 50, 100 };
	/** The items' purchase codes and analytics names, in the order of 道具名. */
	static final int[] 道具购买 = { _Project.PAY_ZSXZ, _Project.PAY_DDZY, _Project.PAY_ZSEC, _Project.PAY_TJJB,
			_Project.PAY_FYJH, _Project.PAY_NLHF };
	static final String[] 道具统计 = { YouMeng.UMENG_PARA_LLMB, YouMeng.UMENG_PARA_ZHJL, YouMeng.UMENG_PARA_ZHMB,
			YouMeng.UMENG_PARA_TJJB, YouMeng.UMENG_PARA_JHMB, YouMeng.UMENG_PARA_SMHF };
	/**
	 * The base; its 敌兵_血量 is the level's energy, and 0 loses the level.
	 */
	public Enemy 大本营;
	/**
	 * 倒计时 counts the frames before the first wave, and 警报显示 counts the frames the last-wave banner
	 * stays up.
	 */
	public int 金钱, 基地上限, 波数, 倒计时, 警报显示, 本关星星;
	/** The scenery the towers fire at first, by its ID, or 0. */
	public int 优先建筑ID;
	/** 0 while the level goes on, 1 won, 2 lost. */
	public int 结束;
	/**
	 * Incremented for each scenery and each enemy and never reset, so ids start at 1; an id of 0
	 * can therefore mean none.
	 */
	private int 编号;
	/**
	 * The cells from the spawn to the base, in walking order.
	 */
	int[] 路线;

	/**
	 * Centre of a cell: c = 14 is column 1, row 1, so x = 64 + 32 = 96 and y = 64 + 64 + 32 = 160.
	 */
	static int 格X(int c) {
		return c % 列数 * 格 + 格 / 2;
	}

	static int 格Y(int c) {
		return 栏高 + c / 列数 * 格 + 格 / 2;
	}

	boolean 在路线上(int c) {
		for (int r : 路线) {
			if (r == c) {
				return true;
			}
		}
		return false;
	}

	/** The cells a piece of scenery of the given size covers from its top-left cell; unused ones are -1. */
	static Building 占据(int c, int 种类) {
		// Kind 3 at c = 20 covers 20, 21, 33 and 34, and its centre moves half a cell right and
		// down.
		Building b = new Building();
		boolean 宽 = 种类 == 1 || 种类 == 3, 高 = 种类 == 2 || 种类 == 3;
		b.占据位置0 = c;
		b.占据位置1 = 宽 ? c + 1 : -1;
		b.占据位置2 = 高 ? c + 列数 : -1;
		b.占据位置3 = 种类 == 3 ? c + 列数 + 1 : -1;
		b.X = 格X(c) + (宽 ? 格 / 2 : 0);
		b.Y = 格Y(c) + (高 ? 格 / 2 : 0);
		return b;
	}

	/** The living scenery that covers cell c, or null. */
	Enemy 建筑占据(int c) {
		for (Enemy e : list_建筑) {
			if (e.占据位置0 == c || e.占据位置1 == c || e.占据位置2 == c || e.占据位置3 == c) {
				return e;
			}
		}
		return null;
	}

	/** A cell a tower may stand on: off the route, not under scenery, no tower yet. */
	boolean 空地(int c) {
		// The bounds test comes first, so a neighbour above the top row (c - 13 < 0) is rejected
		// before any array is read; 是否可用 0 means the cell is off the route.
		return c >= 0 && c < 地图.length && 地图[c].是否可用 == 0 && 地图[c].塔ID < 0 && 建筑占据(c) == null;
	}

	void 开始关卡(int 关卡) {
		音效(MyOption.开始按钮);
		当前关卡 = 关卡;
		路线 = Data.路线[关卡];
		list_敌兵.clear();
		list_建筑.clear();
		list_死亡.clear();
		list_死亡金币.clear();
		list_掉落.clear();
		list_塔.clear();
		list_塔形象.clear();
		list_子弹.clear();
		list_塔变身.clear();
		选中空地 = null;
		选中塔 = -1;
		功能键_塔BUFF = false;
		重复塔种类 = -1;
		金钱 = Data.每关初始化金钱[关卡];
		// Route cells get 是否可用 1; i and j are the cell's top-left pixel.
		for (int c = 0; c < 地图.length; c++) {
			地图[c] = new Maps(c, 在路线上(c) ? 1 : 0, c % 列数 * 格, 栏高 + c / 列数 * 格);
			地图[c].塔ID = -1;
		}
		// Only as many scenery pieces are placed as both tables have entries.
		for (int k = 0; k < Math.min(Data.建筑形象[关卡].length, Data.建筑左位置[关卡].length); k++) {
			int 代码 = Data.建筑形象[关卡][k];
			Building b = 占据(Data.建筑左位置[关卡][k], Data.建筑种类[代码 - 50]);
			// Scenery is kept as Enemy objects in list_建筑, so towers can target it and 伤害 pays for
			// it like for an enemy.
			Enemy e = new Enemy(Enemy.敌兵, 代码);
			// It shares the id counter with enemies, so 找 and 优先建筑ID can tell every piece apart.
			e.敌兵_ID = ++编号;
			e.敌兵_血量 = e.敌兵_总血量 = Data.建筑血量[代码 - 50];
			e.敌兵_金币 = Data.建筑给予金钱[代码 - 50];
			e.占据位置0 = b.占据位置0;
			e.占据位置1 = b.占据位置1;
			e.占据位置2 = b.占据位置2;
			e.占据位置3 = b.占据位置3;
			e.敌兵_X = b.X;
			e.敌兵_Y = b.Y;
			// Pieces 0, 3, 6 and so on carry a gift that drops when they are destroyed.
			e.含有礼物 = k % 3 == 0;
			e.spr.setPosition(b.X, b.Y);
			list_建筑.add(e);
		}
		大本营 = new Enemy(Enemy.基地, 0);
		基地上限 = game.二倍血量 ? 20 : 10;
		大本营.敌兵_血量 = 大本营.敌兵_总血量 = 基地上限;
		// The base stands on the last route cell, the one whose arrival 走 treats as a bite.
		大本营.敌兵_X = 格X(路线[路线.length - 1]);
		大本营.敌兵_Y = 格Y(路线[路线.length - 1]);
		大本营.spr.setPosition(大本营.敌兵_X, 大本营.敌兵_Y);
		波数 = 0;
		倒计时 = 倒计时帧;
		结束 = 0;
		优先建筑ID = 0;
		Data.刷兵开关 = false;
		Data.当前波有多少敌兵 = 0;
		Data.屏幕上有多少敌兵 = 0;
		// The interval comes from the first row of Data.刷兵时间, with the level scaled to the row's
		// length: for a row of 5, level 13 uses entry 13*5/20 = 3.
		game.敌兵间隔 = Data.刷兵时间[0][关卡 * Data.刷兵时间[0].length / 20];
		// Given towers are built free; a negative entry means no tower in that slot.
		for (int k = 0; k < Data.没关给予塔[关卡].length; k++) {
			if (Data.没关给予塔[关卡][k] >= 0) {
				int c = Data.没关给予塔位置[关卡][k];
				Maptow m = new Maptow(c, 格X(c), 格Y(c), Data.没关给予塔[关卡][k]);
				建塔(m.塔ID, m.可用位置);
			}
		}
		// When the first entry is not negative the level shows its new towers; 关卡逻辑 stays stopped
		// until a tap closes the card.
		新卡片 = Data.新塔[关卡][0] >= 0 ? Data.新塔[关卡] : null;
		if (新卡片 != null) {
			音效(MyOption.有新卡片);
		}
		// the hand points at the first free cell beside the route
		提示格 = -1;
		// The route is walked in order, checking the cell above and then the cell below each route
		// cell; the first free one wins.
		for (int i = 0; i < 路线.length && 提示格 < 0; i++) {
			for (int c : new int[] { 路线[i] - 列数, 路线[i] + 列数 }) {
				if (提示格 < 0 && 空地(c)) {
					提示格 = c;
				}
			}
		}
		YouMeng.StartGame(关卡);
		// The state is set last, after the whole level is ready.
		game.setState(Game.STATE_STANDARD);
	}

	private void 关卡逻辑() {
		// The level is frozen while it has ended, while a purchase dialog is open, and while the
		// new-tower card shows.
		if (结束 != 0 || 购买暂停 || 新卡片 != null) {
			return;
		}
		// From 60, the tick sounds at 60, 40 and 20, and the decrement that reaches 0 plays GO and
		// starts wave 1.
		if (倒计时 > 0) {
			if (倒计时 % 20 == 0) {
				音效(MyOption.倒计时);
			}
			if (--倒计时 == 0) {
				音效(MyOption.GO);
				下一波();
			}
		} else if (Data.刷兵开关) {
			if (++game.产兵计时器 >= game.敌兵间隔) {
				game.产兵计时器 = 0;
				出兵();
			}
		} else if (list_敌兵.isEmpty()) {
			if (波数 < 总波数(当前关卡)) {
				下一波();
			} else {
				胜利();
				return;
			}
		}
		// A copy is iterated because 走 can remove the enemy, either at the base or by burning.
		for (Enemy e : new ArrayList<Enemy>(list_敌兵)) {
			走(e);
		}
		for (int i = 0; i < list_塔.size(); i++) {
			塔攻击(list_塔.get(i), list_塔形象.get(i));
		}
		// A copy, because 子弹飞行 removes bullets.
		for (Bullet b : new ArrayList<Bullet>(list_子弹)) {
			子弹飞行(b);
		}
		// Backwards so removals skip nothing: a drop falls while its timer is above 170 (its first
		// 30 frames), then rests until 200 frames have passed.
		for (int i = list_掉落.size() - 1; i >= 0; i--) {
			Gold g = list_掉落.get(i);
			if (g.金币计时器 > 掉落帧 - 30) {
				g.Y += g.移动Y;
			}
			if (--g.金币计时器 <= 0) {
				list_掉落.remove(i);
			}
		}
		// 关卡逻辑 does nothing while 购买暂停 is set, so a pending evolve waits for the purchase answer
		// and is applied only if 多多益善 is then owned; it is cleared either way.
		if (重复塔种类 >= 0) {
			if (game.多多益善) {
				for (Tower t : list_塔) {
					t.塔_buff |= t.塔_ID == 重复塔种类;
				}
			}
			重复塔种类 = -1;
		}
		// Hit effects leave the tower's list when their animation has played out.
		for (Tower t : list_塔) {
			for (int i = t.list_target.size() - 1; i >= 0; i--) {
				if (t.list_target.get(i).打击特效.getActionPlayOver()) {
					t.list_target.remove(i);
				}
			}
		}
		Data.屏幕上有多少敌兵 = list_敌兵.size();
		for (int i = list_死亡.size() - 1; i >= 0; i--) {
			if (list_死亡.get(i).spr.getActionPlayOver()) {
				list_死亡.remove(i);
			}
		}
		// Coin pop-ups last 20 frames, and paint lifts them one pixel per frame.
		for (int i = list_死亡金币.size() - 1; i >= 0; i--) {
			if (++list_死亡金币.get(i).死亡计时器 > 20) {
				list_死亡金币.remove(i);
			}
		}
		if (警报显示 > 0) {
			警报显示--;
		}
		// Checked after everything has moved, so the bites of this frame count.
		if (大本营.敌兵_血量 <= 0) {
			失败();
		}
	}

	private void 下一波() {
		// 波数 is 1-based after the increment; the last wave raises a 40-frame banner.
		波数++;
		if (波数 == 总波数(当前关卡)) {
			音效(MyOption.警报);
			警报显示 = 40;
		}
		Data.当前波有多少敌兵 = 波敌兵数(当前关卡, 波数 - 1);
		Data.刷兵开关 = true;
		game.产兵计时器 = game.敌兵间隔;
	}

	private void 出兵() {
		// Kind (L + w) % 25 with w = 波数 - 1: the largest value, level 19 and wave 6, gives 24, so
		// kinds stay within 0..24.
		int 种类 = (当前关卡 + 波数 - 1) % 25;
		Enemy e = new Enemy(Enemy.敌兵, 种类);
		e.敌兵_ID = ++编号;
		敌兵属性(e, 种类, 当前关卡);
		e.敌兵_X = 格X(路线[0]);
		e.敌兵_Y = 格Y(路线[0]);
		e.目标_X = 格X(路线[1]);
		e.目标_Y = 格Y(路线[1]);
		// it faces the way of the route's first step sideways
		e.敌兵_左右 = 2;
		// The first sideways step of the route sets the facing: +1 gives 2, -1 gives 1, and a
		// route with no sideways step keeps 2.
		for (int i = 0; i + 1 < 路线.length; i++) {
			if (Math.abs(路线[i + 1] - 路线[i]) == 1) {
				e.敌兵_左右 = 路线[i + 1] > 路线[i] ? 2 : 1;
				break;
			}
		}
		e.spr.setPosition(e.敌兵_X, e.敌兵_Y);
		list_敌兵.add(e);
		音效(MyOption.敌兵产生);
		// Spawning stops after the wave's last enemy.
		if (--Data.当前波有多少敌兵 <= 0) {
			Data.刷兵开关 = false;
		}
	}

	/** One frame of an enemy's walk along the route; at the base it bites and is gone. */
	void 走(Enemy e) {
		// The counter is decremented before the test, so a 60-frame burn deals damage at 50, 40,
		// 30, 20, 10 and 0, six ticks.
		if (e.敌兵_灼烧) {
			if (--e.敌兵_灼烧计时器 % 10 == 0) {
				伤害(e, Data.火蘑菇灼烧掉血[e.敌兵_灼烧等级]);
			}
			e.敌兵_灼烧 = e.敌兵_灼烧计时器 > 0;
			// The burn may have killed it, and a dead enemy must not walk on.
			if (!list_敌兵.contains(e)) {
				return;
			}
		}
		// && keeps each counter still while its effect is off; the effect ends when its counter
		// reaches 0.
		e.敌兵_被黏住了 = e.敌兵_被黏住了 && --e.敌兵_黏住计时器 > 0;
		e.敌兵_冰冻_减速 = e.敌兵_冰冻_减速 && --e.敌兵_冰冻_减速计时器 > 0;
		e.敌兵_冰冻_冻住 = e.敌兵_冰冻_冻住 && --e.敌兵_冰冻_冻住计时器 > 0;
		// Frozen beats everything with 0, stuck or slowed give 1, otherwise the kind's own speed.
		int 速度 = e.敌兵_冰冻_冻住 ? 0 : e.敌兵_被黏住了 || e.敌兵_冰冻_减速 ? 1 : e.敌兵_速度;
		// Each axis is clamped to 速度, so the enemy lands exactly on the target: speed 3 with 5
		// pixels left moves 3, then 2.
		e.敌兵_X += Math.max(-速度, Math.min(速度, e.目标_X - e.敌兵_X));
		e.敌兵_Y += Math.max(-速度, Math.min(速度, e.目标_Y - e.敌兵_Y));
		if (e.敌兵_X == e.目标_X && e.敌兵_Y == e.目标_Y) {
			// Arriving at a target moves to the next route cell; turning points listed in Data set
			// the new facing there.
			int c = 路线[++e.当前位置];
			for (int k = 0; k < Data.线路折点[当前关卡].length; k++) {
				if (Data.线路折点[当前关卡][k] == c) {
					e.敌兵_左右 = Data.线路左右[当前关卡][k];
				}
			}
			// The last cell is the base: the energy loses the enemy's attack, floored at 0, and
			// the enemy goes without pay or death effect.
			if (e.当前位置 == 路线.length - 1) {
				大本营.敌兵_血量 = Math.max(0, 大本营.敌兵_血量 - e.敌兵_攻击);
				音效(MyOption.被咬);
				list_敌兵.remove(e);
			} else {
				e.目标_X = 格X(路线[e.当前位置 + 1]);
				e.目标_Y = 格Y(路线[e.当前位置 + 1]);
			}
		}
		e.spr.setPosition(e.敌兵_X, e.敌兵_Y);
	}

	/* ------------------------------------------------------------------ 塔 */

	static final int 子弹速度 = Data.子弹移动速度 * 2;

	/** Puts a tower of kind id on cell c, at level 0 (level 1 with 超级芯片). */
	void 建塔(int id, int c) {
		Tower t = new Tower(Tower.塔, id);
		t.塔_ID = id;
		t.塔_位置 = c;
		t.塔_x = 格X(c);
		t.塔_y = 格Y(c);
		// With 超级芯片 a new tower starts at level 1.
		t.塔_等级 = game.超级芯片 ? 1 : 0;
		// 塔_判断开关 true makes 画塔 show the build effect during the 20 frames, false shows the upgrade
		// effect.
		t.塔_判断开关 = true;
		t.塔动作计时器 = 20;
		// The size before add is the new tower's index.
		地图[c].塔ID = list_塔.size();
		list_塔.add(t);
		list_塔形象.add(new Enemy(Enemy.塔, id));
		// A null entry keeps list_塔变身 aligned with list_塔.
		list_塔变身.add(null);
		音效(MyOption.建塔特效);
	}

	/** Builds the offered tower on the chosen cell if the money is there. */
	void 购买塔(Interface m) {
		if (金钱 < m.价格) {
			音效(MyOption.禁止建塔);
			return;
		}
		金钱 -= m.价格;
		建塔(m.ID, 选中空地.可用位置);
		选中空地 = null;
		// The first purchase hides the hand hint for good, and that is saved.
		if (!game.手判断) {
			game.手判断 = true;
			Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);
		}
	}

	/** The next level of a tower, at its price, up to level 2. */
	void 升级(Tower t) {
		if (t.塔_等级 >= 2) {
			return;
		}
		// Data.升级金钱[id][0] is the build price; entries 1 and 2 are the prices of levels 1 and 2.
		int 价格 = Data.升级金钱[t.塔_ID][t.塔_等级 + 1];
		if (金钱 < 价格) {
			音效(MyOption.禁止建塔);
			return;
		}
		金钱 -= 价格;
		选中塔 = -1;
		功能键_塔BUFF = false;
		升到(t, t.塔_等级 + 1);
	}

	/** Raises a tower to the level, with the upgrade effect and sound. */
	private void 升到(Tower t, int 等级) {
		t.塔_等级 = 等级;
		t.塔_判断开关 = false;
		t.塔动作计时器 = 20;
		音效(MyOption.升级);
	}

	/** Opens the build menu of the level's towers on a free cell. */
	private void 打开建塔菜单(int c) {
		音效(MyOption.空地建塔);
		选中空地 = new Maptow(c, 格X(c), 格Y(c));
		选中空地.UI建塔.setPosition(格X(c), 格Y(c));
		list_建塔菜单.clear();
		int[] 塔 = Data.每关塔编号[当前关卡];
		// Buttons 70 apart are centred on the cell and kept on screen: 4 towers at x = 800 would
		// start at 660 and are clamped to 832 - 280 = 552.
		int x = Math.max(4, Math.min(MyCanvas.WIDTH_GAME - 塔.length * 70, 格X(c) - 塔.length * 35));
		// On the top row the menu opens below the cell, elsewhere above it.
		int y = c / 列数 == 0 ? 格Y(c) + 36 : 格Y(c) - 100;
		for (int k = 0; k < 塔.length; k++) {
			Interface m = new Interface();
			m.ID = 塔[k];
			m.价格 = Data.升级金钱[塔[k]][0];
			m.x = x + k * 70;
			m.y = y;
			list_建塔菜单.add(m);
		}
	}

	/** The upgrade button of the chosen tower, above it (below on the top row). */
	int[] 升级按钮(Tower t) {
		// The button is kept on screen horizontally; on the top row it sits below the tower.
		return new int[] { Math.max(0, Math.min(MyCanvas.WIDTH_GAME - 136, t.塔_x - 68)),
				t.塔_位置 / 列数 == 0 ? t.塔_y + 36 : t.塔_y - 80, 64, 44 };
	}

	/**
	 * Enemies are searched before scenery; null means the id has died, reached the base or was
	 * never given.
	 */
	Enemy 找(int id) {
		for (Enemy e : list_敌兵) {
			if (e.敌兵_ID == id) {
				return e;
			}
		}
		for (Enemy e : list_建筑) {
			if (e.敌兵_ID == id) {
				return e;
			}
		}
		return null;
	}

	static boolean 在范围(Tower t, Enemy e, int 距离) {
		// The range is inclusive.
		return Util.getDistanceFor2Point(t.塔_x, t.塔_y, e.敌兵_X, e.敌兵_Y) <= 距离;
	}

	/** What a tower fires at: the tapped enemy or scenery first while in range, else the first enemy in range. */
	ArrayList<Enemy> 目标(Tower t, int 距离) {
		ArrayList<Enemy> 目标 = new ArrayList<Enemy>();
		// Starts from the tower's priority scenery; a taunted enemy in range replaces it, the last
		// one in list order winning.
		Enemy 优先 = 找(t.塔_优先攻击目标ID);
		for (Enemy e : list_敌兵) {
			if (e.敌兵_嘲讽 && 在范围(t, e, 距离)) {
				优先 = e;
			}
		}
		// The priority target leads the list only while in range; every other enemy in range
		// follows in list order.
		if (优先 != null && 在范围(t, 优先, 距离)) {
			目标.add(优先);
		}
		for (Enemy e : list_敌兵) {
			if (e != 优先 && 在范围(t, e, 距离)) {
				目标.add(e);
			}
		}
		return 目标;
	}

	/** One frame of a tower: its effects, then a shot every 攻击频率 frames at what is in range. */
	void 塔攻击(Tower t, Enemy 形象) {
		if (t.塔动作计时器 > 0) {
			t.塔动作计时器--;
		}
		if (t.特殊塔动作计时器 > 0 && --t.特殊塔动作计时器 == 0) {
			t.塔_开炮开关 = false;
		}
		// Each frame the level's chosen scenery is copied into the tower.
		t.塔_优先攻击目标ID = 优先建筑ID;
		// When the transformation runs out, its drawing slot is set back to null, and 画塔 shows the
		// level sprite again.
		if (t.变身效果开启 && --t.变身计时器 <= 0) {
			t.变身效果开启 = false;
			list_塔变身.set(list_塔.indexOf(t), null);
		}
		// While cooling down the tower only returns; at 0 it checks every frame, so it fires as
		// soon as anything enters range.
		if (t.塔_计时器 > 0 && --t.塔_计时器 > 0) {
			return;
		}
		int id = t.塔_ID, lvl = t.塔_等级, 距离 = Data.攻击距离[id][lvl];
		ArrayList<Enemy> 目标 = 目标(t, 距离);
		if (目标.isEmpty()) {
			return;
		}
		t.塔_计时器 = (int) Data.攻击频率[id][lvl];
		// Tower sounds are consecutive from MyOption.三炮, indexed by tower id.
		音效(MyOption.三炮 + id);
		t.塔_开炮开关 = true;
		// The firing flag stays on for 6 frames for 画塔.
		t.特殊塔动作计时器 = 6;
		if (t.开炮效果 != null) {
			t.开炮效果.setPosition(t.塔_x, t.塔_y - 24);
		}
		Enemy e = 目标.get(0);
		int index = list_塔.indexOf(t);
		// 大王花 has no bullet in flight: 命中 is applied directly to every target in range.
		if (id == Tower.大王花) {
			// hits all in range at once
			Bullet b = new Bullet(id, index, lvl, e.敌兵_ID, t.塔_buff);
			for (Enemy a : 目标) {
				命中(b, a);
			}
			return;
		}
		if (id == Tower.火菇) {
			形象.喷火_x = (t.塔_x + e.敌兵_X) / 2;
			形象.喷火_y = (t.塔_y + e.敌兵_Y) / 2;
		}
		// 心小箭 fires several arrows spread over the targets: 3 arrows and 2 targets hit targets 0,
		// 1 and 0.
		int 数量 = id == Tower.心小箭 ? Data.心小箭加载弹药[lvl] : 1;
		for (int k = 0; k < 数量; k++) {
			Enemy a = 目标.get(k % 目标.size());
			Bullet b = new Bullet(id, index, lvl, a.敌兵_ID, t.塔_buff);
			b.飞出去_x = b.x = t.塔_x;
			b.飞出去_y = b.y = t.塔_y;
			// At least 1, so a target on top of the tower does not give an infinite velocity.
			double d = Math.max(1, Math.hypot(a.敌兵_X - t.塔_x, a.敌兵_Y - t.塔_y));
			b.加速X = (a.敌兵_X - t.塔_x) * 子弹速度 / d;
			b.加速Y = (a.敌兵_Y - t.塔_y) * 子弹速度 / d;
			if (id == Tower.花火) {
				// the rocket leaves upwards and steers round to its target
				b.加速X = 0;
				b.加速Y = -子弹速度;
			}
			list_子弹.add(b);
		}
	}

	/**
	 * One frame of a bullet: 大黄风 and 飞碟 fly straight on through every enemy in their line; the
	 * others fly to their target (花火 steering round to it) and are gone with it.
	 */
	void 子弹飞行(Bullet b) {
		Enemy 目标 = 找(b.敌兵ID);
		// The id of the last enemy hit is skipped, so one enemy inside the 24-pixel box is not hit
		// again on every frame of the pass.
		if (b._type == Bullet.子弹_大黄风 || b._type == Bullet.子弹_飞碟) {
			ArrayList<Enemy> 可击 = new ArrayList<Enemy>(list_敌兵);
			// The target may be scenery, which is not in list_敌兵, so it is added to be hit as
			// well.
			if (目标 != null && !可击.contains(目标)) {
				可击.add(目标);
			}
			for (Enemy e : 可击) {
				if (e.敌兵_ID != b.大黄风攻击ID && Math.abs(e.敌兵_X - b.x) <= 24 && Math.abs(e.敌兵_Y - b.y) <= 24) {
					b.大黄风攻击ID = e.敌兵_ID;
					命中(b, e);
				}
			}
			// It leaves when it flies off the screen or into the status bar.
			if (b.x < 0 || b.y < 栏高 || b.x > MyCanvas.WIDTH_GAME || b.y > MyCanvas.HEIGHT_GAME) {
				list_子弹.remove(b);
			}
		} else if (目标 == null) {
			list_子弹.remove(b);
			return;
		} else {
			// The distance is measured from the precise position; a target within one step counts
			// as hit.
			double dx = 目标.敌兵_X - b.飞出去_x, dy = 目标.敌兵_Y - b.飞出去_y, d = Math.hypot(dx, dy);
			if (d <= 子弹速度) {
				命中(b, 目标);
				list_子弹.remove(b);
				return;
			}
			if (b._type == Bullet.子弹_花火) {
				// The rocket keeps 70 % of its velocity and turns 30 % toward the target each
				// frame, which gives a curved path.
				b.加速X = b.加速X * 0.7 + dx * 子弹速度 * 0.3 / d;
				b.加速Y = b.加速Y * 0.7 + dy * 子弹速度 * 0.3 / d;
			} else {
				b.加速X = dx * 子弹速度 / d;
				b.加速Y = dy * 子弹速度 / d;
			}
		}
		// The precise position is kept in doubles; the int copy is used for drawing and the box
		// test.
		b.飞出去_x += b.加速X;
		b.飞出去_y += b.加速Y;
		b.x = (int) b.飞出去_x;
		b.y = (int) b.飞出去_y;
		b.spriteX.setPosition(b.x, b.y);
	}

	/** A bullet's hit: its damage (+30 % evolved) and the effect its kind names, with the hit effect. */
	void 命中(Bullet b, Enemy e) {
		// b.塔ID is the tower's index in list_塔, given when the bullet was made.
		Tower t = list_塔.get(b.塔ID);
		int 伤害值 = Data.攻击力[b._type][b.塔等级];
		if (b.塔buff) {
			// Integer arithmetic: 45 becomes 585 / 10 = 58.
			伤害值 = 伤害值 * 13 / 10;
		}
		if (t.变身效果开启) {
			// The transformation multiplies after the evolve bonus.
			伤害值 *= 变身倍数;
		}
		// Slow, stuck, freeze and burn only apply to enemies, never to scenery.
		if (list_敌兵.contains(e)) {
			switch (b._type) {
			case Bullet.子弹_细菌:
				e.敌兵_被黏住了 = true;
				e.敌兵_黏住计时器 = 40;
				break;
			case Bullet.子弹_雪花:
				e.敌兵_冰冻_减速 = true;
				e.敌兵_冰冻_减速计时器 = 60;
				break;
			case Bullet.子弹_冰菇:
				e.敌兵_冰冻_冻住 = true;
				e.敌兵_冰冻_冻住计时器 = 30;
				break;
			case Bullet.子弹_火菇:
				e.敌兵_灼烧 = true;
				e.敌兵_灼烧计时器 = 60;
				e.敌兵_灼烧等级 = b.塔等级;
				break;
			}
		}
		SpriteX 特效 = new SpriteX(打击数据[b._type]);
		特效.setPosition(e.敌兵_X, e.敌兵_Y);
		特效.setchangemax(6);
		// Stored on the tower, so 关卡逻辑 removes it once played out.
		t.list_target.add(new Target(特效, e.敌兵_ID));
		伤害(e, 伤害值);
	}

	/** Damage to an enemy or a piece of scenery; at no energy left it is destroyed and pays. */
	void 伤害(Enemy e, int 伤害值) {
		e.敌兵_血量 -= 伤害值;
		if (e.敌兵_血量 > 0) {
			return;
		}
		// The return value of remove tells an enemy from scenery; an object already removed falls
		// to the last branch, so it is never paid twice.
		if (list_敌兵.remove(e)) {
			// Death sounds are consecutive from 敌兵_米饭团, indexed by the enemy's kind.
			音效(MyOption.敌兵_米饭团 + e.敌兵_种类);
			Enemy 死 = new Enemy(Enemy.死亡, 0);
			死.spr.setPosition(e.敌兵_X, e.敌兵_Y);
			死.spr.setchangemax(8);
			list_死亡.add(死);
		} else if (list_建筑.remove(e)) {
			// A destroyed priority target stops being the priority.
			if (优先建筑ID == e.敌兵_ID) {
				优先建筑ID = 0;
			}
			if (e.含有礼物) {
				// The item is chosen by the id, offset id % 6 from 道具_魔棒: id 14 gives offset 2.
				Gold g = new Gold(Gold.道具_魔棒 + e.敌兵_ID % 6);
				g.X = e.敌兵_X;
				g.Y = e.敌兵_Y;
				g.金币计时器 = 掉落帧;
				list_掉落.add(g);
			}
		} else {
			return;
		}
		金钱 += e.敌兵_金币;
		list_死亡金币.add(new Die(e.敌兵_X, e.敌兵_Y, e.敌兵_金币, e.敌兵_ID));
	}

	private void 胜利() {
		int L = 当前关卡;
		结束 = 1;
		选中塔 = -1;
		选中空地 = null;
		// With 10 energy, 10 gives 3 stars, 5..9 give 2 and 1..4 give 1.
		本关星星 = 大本营.敌兵_血量 == 基地上限 ? 3 : 大本营.敌兵_血量 * 2 >= 基地上限 ? 2 : 1;
		// The best result is kept; a replay with fewer stars changes nothing.
		game.星星个数[L] = Math.max(game.星星个数[L], 本关星星);
		// The next level unlocks; after the last one 已通关 is set instead.
		if (L + 1 < game.小关卡.length) {
			game.小关卡[L + 1] = true;
		} else {
			game.已通关 = true;
		}
		// The trophy needs every piece of scenery destroyed.
		if (list_建筑.isEmpty()) {
			game.小关卡奖杯[L] = true;
		}
		YouMeng.gameSuccess(L);
		音效(MyOption.胜利);
		// Score is the money left plus 100 per energy point.
		game.doScore(金钱 + 大本营.敌兵_血量 * 100);
		Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);
	}

	private void 失败() {
		结束 = 2;
		选中塔 = -1;
		选中空地 = null;
		YouMeng.gameFail(当前关卡);
		音效(MyOption.失败);
	}

	/** A tap in the level, in device pixels. */
	private void 关卡输入(int x, int y) {
		// gx and gy are game coordinates; map cells, drops and enemies are tested with them.
		int gx = (int) (x / _Project.instance.canvas.scaleWidth), gy = (int) (y / _Project.instance.canvas.scaleHeight);
		// After the end only the two result buttons answer.
		if (结束 != 0) {
			if (点中(x, y, 按钮_结束1)) {
				// After a win the next level starts, if there is one; otherwise the same level
				// starts again.
				开始关卡(结束 == 1 && 当前关卡 + 1 < Data.路线.length ? 当前关卡 + 1 : 当前关卡);
			} else if (点中(x, y, 按钮_结束2)) {
				打开(Game.选小关);
			}
			return;
		}
		// Any tap closes the card and does nothing else.
		if (新卡片 != null) {
			新卡片 = null;
			return;
		}
		if (购买暂停) {
			return;
		}
		if (点中(x, y, 按钮_暂停)) {
			打开(Game.STATE_MENU);
			return;
		}
		if (点中(x, y, 按钮_加速)) {
			音效(MyOption.大众按钮);
			// Switches between 20 and 40; any other value becomes 40.
			MyCanvas.MAX_FPS = MyCanvas.MAX_FPS == 40 ? 20 : 40;
			return;
		}
		for (int k = 0; k < 6; k++) {
			if (点中(x, y, 道具按钮(k))) {
				使用道具(k);
				return;
			}
		}
		// Newest drops are tested first, within 24 pixels on each axis.
		for (int i = list_掉落.size() - 1; i >= 0; i--) {
			Gold g = list_掉落.get(i);
			if (Math.abs(g.X - gx) <= 24 && Math.abs(g.Y - gy) <= 24) {
				拾取(g);
				list_掉落.remove(i);
				return;
			}
		}
		// A tap outside the open build menu closes it and is then handled as a map tap.
		if (选中空地 != null) {
			for (Interface m : list_建塔菜单) {
				if (Util.isPointInclusionRect(x, y, m.x, m.y, 64, 64)) {
					购买塔(m);
					return;
				}
			}
			音效(MyOption.关闭空地建塔);
			选中空地 = null;
		}
		// The same holds for a selected tower: a tap elsewhere deselects it and goes on.
		if (选中塔 >= 0) {
			Tower t = list_塔.get(选中塔);
			if (点中(x, y, 升级按钮(t))) {
				升级(t);
				return;
			}
			if (功能键_塔BUFF && !t.塔_buff && 点中(x, y, 进化按钮(t))) {
				进化(t);
				return;
			}
			选中塔 = -1;
			功能键_塔BUFF = false;
		}
		if (gy < 栏高 || gy >= MyCanvas.HEIGHT_GAME || gx >= MyCanvas.WIDTH_GAME) {
			return;
		}
		// gx = 300, gy = 200 gives (136 / 64) * 13 + 300 / 64 = 26 + 4 = 30.
		int c = (gy - 栏高) / 格 * 列数 + gx / 格;
		for (Enemy e : list_敌兵) {
			if (Math.abs(e.敌兵_X - gx) <= 28 && Math.abs(e.敌兵_Y - gy) <= 28) {
				// The flag is read before all taunts are cleared, so tapping the taunted enemy
				// leaves none taunted.
				boolean 嘲讽 = !e.敌兵_嘲讽;
				清除优先目标();
				e.敌兵_嘲讽 = 嘲讽;
				return;
			}
		}
		Enemy b = 建筑占据(c);
		// A tower cell selects the tower, scenery switches the priority on or off, a free cell
		// opens the build menu, and route cells do nothing.
		if (地图[c].塔ID >= 0) {
			选中塔 = 地图[c].塔ID;
			功能键_塔BUFF = true;
			音效(MyOption.大众按钮);
		} else if (b != null) {
			int id = 优先建筑ID == b.敌兵_ID ? 0 : b.敌兵_ID;
			清除优先目标();
			优先建筑ID = id;
		} else if (空地(c)) {
			打开建塔菜单(c);
		}
	}

	private void 清除优先目标() {
		for (Enemy e : list_敌兵) {
			e.敌兵_嘲讽 = false;
		}
		优先建筑ID = 0;
	}

	/* ------------------------------------------------------------------ 道具 */

	static int[] 道具按钮(int k) {
		// Six buttons 58 wide on a 62 pitch: the last spans x = 606..664, left of the pause
		// button.
		return new int[] { 296 + k * 62, 8, 58, 48 };
	}

	/** The evolve button beside the upgrade button. */
	int[] 进化按钮(Tower t) {
		int[] r = 升级按钮(t);
		// 72 pixels to the right of the upgrade button.
		r[0] += 72;
		return r;
	}

	/** Offers a purchase in the level, which waits for the answer. */
	private void 关卡购买(int payIndex) {
		// Set before the dialog opens, so level logic and taps wait for _Project's answer.
		购买暂停 = true;
		购买(payIndex);
	}

	/**
	 * An item of the bar: used on the level (魔棒 and 升满级 on the chosen tower) and spent, or,
	 * with none left, offered for purchase.
	 */
	void 使用道具(int k) {
		// With none left the item is offered for purchase, and nothing is spent.
		if (道具数量()[k] <= 0) {
			关卡购买(道具购买[k]);
			return;
		}
		Tower t = 选中塔 >= 0 ? list_塔.get(选中塔) : null;
		switch (k) {
		case 0:
			// 魔棒 needs a selected tower that is not already transformed.
			if (t == null || t.变身效果开启) {
				音效(MyOption.禁止建塔);
				return;
			}
			t.变身效果开启 = true;
			t.变身计时器 = 变身帧;
			list_塔变身.set(选中塔, new Enemy(Enemy.塔变身, t.塔_ID));
			音效(MyOption.魔法棒);
			音效(MyOption.变身);
			game.商品魔棒--;
			break;
		case 1:
			// A copy, because 伤害 removes the enemies it kills.
			for (Enemy e : new ArrayList<Enemy>(list_敌兵)) {
				伤害(e, 全屏杀伤害);
			}
			全屏闪 = 10;
			音效(MyOption.全屏杀);
			音效(MyOption.全屏杀语音);
			game.商品全屏杀--;
			break;
		case 2:
			ArrayList<Integer> 空 = new ArrayList<Integer>();
			// A random tower of the level is built free on a random free cell.
			for (int c = 0; c < 地图.length; c++) {
				if (空地(c)) {
					空.add(c);
				}
			}
			if (空.isEmpty()) {
				音效(MyOption.禁止建塔);
				return;
			}
			int[] 塔 = Data.每关塔编号[当前关卡];
			建塔(塔[Util.getRandomInt(塔.length)], 空.get(Util.getRandomInt(空.size())));
			game.商品随机建塔--;
			break;
		case 3:
			// Six coins of the three sizes in turn, at random x, falling at random speeds for
			// their first 30 frames.
			for (int i = 0; i < 6; i++) {
				Gold g = new Gold(i % 3);
				g.X = 32 + Util.getRandomInt(MyCanvas.WIDTH_GAME - 64);
				g.Y = 栏高 + 16;
				g.移动Y = 2 + Util.getRandomInt(8);
				g.金币计时器 = 掉落帧;
				list_掉落.add(g);
			}
			game.商品金币--;
			break;
		case 4:
			if (t == null || t.塔_等级 == 2) {
				音效(MyOption.禁止建塔);
				return;
			}
			升到(t, 2);
			game.商品升满级--;
			break;
		case 5:
			// Energy is refilled only when below the maximum.
			if (大本营.敌兵_血量 >= 基地上限) {
				音效(MyOption.禁止建塔);
				return;
			}
			大本营.敌兵_血量 = 基地上限;
			game.商品加血--;
			break;
		}
		// Reached only after a successful use, because the failing cases return before.
		YouMeng.useTools(道具统计[k], 1, 1);
		Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);
	}

	/**
	 * Evolves the chosen tower (+30 %) with 召唤灵力, else offers it; other towers of its kind evolve
	 * with it once 多多益善 is had, which is offered when they stand.
	 */
	void 进化(Tower t) {
		功能键_塔BUFF = false;
		// Without 召唤灵力 the evolve is only offered, and the tower is not evolved now.
		if (!game.召唤灵力) {
			关卡购买(_Project.PAY_JHZS);
			return;
		}
		音效(MyOption.变身);
		t.塔_buff = true;
		是否有重复 = 0;
		// The tower was marked first, so only the others still not evolved are counted.
		for (Tower o : list_塔) {
			if (o.塔_ID == t.塔_ID && !o.塔_buff) {
				是否有重复++;
			}
		}
		if (是否有重复 > 0) {
			重复塔种类 = t.塔_ID;
			if (!game.多多益善) {
				关卡购买(_Project.PAY_SAME);
			}
		}
	}

	/** A tapped drop: money for a coin, one of that item for an item, saved. */
	private void 拾取(Gold g) {
		音效(MyOption.点击掉落金币);
		switch (g._type) {
		// Coins add to this level's money and are not saved; items are saved.
		case Gold.小:
		case Gold.中:
		case Gold.大:
			金钱 += 金币价值[g._type];
			return;
		case Gold.道具_魔棒:
			game.商品魔棒++;
			break;
		case Gold.道具_全屏:
			game.商品全屏杀++;
			break;
		case Gold.道具_随即:
			game.商品随机建塔++;
			break;
		case Gold.道具_金币:
			game.商品金币++;
			break;
		case Gold.道具_满级:
			game.商品升满级++;
			break;
		case Gold.道具_药水:
			game.商品加血++;
			break;
		}
		Game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);
	}

	/* ------------------------------------------------------------------ 绘制 */

	private void 画关卡(Canvas canvas) {
		// Route cells are sand; the other cells form a checkerboard of two greens.
		for (int c = 0; c < 地图.length; c++) {
			Render.drawFill(canvas, 地图[c].i, 地图[c].j, 格, 格,
					地图[c].是否可用 == 1 ? 0xffc8a064 : (c / 列数 + c % 列数) % 2 == 0 ? 0xff3c8c3c : 0xff347a34);
		}
		// Sorted by foot y so that lower objects are drawn later, on top: scenery by its bottom
		// edge, enemies +20, the base +32, towers +24. The sort is stable, so ties keep the order
		// of insertion.
		ArrayList<Data_et> 顺序 = new ArrayList<Data_et>();
		for (int i = 0; i < list_建筑.size(); i++) {
			Enemy e = list_建筑.get(i);
			顺序.add(new Data_et(1, e.敌兵_Y + (e.占据位置2 >= 0 ? 格 : 格 / 2), i));
		}
		for (int i = 0; i < list_敌兵.size(); i++) {
			顺序.add(new Data_et(0, list_敌兵.get(i).敌兵_Y + 20, i));
		}
		顺序.add(new Data_et(3, 大本营.敌兵_Y + 32, 0));
		for (int i = 0; i < list_塔.size(); i++) {
			顺序.add(new Data_et(2, list_塔.get(i).塔_y + 24, i));
		}
		Collections.sort(顺序, new Comparator<Data_et>() {
			@Override
			public int compare(Data_et a, Data_et b) {
				return a.Y - b.Y;
			}
		});
		for (Data_et d : 顺序) {
			switch (d._type) {
			case 0:
				画敌兵(canvas, list_敌兵.get(d.i));
				break;
			case 1:
				Enemy b = list_建筑.get(d.i);
				b.spr.paint(canvas);
				// The bar shows on damaged or prioritised scenery.
				if (b.敌兵_血量 < b.敌兵_总血量 || b.敌兵_ID == 优先建筑ID) {
					血条(canvas, b, b.敌兵_Y - (b.占据位置2 >= 0 ? 60 : 28));
				}
				if (b.敌兵_ID == 优先建筑ID) {
					Render.drawRect(canvas, b.敌兵_X - 20, b.敌兵_Y - 20, 40, 40, 0xffff0000);
				}
				break;
			case 2:
				画塔(canvas, list_塔.get(d.i), list_塔形象.get(d.i));
				break;
			case 3:
				大本营.spr.paint(canvas);
				break;
			}
		}
		// Effects, bullets, deaths, drops and pop-ups are drawn over everything sorted above.
		for (Tower t : list_塔) {
			for (Target g : t.list_target) {
				g.打击特效.paint(canvas);
			}
		}
		for (Bullet b : list_子弹) {
			b.spriteX.paint(canvas);
		}
		for (Enemy e : list_死亡) {
			e.spr.paint(canvas);
		}
		for (Gold g : list_掉落) {
			g.金币.paint(canvas, g.X, g.Y);
		}
		for (Die d : list_死亡金币) {
			int y = d.y - 30 - d.死亡计时器;
			Render.drawImage(canvas, d.死亡金币背景, d.x - 18, y, Render.LEFT | Render.TOP);
			Render.drawImageNumber(canvas, d.死亡金币数量, d.死亡获得金币, d.x - 15, y + 2, 10, 14, 0, true, Render.LEFT | Render.TOP);
		}
		// On the first level only, until the first tower purchase, the hand bobs 0..4 pixels with
		// the countdown.
		if (!game.手判断 && 当前关卡 == 0 && 提示格 >= 0) {
			Render.drawImage(canvas, 手图, 格X(提示格) - 10, 格Y(提示格) - 10 + 倒计时 % 20 / 4, Render.LEFT | Render.TOP);
		}
		if (选中空地 != null) {
			选中空地.UI建塔.paint(canvas);
			for (Interface m : list_建塔菜单) {
				// Unaffordable towers are drawn grey.
				Render.drawFillRoundRect(canvas, m.x, m.y, 64, 64, 8, 8, 金钱 >= m.价格 ? 颜色_按钮 : 颜色_禁用);
				Render.drawImage(canvas, 塔数据[m.ID][0].imgSprite, m.x + 8, m.y + 2, Render.LEFT | Render.TOP);
				Render.drawString(canvas, "" + m.价格, m.x + 32, m.y + 64, 金钱 >= m.价格 ? 颜色_文字 : 0xffb0b0b0,
						Render.HCENTER | Render.BOTTOM);
			}
		}
		if (选中塔 >= 0) {
			Tower t = list_塔.get(选中塔);
			MyCanvas.paint.setStyle(android.graphics.Paint.Style.STROKE);
			MyCanvas.paint.setColor(0xffffffff);
			// The shared Paint is set back to FILL afterwards, because other drawing expects it.
			canvas.drawCircle(t.塔_x, t.塔_y, Data.攻击距离[t.塔_ID][t.塔_等级], MyCanvas.paint);
			MyCanvas.paint.setStyle(android.graphics.Paint.Style.FILL);
			if (t.塔_等级 < 2) {
				int 价格 = Data.升级金钱[t.塔_ID][t.塔_等级 + 1];
				按钮(canvas, "升级" + 价格, 升级按钮(t), 金钱 >= 价格 ? 颜色_按钮 : 颜色_禁用);
			}
			if (功能键_塔BUFF && !t.塔_buff) {
				按钮(canvas, "进化", 进化按钮(t), game.召唤灵力 ? 颜色_选中 : 颜色_按钮);
			}
		}
		if (全屏闪 > 0) {
			// It is decremented while drawing, so the flash fades over 10 drawn frames, from alpha
			// 200 to 20.
			Render.drawArgbFill(canvas, 全屏闪-- * 20, 255, 255, 255);
		}
		画状态栏(canvas);
		if (新卡片 != null) {
			Render.drawFillRoundRect(canvas, 216, 150, 400, 220, 12, 12, 颜色_面板);
			Render.drawString(canvas, "新防御塔", 416, 186, 颜色_选中, Render.HCENTER | Render.BOTTOM);
			for (int k = 0; k < 新卡片.length; k++) {
				// Cards are 90 apart and centred on 416: three cards start at x = 281, 371 and
				// 461.
				int x = 416 - 新卡片.length * 45 + k * 90;
				Render.drawImage(canvas, 塔数据[新卡片[k]][0].imgSprite, x + 21, 220, Render.LEFT | Render.TOP);
				Render.drawString(canvas, 塔名[新卡片[k]], x + 45, 292, 颜色_文字, Render.HCENTER | Render.BOTTOM);
			}
			Render.drawString(canvas, "点击继续", 416, 350, 0xffb0b0b0, Render.HCENTER | Render.BOTTOM);
		} else if (倒计时 > 0) {
			// The digit counts down by thirds of a second: 倒计时 45 shows 3.
			标题(canvas, "" + (倒计时 / 20 + 1), 110);
		} else if (警报显示 > 0) {
			标题(canvas, "最后一波", 110);
		}
		if (结束 != 0) {
			Render.drawFillRoundRect(canvas, 266, 150, 300, 220, 12, 12, 颜色_面板);
			// Text size is raised for the headline and set back to 16, which other text expects.
			MyCanvas.paint.setTextSize(28);
			Render.drawString(canvas, 结束 == 1 ? "胜利" : "失败", 416, 200, 颜色_选中, Render.HCENTER | Render.BOTTOM);
			MyCanvas.paint.setTextSize(16);
			for (int k = 0; 结束 == 1 && k < 3; k++) {
				Render.drawFill(canvas, 380 + k * 28, 214, 18, 18, k < 本关星星 ? 0xffffe000 : 0xff404040);
			}
			按钮(canvas, 结束 == 1 && 当前关卡 + 1 < Data.路线.length ? "下一关" : "重新开始", 按钮_结束1, 颜色_按钮);
			按钮(canvas, "选择关卡", 按钮_结束2, 颜色_按钮);
		}
	}

	private void 画塔(Canvas canvas, Tower t, Enemy 形象) {
		// A transformed tower replaces its level sprite with the transformed drawing.
		Enemy 变身 = list_塔变身.get(list_塔.indexOf(t));
		if (变身 != null) {
			变身.spr.paint(canvas, t.塔_x, t.塔_y);
			变身精灵1.paint(canvas, t.塔_x - 20, t.塔_y - 24);
			t.变身精灵2.paint(canvas, t.塔_x + 20, t.塔_y - 24);
		} else {
			形象.spritex[t.塔_等级].paint(canvas, t.塔_x, t.塔_y);
		}
		if (t.塔_buff) {
			Render.drawRect(canvas, t.塔_x - 26, t.塔_y - 26, 52, 52, 0xffffc000);
		}
		if (t.塔动作计时器 > 0) {
			(t.塔_判断开关 ? t.建筑效果 : t.升级效果).paint(canvas, t.塔_x, t.塔_y - 12);
		}
		if (t.塔_开炮开关) {
			if (t.开炮效果 != null) {
				t.开炮效果.paint(canvas);
			}
			if (形象.喷火 != null) {
				(变身 != null ? 变身.喷火1 : 形象.喷火).paint(canvas, 形象.喷火_x, 形象.喷火_y);
			}
		}
		// The arrow shows whenever the next level is affordable.
		if (t.塔_等级 < 2 && 金钱 >= Data.升级金钱[t.塔_ID][t.塔_等级 + 1]) {
			t.可升级.paint(canvas, t.塔_x + 20, t.塔_y - 20);
		}
	}

	private void 画敌兵(Canvas canvas, Enemy e) {
		// Facing 1 is drawn mirrored.
		e.spr.setTransform(e.敌兵_左右 == 1 ? Render.TRANSFORM_MIRROR : Render.TRANSFORM_NONE);
		e.spr.paint(canvas);
		血条(canvas, e, e.敌兵_Y - 28);
		if (e.敌兵_被黏住了) {
			e.黏住.paint(canvas, e.敌兵_X - 12, e.敌兵_Y - 36);
		}
		if (e.敌兵_冰冻_减速) {
			e.冰冻_减速.paint(canvas, e.敌兵_X + 4, e.敌兵_Y - 36);
		}
		if (e.敌兵_冰冻_冻住) {
			e.冰冻_冻住.paint(canvas, e.敌兵_X, e.敌兵_Y);
		}
		if (e.敌兵_嘲讽) {
			Render.drawRect(canvas, e.敌兵_X - 24, e.敌兵_Y - 24, 48, 48, 0xffff0000);
		}
	}

	private static void 血条(Canvas canvas, Enemy e, int y) {
		Render.drawFill(canvas, e.敌兵_X - 20, y, 40, 5, 0xff600000);
		// The width is proportional: 115 of 230 gives 20 pixels; negative energy is drawn as 0.
		Render.drawFill(canvas, e.敌兵_X - 20, y, 40 * Math.max(0, e.敌兵_血量) / e.敌兵_总血量, 5, 0xff30ff30);
	}

	private void 画状态栏(Canvas canvas) {
		Render.drawFill(canvas, 0, 0, MyCanvas.WIDTH_GAME, 栏高, 0xff202830);
		Render.drawString(canvas, "金钱 " + 金钱, 8, 38, 颜色_选中, Render.LEFT | Render.BOTTOM);
		Render.drawString(canvas, "能量 " + 大本营.敌兵_血量 + "/" + 基地上限, 110, 38, 0xff80c0ff, Render.LEFT | Render.BOTTOM);
		Render.drawString(canvas, "波数 " + 波数 + "/" + 总波数(当前关卡), 210, 38, 颜色_文字, Render.LEFT | Render.BOTTOM);
		int[] 数量 = 道具数量();
		for (int k = 0; k < 6; k++) {
			int[] r = 道具按钮(k);
			Render.drawFillRoundRect(canvas, r[0], r[1], r[2], r[3], 8, 8, 数量[k] > 0 ? 0xff5a3c8c : 颜色_禁用);
			// Each button shows the first two characters of its item's name.
			Render.drawString(canvas, 道具名[k].substring(0, 2), r[0] + 29, r[1] + 22, 颜色_文字, Render.HCENTER | Render.BOTTOM);
			Render.drawString(canvas, 数量[k] > 0 ? "x" + 数量[k] : "购买", r[0] + 29, r[1] + 42, 颜色_选中,
					Render.HCENTER | Render.BOTTOM);
		}
		按钮(canvas, "暂停", 按钮_暂停, 颜色_按钮);
		按钮(canvas, MyCanvas.MAX_FPS == 40 ? "x2" : "x1", 按钮_加速, MyCanvas.MAX_FPS == 40 ? 颜色_选中 : 颜色_按钮);
	}

	public void paintUpdate(Canvas canvas) {
		// The whole buffer is cleared each frame before the state's screen.
		Render.drawFill(canvas, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 颜色_背景);
		switch (Game.state) {
		case Game.STATE_COVER:
			for (Cloud c : list_白云) {
				Render.drawImage(canvas, c._type == 1 ? 白云1 : 白云2, c.x, c.y, Render.LEFT | Render.TOP);
			}
			标题(canvas, "塔 防");
			菜单(canvas, game.strCover, 150);
			break;
		case Game.STATE_MENU:
			标题(canvas, "暂 停");
			菜单(canvas, game.strMenu, 160);
			break;
		case Game.STATE_OPTIONS:
			标题(canvas, "游戏设置");
			按钮(canvas, game.strOptions + "：" + (MyOption.isMusicOn ? "开" : "关"), 菜单项(0, 220), 颜色_选中);
			按钮(canvas, "返回", 按钮_返回, 颜色_按钮);
			break;
		case Game.STATE_HELP:
		case Game.STATE_ABOUT:
			标题(canvas, Game.state == Game.STATE_HELP ? "游戏帮助" : "游戏关于");
			if (game.strText != null) {
				for (int i = 0; i < game.strText[0].length; i++) {
					Render.drawString(canvas, game.strText[0][i], game.textDrawX, game.textDrawY + i * 22, 颜色_文字,
							Render.LEFT | Render.TOP);
				}
			}
			按钮(canvas, "返回", 按钮_返回, 颜色_按钮);
			break;
		case Game.选小关:
			画选小关(canvas);
			break;
		case Game.STATE_STANDARD:
			画关卡(canvas);
			break;
		}
		// The fade is drawn last, over the whole screen.
		if (渐显 > 0) {
			Render.drawArgbFill(canvas, 渐显, 0, 0, 0);
			渐显 = Math.max(0, 渐显 - 40);
		}
	}

	private void 画选小关(Canvas canvas) {
		标题(canvas, "选择关卡");
		for (Xuanxiaoguan g : list_关卡) {
			int i = g.关卡数, x = g.图片X + Xuanxiaoguan.图片位移X, y = g.图片Y;
			boolean 开 = game.小关卡[i];
			Render.drawImage(canvas, 开 ? g.图片 : 关卡锁图, x, y, Render.LEFT | Render.TOP);
			Render.drawString(canvas, 开 ? "" + (i + 1) : (i + 1) + " 锁", x + 关卡W / 2, y + 关卡W / 2 + 6, 颜色_文字,
					Render.HCENTER | Render.BOTTOM);
			for (int k = 0; k < 3; k++) {
				// Three boxes per level, filled up to the level's best stars.
				Render.drawFill(canvas, x + 8 + k * 24, y + 关卡W + 6, 16, 16, k < game.星星个数[i] ? 0xffffe000 : 0xff404040);
			}
			if (game.小关卡奖杯[i]) {
				Render.drawImage(canvas, 奖杯图, x + 关卡W - 10, y - 10, Render.LEFT | Render.TOP);
			}
		}
		String s = "道具";
		int[] 数量 = 道具数量();
		for (int k = 0; k < 6; k++) {
			s += "  " + 道具名[k] + " " + 数量[k];
		}
		Render.drawString(canvas, s + "   连续签到 " + game.奖励领取天数 + " 天", MyCanvas.WIDTH_GAME / 2, 430, 颜色_文字,
				Render.HCENTER | Render.BOTTOM);
		按钮(canvas, "返回", 按钮_返回, 颜色_按钮);
		按钮(canvas, "大礼包", 按钮_大礼包, 颜色_选中);
		按钮(canvas, "生命增长", 按钮_生命增长, game.二倍血量 ? 颜色_禁用 : 颜色_按钮);
		按钮(canvas, "直升2级", 按钮_直升2级, game.超级芯片 ? 颜色_禁用 : 颜色_按钮);
		if (奖励显示 > 0) {
			Render.drawFillRoundRect(canvas, 216, 200, 400, 100, 12, 12, 颜色_面板);
			Render.drawString(canvas, "每日奖励：第 " + game.奖励领取天数 + " 天", 416, 240, 颜色_选中, Render.HCENTER | Render.BOTTOM);
			Render.drawString(canvas, "六种道具各 +1", 416, 276, 颜色_文字, Render.HCENTER | Render.BOTTOM);
		}
	}

	/** The six item counts, in the order of 道具名. */
	int[] 道具数量() {
		// A fresh array each call, read in the order of 道具名.
		return new int[] { game.商品魔棒, game.商品全屏杀, game.商品随机建塔, game.商品金币, game.商品升满级, game.商品加血 };
	}

	private void 标题(Canvas canvas, String s) {
		标题(canvas, s, 56);
	}

	private void 标题(Canvas canvas, String s, int y) {
		// Set to 36 for the title, then back to 16.
		MyCanvas.paint.setTextSize(36);
		Render.drawString(canvas, s, MyCanvas.WIDTH_GAME / 2, y, 颜色_选中, Render.HCENTER | Render.TOP);
		MyCanvas.paint.setTextSize(16);
	}

	private void 菜单(Canvas canvas, String[] items, int top) {
		for (int i = 0; i < items.length; i++) {
			按钮(canvas, items[i], 菜单项(i, top), i == game.menuIndex ? 颜色_选中 : 颜色_按钮);
		}
	}

	/** A drawn button: a filled rounded rectangle with its word centred on it. */
	static void 按钮(Canvas canvas, String s, int[] r, int color) {
		Render.drawFillRoundRect(canvas, r[0], r[1], r[2], r[3], 10, 10, color);
		// Black text on the highlight colour, white on the others; +6 roughly centres the
		// bottom-anchored text.
		Render.drawString(canvas, s, r[0] + r[2] / 2, r[1] + r[3] / 2 + 6, color == 颜色_选中 ? 0xff000000 : 颜色_文字,
				Render.HCENTER | Render.BOTTOM);
	}
}
