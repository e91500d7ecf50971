/*
 * Checks one level's rules end to end on the board GameTest builds: the starting state, scenery
 * that blocks cells, enemy movement, the base's energy, winning and losing, stars, taps on
 * targets, and the menu buttons. Two tests stand apart: one checks only the route data, and one
 * checks Render's drawing helpers on bitmaps of their own.
 */
package com.Miritec.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.android.engine.tools.Render;

import org.junit.Test;

public class LevelTest extends GameTest {

	@Test
	public void aLevelStartsWithItsMoneyBaseSceneryAndMusic() {
		play(0);
		assertEquals(400, view.金钱);
		assertEquals(10, view.大本营.敌兵_血量);
		assertEquals(MyView.格X(24), view.大本营.敌兵_X);
		assertEquals(21, view.list_建筑.size());
		assertEquals(MyOption.VOICE_MUSIC_STAGE1, Game.mo.musicType);
		assertTrue(Game.mo.playerMusic.isPlaying());
		// One frame past 倒计时帧, the countdown is over and the first of the wave's four enemies is
		// out; the next one comes 敌兵间隔 frames later.
		frames(MyView.倒计时帧 + 1);
		assertEquals(1, view.波数);
		assertEquals(1, view.list_敌兵.size());
		assertEquals(4, Data.当前波有多少敌兵);
		frames(game.敌兵间隔);
		assertEquals(2, Data.屏幕上有多少敌兵);
	}

	@Test
	public void sceneryCoversItsCellsUntilDestroyedAndThenPays() {
		play(0);
		Enemy house = view.建筑占据(36); // code 50: two by two from cell 36
		// On the 13-cell-wide board, cell 50 is 36 plus one row and one column, so both belong to
		// the same building.
		assertSame(house, view.建筑占据(50));
		assertFalse(view.空地(37));
		assertFalse(view.空地(66)); // on the route
		assertTrue(view.空地(14));
		// Destroying the house with its full energy frees its cells, pays 建筑给予金钱[0] and adds one
		// entry to list_死亡金币.
		view.伤害(house, house.敌兵_总血量);
		assertNull(view.建筑占据(50));
		assertTrue(view.空地(37));
		assertEquals(400 + Data.建筑给予金钱[0], view.金钱);
		assertEquals(1, view.list_死亡金币.size());
	}

	@Test
	public void enemiesFaceTheWayTheirTurnCellSays() {
		play(1); // route 25,24,23,22 (left), then 22 turns them right
		frames(MyView.倒计时帧 + 1);
		Enemy e = view.list_敌兵.get(0);
		assertEquals(1, e.敌兵_左右);
		// 走 moves the enemy one step at a time; at route index 3 it stands on cell 22, whose turn
		// sets 敌兵_左右 to 2.
		while (e.当前位置 < 3) {
			view.走(e);
		}
		assertEquals(2, e.敌兵_左右);
	}

	@Test
	public void anEnemyAtTheBaseCostsItsAttackAndTheLevelIsLostAtNone() {
		play(0);
		frames(MyView.倒计时帧 + 1);
		Enemy e = view.list_敌兵.get(0);
		// Walking until the enemy leaves the list brings it to the base, which loses the enemy's
		// 敌兵_攻击.
		while (view.list_敌兵.contains(e)) {
			view.走(e);
		}
		assertEquals(10 - e.敌兵_攻击, view.大本营.敌兵_血量);
		view.大本营.敌兵_血量 = 0;
		// At zero energy, one frame sets 结束 to 2, and the next level stays locked both in memory
		// and in the preferences.
		frames(1);
		assertEquals(2, view.结束);
		assertFalse(game.小关卡[1]);
		assertFalse(savedProgress().getBoolean("小关卡1", false));
		tap(416, 274); // 重新开始
		assertEquals(0, view.结束);
		// Restarting gives back the full 10 energy.
		assertEquals(10, view.大本营.敌兵_血量);
	}

	@Test
	public void winningGivesStarsByEnergyKeptAtTheirBestAndOpensTheNextLevel() {
		play(0);
		view.大本营.敌兵_血量 = 5;
		// Keeping 5 of 10 energy earns 2 stars, and the win unlocks and saves the next level.
		lastWaveCleared();
		assertEquals(1, view.结束);
		assertEquals(2, game.星星个数[0]);
		assertTrue(game.小关卡[1]);
		assertFalse(game.小关卡奖杯[0]);
		assertTrue(savedProgress().getBoolean("小关卡1", false));
		tap(416, 274); // 下一关
		assertEquals(1, view.当前关卡);
		view.开始关卡(0);
		view.大本营.敌兵_血量 = 4;
		lastWaveCleared();
		// A worse replay with 4 energy earns 1 star, but 星星个数 keeps the best of 2.
		assertEquals(1, view.本关星星);
		assertEquals(2, game.星星个数[0]);
		view.开始关卡(0);
		// With full energy and no scenery left, the best rises to 3 and the trophy is set.
		view.list_建筑.clear();
		lastWaveCleared();
		assertEquals(3, game.星星个数[0]);
		assertTrue(game.小关卡奖杯[0]);
	}

	@Test
	public void theLastLevelWonMarksTheGameCleared() {
		// Index 19 is the last level, so winning it sets 已通关.
		play(19);
		lastWaveCleared();
		assertTrue(game.已通关);
	}

	@Test
	public void lifeGrowthDoublesTheBaseEnergy() {
		game.二倍血量 = true;
		play(0);
		assertEquals(20, view.大本营.敌兵_血量);
	}

	@Test
	public void aTappedEnemyOrSceneryBecomesThePriorityTargetUntilTappedAgain() {
		play(0);
		frames(MyView.倒计时帧 + 1);
		Enemy e = view.list_敌兵.get(0);
		e.敌兵_速度 = 0; // hold the enemy still
		tap(e.敌兵_X, e.敌兵_Y);
		assertTrue(e.敌兵_嘲讽);
		Enemy well = view.建筑占据(1);
		// Tapping the scenery on cell 1 makes it the priority target and takes the taunt off the
		// enemy.
		tap(MyView.格X(1), MyView.格Y(1));
		assertEquals(well.敌兵_ID, view.优先建筑ID);
		assertFalse(e.敌兵_嘲讽);
		tap(MyView.格X(1), MyView.格Y(1));
		assertEquals(0, view.优先建筑ID);
	}

	@Test
	public void pauseAndSpeedButtons() {
		play(0);
		// The speed button switches MAX_FPS between 20 and 40.
		tap(790, 30);
		assertEquals(40, MyCanvas.MAX_FPS);
		tap(790, 30);
		assertEquals(20, MyCanvas.MAX_FPS);
		frames(MyView.倒计时帧 + 5);
		Enemy e = view.list_敌兵.get(0);
		// Pausing opens the menu, and resuming keeps the same enemy objects in play.
		tap(720, 30);
		assertEquals(Game.STATE_MENU, Game.state);
		tap(400, 180); // 继续游戏
		assertEquals(Game.STATE_STANDARD, Game.state);
		assertSame(e, view.list_敌兵.get(0));
	}

	@Test
	public void everyRouteStepsFromCellToNeighbouringCell() {
		for (int[] r : Data.路线) {
			for (int i = 0; i + 1 < r.length; i++) {
				int d = Math.abs(r[i + 1] - r[i]);
				// A step is legal if it moves one row (13 cells) or one cell within the same row:
				// 25 to 24 passes because both are in row 1, while 12 to 13 differs by 1 but
				// crosses from row 0 to row 1.
				assertTrue(r[i] + "->" + r[i + 1], d == 13 || d == 1 && r[i] / 13 == r[i + 1] / 13);
			}
		}
	}

	@Test
	public void numbersAndFramesKeepTheCallersClipAndThePaintsSettings() {
		int[] cells = new int[120 * 10];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = 0xff000000 | i % 120 / 10 * 0x101010; // digit strip: cell k is grey k
		}
		Bitmap strip = Bitmap.createBitmap(cells, 120, 10, Bitmap.Config.ARGB_8888);
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(screen);
		c.clipRect(0, 0, 150, 100);
		// Draws 11 as three 10-px glyphs, centred on x 100, inside a clip narrower than the
		// bitmap.
		Render.drawImageNumber(c, strip, 11, 100, 50, 10, 10, 0, true, Render.HCENTER | Render.VCENTER);
		assertEquals(new Rect(0, 0, 150, 100), c.getClipBounds());
		// Pixel 88 lies in the first glyph, strip cell 10, grey a0; pixel 112 lies in the last
		// glyph, digit 1, grey 10.
		assertEquals(0xffa0a0a0, screen.getPixel(88, 50)); // + centred with the digits: 85..115
		assertEquals(0xff101010, screen.getPixel(112, 50));
		Render.drawImage1(128, c, strip, 0, 0, Render.LEFT | Render.TOP);
		Render.drawImageNumber1(128, c, strip, 5, 0, 0, 10, 10, 0, false, Render.LEFT | Render.TOP);
		Render.drawRect(c, 0, 0, 10, 10, 0xffff0000);
		// After all the helpers, the shared MyCanvas.paint still has text size 16, anti-aliasing,
		// full alpha and fill style.
		assertEquals(16, MyCanvas.paint.getTextSize(), 0);
		assertTrue(MyCanvas.paint.isAntiAlias());
		assertEquals(255, MyCanvas.paint.getAlpha());
		assertEquals(Paint.Style.FILL, MyCanvas.paint.getStyle());
	}
}
