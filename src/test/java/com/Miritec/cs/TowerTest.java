package com.Miritec.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TowerTest extends GameTest {

	/** A level-0 enemy of kind 0 standing at x, y, with energy to spare. */
	@Override
	Enemy enemy(int x, int y) {
		Enemy e = super.enemy(x, y);
		// Both are set to 10000, so no test hit kills the enemy and damage reads as 10000 minus
		// the hits.
		e.敌兵_血量 = e.敌兵_总血量 = 10000;
		return e;
	}

	/** Level 1 with a tower of kind id on cell 56 (x 288, y 352), the countdown held. */
	Tower tower(int id) {
		play(0);
		view.倒计时 = 1000;
		view.建塔(id, 56);
		return view.list_塔.get(0);
	}

	/** Runs frames until the bullets in the air are gone. */
	void land() {
		// The loop is capped at 100 rounds, so a bullet that never lands cannot hang the test.
		for (int i = 0; i < 100 && !view.list_子弹.isEmpty(); i++) {
			// The loop walks a copy, since 子弹飞行 may take bullets out of list_子弹 while it runs.
			new java.util.ArrayList<Bullet>(view.list_子弹).forEach(view::子弹飞行);
		}
	}

	void fire(Tower t) {
		// A zero timer makes the tower fire on this call instead of waiting out its rate.
		t.塔_计时器 = 0;
		view.塔攻击(t, view.list_塔形象.get(0));
		land();
	}

	@Test
	public void aFreeCellOffersTheLevelsTowersAndBuildingSpendsTheirPrice() {
		tap(400, 170);
		frames(1);
		tap(100, 170);
		assertEquals(Data.新塔[0].length, view.新卡片.length);
		frames(5);
		// The countdown has not moved after 5 frames.
		assertEquals(MyView.倒计时帧, view.倒计时); // held while the new cards show
		tap(400, 300);
		assertNull(view.新卡片);
		tap(MyView.格X(66), MyView.格Y(66)); // route
		assertNull(view.选中空地);
		tap(MyView.格X(1), MyView.格Y(1)); // scenery
		assertNull(view.选中空地);
		tap(MyView.格X(59), MyView.格Y(59));
		assertEquals(59, view.选中空地.可用位置);
		assertEquals(2, view.list_建塔菜单.size());
		Interface m = view.list_建塔菜单.get(1);
		assertEquals(Data.升级金钱[1][0], m.价格);
		tap(m.x + 32, m.y + 32);
		// Starting money 400 minus the price of 120 leaves 280.
		assertEquals(400 - 120, view.金钱);
		Tower t = view.list_塔.get(0);
		assertEquals(Tower.细菌, t.塔_ID);
		assertEquals(0, t.塔_等级);
		// The cell holds the index of its tower in list_塔.
		assertEquals(0, view.地图[59].塔ID);
		assertFalse(view.空地(59));
		assertTrue(game.手判断);
		assertTrue(savedProgress().getBoolean("手判断", false));
	}

	@Test
	public void aPriceBeyondTheMoneyIsRefused() {
		play(0);
		// 99 is below the first item's price, so nothing is built and no money is taken.
		view.金钱 = 99;
		tap(MyView.格X(59), MyView.格Y(59));
		Interface m = view.list_建塔菜单.get(0);
		tap(m.x + 32, m.y + 32);
		assertTrue(view.list_塔.isEmpty());
		assertEquals(99, view.金钱);
	}

	@Test
	public void theSuperChipBuildsAtLevelOne() {
		game.超级芯片 = true;
		// With the chip, a new tower starts at level 1 instead of 0.
		assertEquals(1, tower(Tower.三炮).塔_等级);
	}

	@Test
	public void aLevelThatGivesTowersShowsThemAndItsNewCards() {
		tap(400, 170);
		frames(1);
		game.小关卡[1] = true;
		tap(228, 170);
		assertEquals(1, view.list_塔.size());
		assertEquals(Tower.齿轮, view.list_塔.get(0).塔_ID);
		assertEquals(36, view.list_塔.get(0).塔_位置);
		assertEquals(Tower.齿轮, view.新卡片[0]);
	}

	@Test
	public void aTappedTowerOffersItsUpgradeUpToLevelTwo() {
		Tower t = tower(Tower.三炮);
		view.金钱 = 1000;
		tap(288, 352);
		assertEquals(0, view.选中塔);
		int[] r = view.升级按钮(t);
		tap(r[0] + 10, r[1] + 10);
		assertEquals(1, t.塔_等级);
		assertEquals(1000 - Data.升级金钱[0][1], view.金钱);
		tap(288, 352);
		tap(r[0] + 10, r[1] + 10);
		// A third try at level 2 changes nothing. Only levels 1 and 2 are charged.
		tap(288, 352);
		tap(r[0] + 10, r[1] + 10);
		assertEquals(2, t.塔_等级);
		assertEquals(1000 - Data.升级金钱[0][1] - Data.升级金钱[0][2], view.金钱);
	}

	@Test
	public void aTowerFiresInRangeAtItsRateAndThePriorityTargetFirst() {
		Tower t = tower(Tower.三炮);
		// The enemy at 97 px is out of range and the one at 90 px is in, so the range lies between
		// them.
		Enemy far = enemy(288 + 97, 352);
		view.塔攻击(t, view.list_塔形象.get(0));
		assertTrue(view.list_子弹.isEmpty());
		Enemy near = enemy(288 + 90, 352);
		view.塔攻击(t, view.list_塔形象.get(0));
		assertEquals(1, view.list_子弹.size());
		assertEquals(near.敌兵_ID, view.list_子弹.get(0).敌兵ID);
		// After a shot, the next 攻击频率[0][0] - 1 calls fire nothing. The call after them fires
		// again.
		for (int i = 1; i < Data.攻击频率[0][0]; i++) {
			view.塔攻击(t, view.list_塔形象.get(0));
		}
		assertEquals(1, view.list_子弹.size());
		view.塔攻击(t, view.list_塔形象.get(0));
		assertEquals(2, view.list_子弹.size());
		land();
		assertEquals(10000 - 2 * Data.攻击力[0][0], near.敌兵_血量);
		Enemy second = enemy(288 + 60, 352);
		// With 嘲讽 set, the shot goes to second, not near.
		second.敌兵_嘲讽 = true;
		fire(t);
		assertEquals(10000 - Data.攻击力[0][0], second.敌兵_血量);
		Enemy well = view.建筑占据(57); // one cell beside the tower
		// The priority building is hit once taunting is off. far was out of range throughout and
		// keeps its full energy.
		view.优先建筑ID = well.敌兵_ID;
		second.敌兵_嘲讽 = false;
		fire(t);
		assertEquals(well.敌兵_总血量 - Data.攻击力[0][0], well.敌兵_血量);
		assertEquals(far.敌兵_总血量, far.敌兵_血量);
	}

	@Test
	public void stickingSlowingAndFreezingHoldTheEnemyBack() {
		Tower t = tower(Tower.细菌);
		Enemy e = enemy(288 + 50, 352);
		fire(t);
		assertTrue(e.敌兵_被黏住了);
		Bullet b = new Bullet(Bullet.子弹_雪花, 0, 0, e.敌兵_ID, false);
		view.命中(b, e);
		assertTrue(e.敌兵_冰冻_减速);
		e.目标_X = e.敌兵_X + 100;
		e.目标_Y = e.敌兵_Y;
		int x = e.敌兵_X;
		view.走(e);
		// A slowed enemy moves 1 px a step.
		assertEquals(x + 1, e.敌兵_X);
		view.命中(new Bullet(Bullet.子弹_冰菇, 0, 0, e.敌兵_ID, false), e);
		view.走(e);
		// A frozen enemy does not move at all.
		assertEquals(x + 1, e.敌兵_X);
		// After 60 steps, every effect has worn off.
		for (int i = 0; i < 60; i++) {
			view.走(e);
		}
		assertFalse(e.敌兵_冰冻_冻住 || e.敌兵_冰冻_减速 || e.敌兵_被黏住了);
	}

	@Test
	public void fireBurnsEveryTenFrames() {
		Tower t = tower(Tower.火菇);
		Enemy e = enemy(288 + 50, 352);
		fire(t);
		assertTrue(e.敌兵_灼烧);
		int hp = e.敌兵_血量;
		// At speed 0 the enemy stays put, and 10 steps take exactly one burn.
		e.敌兵_速度 = 0;
		for (int i = 0; i < 10; i++) {
			view.走(e);
		}
		assertEquals(hp - Data.火蘑菇灼烧掉血[0], e.敌兵_血量);
		// The flame is drawn halfway between the tower at x 288 and the enemy.
		assertEquals((288 + e.敌兵_X) / 2, view.list_塔形象.get(0).喷火_x);
	}

	@Test
	public void heartArrowsLooseTheirLoadAtTheEnemiesInRange() {
		Tower t = tower(Tower.心小箭);
		t.塔_等级 = 2;
		Enemy a = enemy(288 + 50, 352), b = enemy(288 - 50, 352);
		t.塔_计时器 = 0;
		view.塔攻击(t, view.list_塔形象.get(0));
		assertEquals(Data.心小箭加载弹药[2], view.list_子弹.size());
		land();
		int hit = Data.攻击力[7][2];
		// The level-2 load splits as three hits on a and two on b.
		assertEquals(3 * hit + 2 * hit, 20000 - a.敌兵_血量 - b.敌兵_血量);
	}

	@Test
	public void windAndSaucersFlyThroughEveryEnemyInTheirLine() {
		Tower t = tower(Tower.大黄风);
		Enemy a = enemy(288 + 40, 352), b = enemy(288 + 100, 352), off = enemy(288 + 100, 352 + 60);
		fire(t);
		assertEquals(10000 - Data.攻击力[2][0], a.敌兵_血量);
		assertEquals(10000 - Data.攻击力[2][0], b.敌兵_血量);
		// off lies 60 px below the line and is missed.
		assertEquals(10000, off.敌兵_血量);
	}

	@Test
	public void theGreatFlowerHitsAllInRange() {
		Tower t = tower(Tower.大王花);
		// b, 100 px above, is in range. out, at 200 px, is not.
		Enemy a = enemy(288 + 40, 352), b = enemy(288, 352 - 100), out = enemy(288 + 200, 352);
		fire(t);
		assertEquals(10000 - Data.攻击力[5][0], a.敌兵_血量);
		assertEquals(10000 - Data.攻击力[5][0], b.敌兵_血量);
		assertEquals(10000, out.敌兵_血量);
		assertEquals(2, t.list_target.size());
	}

	@Test
	public void theRocketLeavesUpwardsAndSteersToItsTarget() {
		Tower t = tower(Tower.花火);
		Enemy a = enemy(288 + 100, 352);
		t.塔_计时器 = 0;
		view.塔攻击(t, view.list_塔形象.get(0));
		Bullet b = view.list_子弹.get(0);
		view.子弹飞行(b);
		// After one step the rocket is above 352, although its target is level with the tower.
		assertTrue(b.y < 352);
		land();
		assertEquals(10000 - Data.攻击力[6][0], a.敌兵_血量);
	}

	@Test
	public void aKilledEnemyPaysWithAPopUpAndLeavesItsDeathEffect() {
		Tower t = tower(Tower.电蘑菇);
		Enemy e = enemy(288 + 40, 352);
		e.敌兵_血量 = 1;
		fire(t);
		assertFalse(view.list_敌兵.contains(e));
		// The enemy's reward is added to the starting 400.
		assertEquals(400 + e.敌兵_金币, view.金钱);
		assertEquals(1, view.list_死亡.size());
		assertEquals(e.敌兵_ID, view.list_死亡金币.get(0).ID);
	}
}
