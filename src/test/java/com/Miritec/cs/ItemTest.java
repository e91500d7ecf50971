/*
 * Drives each of the six shop items and tower evolution through taps on a running level, then
 * checks the game's counters, the saved preferences and the damage numbers. start() gives every
 * test the same board with the countdown held, so no wave interferes, and item(k) presses the k-th
 * item button. When a count is zero, the tap opens a pay dialog instead. dialog() answers it, and
 * SFCommonSDKInterface.answerPaid decides whether the answer counts as paid.
 */
package com.Miritec.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.junit.Test;

public class ItemTest extends GameTest {

	/** Level 1 with one of each item, the countdown held and a 三炮 on cell 56 (x 288, y 352). */
	Tower start() {
		play(0);
		view.倒计时 = 1000;
		// The level starts with no towers, so the one just built is at index 0 of list_塔.
		view.建塔(Tower.三炮, 56);
		return view.list_塔.get(0);
	}

	void item(int k) {
		// The tap lands 20 px right of and below the first two values of the button's rectangle,
		// inside the button.
		int[] r = MyView.道具按钮(k);
		tap(r[0] + 20, r[1] + 20);
	}

	int saved(String key) {
		// A missing key gives -1, so a count that was never saved fails any check against 0 or
		// more.
		return savedProgress().getInt(key, -1);
	}

	@Test
	public void theWandTransformsTheChosenTowerForAWhile() {
		Tower t = start();
		item(0); // no tower chosen: nothing spent
		assertEquals(1, game.商品魔棒);
		// Choosing the tower first, because the wand acts only on a chosen tower.
		tap(288, 352);
		item(0);
		assertTrue(t.变身效果开启);
		assertNotNull(view.list_塔变身.get(0).spr);
		assertEquals(0, game.商品魔棒);
		assertEquals(0, saved("商品魔棒"));
		Enemy e = enemy(288 + 50, 352);
		// While the tower is transformed, a plain bullet of tower kind 0, level 0, hits for its
		// attack times 变身倍数.
		view.命中(new Bullet(0, 0, 0, e.敌兵_ID, false), e);
		assertEquals(e.敌兵_总血量 - Data.攻击力[0][0] * MyView.变身倍数, e.敌兵_血量);
		// With one tick left, the next attack ends the transformation and empties its slot in
		// list_塔变身.
		t.变身计时器 = 1;
		view.塔攻击(t, view.list_塔形象.get(0));
		assertFalse(t.变身效果开启);
		assertNull(view.list_塔变身.get(0));
	}

	@Test
	public void theScreenKillHurtsEveryEnemy() {
		start();
		Enemy a = enemy(100, 200), b = enemy(700, 450);
		// b gets 1000 energy so it outlives the blast, while a dies at its default energy and
		// leaves the list.
		b.敌兵_血量 = b.敌兵_总血量 = 1000;
		item(1);
		assertFalse(view.list_敌兵.contains(a));
		assertEquals(1000 - MyView.全屏杀伤害, b.敌兵_血量);
		assertEquals(0, game.商品全屏杀);
	}

	@Test
	public void theRandomTowerStandsOnAFreeCell() {
		start();
		item(2);
		assertEquals(2, view.list_塔.size());
		Tower t = view.list_塔.get(1);
		assertTrue(t.塔_ID == 0 || t.塔_ID == 1);
		assertEquals(1, view.地图[t.塔_位置].塔ID);
		assertFalse(view.在路线上(t.塔_位置));
		assertNull(view.建筑占据(t.塔_位置));
		assertEquals(0, game.商品随机建塔);
	}

	@Test
	public void coinsFallAndPayWhenTappedBeforeTheyGo() {
		start();
		item(3);
		assertEquals(6, view.list_掉落.size());
		Gold g = view.list_掉落.get(5);
		int y = g.Y;
		frames(30);
		// Each frame moves a coin by the integer part of 移动Y; for example, 移动Y 2.5 gives y + 60
		// after 30 frames.
		assertEquals(y + 30 * (int) g.移动Y, g.Y);
		tap(g.X, g.Y);
		// The level starts with 400 coins, so the tap adds exactly one 大 coin's value.
		assertEquals(400 + MyView.金币价值[Gold.大], view.金钱);
		assertEquals(5, view.list_掉落.size());
		// The five untouched coins vanish by themselves after 掉落帧 frames.
		frames(MyView.掉落帧);
		assertTrue(view.list_掉落.isEmpty());
	}

	@Test
	public void fullLevelRaisesTheChosenTowerToLevelTwo() {
		Tower t = start();
		tap(288, 352);
		item(4);
		assertEquals(2, t.塔_等级);
		assertEquals(0, game.商品升满级);
	}

	@Test
	public void thePotionGivesTheEnergyBackUpToTheCap() {
		start();
		item(5); // full: nothing spent
		assertEquals(1, game.商品加血);
		// Dropping the energy to 3 makes the potion usable, and it refills to the cap of 10.
		view.大本营.敌兵_血量 = 3;
		item(5);
		assertEquals(10, view.大本营.敌兵_血量);
		assertEquals(0, game.商品加血);
	}

	@Test
	public void aDropFromSceneryIsCollectedAsItsItem() {
		start();
		Enemy well = view.list_建筑.get(0);
		assertTrue(well.含有礼物);
		view.伤害(well, well.敌兵_总血量);
		Gold g = view.list_掉落.get(0);
		// The counts are compared as a total because the test does not check which of the six
		// items the well gives.
		int before = sum(view.道具数量());
		tap(g.X, g.Y);
		assertTrue(view.list_掉落.isEmpty());
		assertEquals(before + 1, sum(view.道具数量()));
		assertEquals(before + 1, saved("商品魔棒") + saved("商品全屏杀") + saved("商品随机建塔") + saved("商品金币")
				+ saved("商品升满级") + saved("商品加血"));
	}

	static int sum(int[] counts) {
		int sum = 0;
		for (int c : counts) {
			sum += c;
		}
		return sum;
	}

	@Test
	public void anItemWithNoneLeftIsOfferedAndTheLevelWaitsForTheAnswer() {
		start();
		int[] pays = { _Project.PAY_ZSXZ, _Project.PAY_DDZY, _Project.PAY_ZSEC, _Project.PAY_TJJB, _Project.PAY_FYJH,
				_Project.PAY_NLHF };
		int[] adds = { 2, 10, 3, 5, 1, 6 };
		// With all six counts empty, each item button opens its pay offer instead of being used.
		game.商品魔棒 = game.商品全屏杀 = game.商品随机建塔 = game.商品金币 = game.商品升满级 = game.商品加血 = 0;
		for (int k = 0; k < 6; k++) {
			item(k);
			assertEquals(pays[k], _Project.payIndex);
			assertTrue(view.购买暂停);
			int countdown = view.倒计时;
			frames(3);
			// While 购买暂停 holds, the countdown does not move across frames.
			assertEquals(countdown, view.倒计时);
			dialog(DialogInterface.BUTTON_POSITIVE); // unpaid
			assertFalse(view.购买暂停);
			assertEquals(0, view.道具数量()[k]);
		}
		// From here the pay answer reports success, so confirming adds the pack size in adds[k] to
		// the empty count.
		SFCommonSDKInterface.answerPaid(true);
		for (int k = 0; k < 6; k++) {
			item(k);
			dialog(DialogInterface.BUTTON_POSITIVE);
			assertFalse(view.购买暂停);
			assertEquals(adds[k], view.道具数量()[k]);
		}
		assertEquals(6, saved("商品加血"));
	}

	@Test
	public void evolvingNeedsTheSpiritAndCarriesThirtyPercentOnItsBullets() {
		Tower t = start();
		tap(288, 352);
		// Without 召唤灵力, the evolve button opens the PAY_JHZS offer; left unpaid, the tower stays
		// unevolved.
		tap(view.进化按钮(t)[0] + 10, view.进化按钮(t)[1] + 10);
		assertEquals(_Project.PAY_JHZS, _Project.payIndex);
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(t.塔_buff);
		SFCommonSDKInterface.answerPaid(true);
		tap(288, 352);
		tap(view.进化按钮(t)[0] + 10, view.进化按钮(t)[1] + 10);
		dialog(DialogInterface.BUTTON_POSITIVE);
		// A paid offer sets and saves 召唤灵力, so the third press evolves the tower without an offer.
		assertTrue(game.召唤灵力);
		assertTrue(savedProgress().getBoolean("召唤灵力", false));
		tap(288, 352);
		tap(view.进化按钮(t)[0] + 10, view.进化按钮(t)[1] + 10);
		assertTrue(t.塔_buff);
		Enemy e = enemy(288 + 50, 352);
		t.塔_计时器 = 0;
		view.塔攻击(t, view.list_塔形象.get(0));
		Bullet b = view.list_子弹.get(0);
		assertTrue(b.塔buff);
		view.命中(b, e);
		// The arithmetic is integer, so the bonus rounds down: an attack of 25 gives 25 * 13 / 10
		// = 32.
		assertEquals(e.敌兵_总血量 - Data.攻击力[0][0] * 13 / 10, e.敌兵_血量);
	}

	@Test
	public void evolvingWithAnotherOfItsKindOffersToEvolveThemAll() {
		Tower t = start();
		game.召唤灵力 = true;
		view.建塔(Tower.三炮, 59);
		Tower other = view.list_塔.get(1);
		tap(288, 352);
		tap(view.进化按钮(t)[0] + 10, view.进化按钮(t)[1] + 10);
		assertEquals(_Project.PAY_SAME, _Project.payIndex);
		// A second 三炮 on cell 59 makes 是否有重复 1, so the offer is PAY_SAME.
		assertEquals(1, view.是否有重复);
		// Declining evolves only the chosen tower and resets 是否有重复.
		dialog(DialogInterface.BUTTON_NEGATIVE);
		frames(1);
		assertTrue(t.塔_buff);
		assertFalse(other.塔_buff);
		assertEquals(0, view.是否有重复);
		view.建塔(Tower.三炮, 46);
		SFCommonSDKInterface.answerPaid(true);
		tap(MyView.格X(59), MyView.格Y(59));
		tap(view.进化按钮(other)[0] + 10, view.进化按钮(other)[1] + 10);
		// Once paid, confirming sets 多多益善 and also evolves the third 三炮, built on cell 46.
		dialog(DialogInterface.BUTTON_POSITIVE);
		frames(1);
		assertTrue(game.多多益善);
		assertTrue(view.list_塔.get(2).塔_buff);
		tap(MyView.格X(46), MyView.格Y(46)); // all evolved: no button
		// Every 三炮 is now evolved, so selecting one leaves 重复塔种类 at -1.
		assertEquals(-1, view.重复塔种类);
	}
}
