/*
 * Holds the game's shared state: the current, previous and pending screen state, the menu and
 * text-page layout, the shop, unlock and reward fields, the date read at construction and a
 * five-entry high-score table. The owner constructs it, then calls init with the view, which
 * creates the static MyOption and loads the pay record and then the always record into this
 * object. setState depends on that view. doScore depends on the MyOption created by init.
 * createText and releaseText fill and clear the text-page fields.
 */
package com.Miritec.cs;

import com.android.engine.tools.Util;

import java.util.Calendar;

/**
 * Holds the current screen state, menu and text-page data, shop and unlock flags, and the
 * high-score table; setState is the only place that changes the state.
 */
public class Game {

	/**
	 * Starts at STATE_NULL (-1) until the first setState call.
	 */
	public static byte state = -1;
	public static byte stateNext;
	public static byte stateLast;
	public static boolean isLogicOn;

	public final static byte STATE_NULL = -1;
	public final static byte STATE_LOGO = 0;
	public final static byte STATE_CG = 1;
	public final static byte STATE_COVER = 2;
	public final static byte STATE_STANDARD = 3;
	public final static byte STATE_MENU = 8;
	public final static byte STATE_OPTIONS = 9;
	public final static byte STATE_HELP = 10;
	public final static byte STATE_ABOUT = 11;
	public final static byte STATE_LOADING = 12;
	public final static byte STATE_TEACH = 15;
	public final static byte STATE_COPYRIGHT = 16;
	public final static byte STATE_SCORE = 13;

	public final static byte STATE_PAY_MENU = 20;
	public final static byte STATE_PAY_INFO = 21;
	public final static byte STATE_LOADING1 = 23;
	
	public final static byte 选小关 = 22;

	public MyView view;
	public int 产兵计时器;
	public int 敌兵间隔;
	
	public boolean 已通关,已付费;
	public int 记录年,记录月,记录日;
	// 记录关卡是否解锁
	public boolean[] 小关卡 = new boolean[20];
	public boolean[] 小关卡奖杯 = new boolean[20];
	
	public boolean 召唤灵力;
	
	public boolean 超级芯片;
	
	public int 星星个数[] = new int[44];
	
	public boolean 手判断;
	public boolean 多多益善;
	public boolean 二倍血量;
	public int 商品魔棒,商品加血,商品全屏杀,商品随机建塔,商品金币,商品升满级;
	
	public int 当前年,当前月,当前日;
	public int 奖励领取天数; 

	/*****************************************************************************/

	Calendar c = Calendar.getInstance();
	
	/**
	 * Kept in descending order, with index 0 the best score, by doScore's insertion.
	 */
	public int[] scoreArray = new int[5];
	
	/*****************************************************************************/
	
	public int textDrawX, textDrawY;
	public int textDrawAreaX, textDrawAreaY;
	public int textDrawAreaW, textDrawAreaH;
	public byte textPageNumber;
	public int textPageIndex;
	public byte textLineNumber;
	public String[][] strText;

	public byte menuItemNumber;
	public byte menuIndex;
	public byte index;

	public int count;
	
	/*****************************************************************************/
	
	public static final byte TEXT_TYPE_HELP = 1;
	public static final byte TEXT_TYPE_ABOUT = 2;

	public final static byte ACTION_TYPE_MOVEMENT = 0;
	public final static byte ACTION_TYPE_ATTACK = 1;
	public final static byte ACTION_TYPE_BEATEN = 2;
	public final static byte ACTION_TYPE_DEATH = 3;
	public final static byte ACTION_TYPE_NULL = -1;
	
	public static MyOption mo;

	public String[] strCover = { "开始游戏", "游戏设置", "游戏帮助", "游戏关于", "更多精彩", "退出游戏" };
	public String[] strMenu = { "继续游戏", "游戏设置", "游戏帮助", "回主菜单" };
	
	public String strOptions = "音乐";

	
	/**
	 * The 20 unlock flags default to false, so only the first stage starts unlocked.
	 */
	public Game() {
		// 第一关默认解锁
		小关卡[0] = true;
		当前年 = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 gives months 1–12.
		当前月 = c.get(Calendar.MONTH) + 1;
		当前日 = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both types lay out one page in the same area (x 60, y 122, width 118, height 95). Any other
	 * type leaves every text field unchanged.
	 */
	public void createText(byte type) {
		switch (type) {
			case TEXT_TYPE_HELP: {
				textDrawX = 60;
				textDrawY = 122;
				textDrawAreaX = textDrawX;
				textDrawAreaY = textDrawY;
				textDrawAreaW = 118; // 单行显示的英文字符数目调整
				textDrawAreaH = 95; // 单页显示行号调整
				textPageNumber = 1;
				String s = Util.readTextFileUnicode("info/info_help.bmt");
				strText = new String[textPageNumber][];
				// Help text is cut from the file between the "[Control]" and "!!" markers before
				// wrapping. The about text below is wrapped whole.
				strText[0] = Util.getStringSub(MyCanvas.paint,
						Util.readTextFormString(s, "[Control]", "!!", 0),
						textDrawAreaW);
				break;
			}
			case TEXT_TYPE_ABOUT:
				textDrawX = 60;
				textDrawY = 122;
				textDrawAreaX = textDrawX;
				textDrawAreaY = textDrawY;
				textDrawAreaW = 118; // 单行显示的英文字符数目调整
				textDrawAreaH = 95; // 单页显示行号调整
				textPageNumber = 1;
				strText = new String[textPageNumber][];
				strText[0] = Util.getStringSub(MyCanvas.paint,
						Util.readTextFileUnicode("info/info_about.bmt"),
						textDrawAreaW);
				break;
		}
	}

	/**
	 * Insertion from the bottom, which depends on the array already being descending. Example:
	 * {50,40,30,20,10} with valu 35. m=0 replaces 10 with 35. m=1 swaps in 35 for 20, pushing 20
	 * down to the last slot. m=2 does the same with 30. m=3 and m=4 leave 40 and 50 alone, giving
	 * {50,40,35,30,20}. A value not above the last entry, including an equal one, returns without
	 * saving.
	 */
	public void doScore(int valu) {
		int temp;
		
		int m; 
		for (m=0;m<scoreArray.length;m++) {
	 		if (m == 0) 
	 		{
	 			if (valu > scoreArray[scoreArray.length-1-m]) 
	 				scoreArray[scoreArray.length-1-m] = valu;
	 			else return;
	 		} else {
	 			if (valu > scoreArray[scoreArray.length-1-m]) {
	 				temp = scoreArray[scoreArray.length-1-m];
	 				scoreArray[scoreArray.length-1-m] = valu;
	 				scoreArray[scoreArray.length-m] = temp;
	 			}
	 		} 
		}
		// Writes the always record through mo, so init must have run first.
		mo.saveData(MyOption.RMS_DATA_ALWAYS, this);
	}
	
	/**
	 * mo must be created here before doScore or hideNotify use it. The pay record loads before the always record.
	 */
	public void init(MyView gameCanvas) {
		this.view = gameCanvas;
		mo = new MyOption();
		mo.loadData(MyOption.RMS_DATA_PAY, this);
		mo.loadData(MyOption.RMS_DATA_ALWAYS, this);
	}

	/* 文字数据释放 */
	public void releaseText() {
		textDrawX = 0;
		textDrawY = 0;
		textDrawAreaW = 0;
		textDrawAreaH = 0;
		textPageNumber = 0;
		textPageIndex = 0;
		textLineNumber = 0;
		if (strText != null) {
			for (int i = 0; i < strText.length; i++) {
				if (strText[i] != null) {
					for (int j = 0; j < strText[i].length; j++) {
						strText[i][j] = null;
					}
				}
			}
			strText = null;
		}
	}
	

	/**
	 * Remembers the state being left in stateLast and clears stateNext. It resets the menu count,
	 * view offsets, index and 产兵计时器. view must already be set by init, or the offset reset fails
	 * on null.
	 */
	public void setState(byte state) {
		stateLast = Game.state;
		stateNext = STATE_NULL;
		menuItemNumber = 0;
		// The counts match the cover list (6) and the in-game menu list (4). Every other state
		// gets 0 items.
		switch (state) {
			case STATE_COVER: {
				menuItemNumber = 6;
				break;
			}

			case STATE_MENU: {
				menuItemNumber = 4;
				break;
			}
			case STATE_OPTIONS: {
				menuItemNumber = 1;
				break;
			}
		}
		view.xExcursion = 0;
		view.yExcursion = 0;

		index = 0;
		产兵计时器 = 0;
		
		Game.state = state;
		isLogicOn = false;

	}
	
}
