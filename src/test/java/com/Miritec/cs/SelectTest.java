package com.Miritec.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.MotionEvent;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.junit.Test;

public class SelectTest extends GameTest {

	void openSelect() {
		tap(400, 170); // 开始游戏
		frames(1);
		assertEquals(Game.选小关, Game.state);
	}

	boolean saved(String key) {
		return savedProgress().getBoolean(key, false);
	}

	@Test
	public void dragScrollsTheLevelsWithinTheirWidth() {
		openSelect();
		touch(MotionEvent.ACTION_DOWN, 600, 200);
		touch(MotionEvent.ACTION_MOVE, 400, 200);
		touch(MotionEvent.ACTION_UP, 400, 200);
		frames(1);
		// Dragging from 600 to 400 moves the levels by -200, within 2 px.
		assertEquals(-200, Xuanxiaoguan.图片位移X, 2);
		assertEquals(Game.选小关, Game.state);
		touch(MotionEvent.ACTION_DOWN, 800, 200);
		touch(MotionEvent.ACTION_MOVE, 0, 200);
		touch(MotionEvent.ACTION_UP, 0, 200);
		frames(1);
		// An 800 px drag overshoots, so the offset stops at WIDTH_GAME - 关卡内容宽, its leftmost
		// limit.
		assertEquals(MyCanvas.WIDTH_GAME - MyView.关卡内容宽, Xuanxiaoguan.图片位移X);
	}

	@Test
	public void aLockedLevelIsRefusedAndAnOpenOneStarts() {
		openSelect();
		tap(228, 170); // level 2, locked
		frames(1);
		assertEquals(Game.选小关, Game.state);
		// Index 1 is the second level, and 当前关卡 counts from 0 in the same way.
		game.小关卡[1] = true;
		tap(228, 170);
		assertEquals(Game.STATE_STANDARD, Game.state);
		assertEquals(1, view.当前关卡);
	}

	@Test
	public void theGiftPackIsTheNewPlayersFirstAndTheBigOneAfter() {
		openSelect();
		tap(750, 40);
		assertEquals(_Project.PAY_NEW, _Project.payIndex);
		// answerPaid has not been called yet, so the stub answers unpaid and the pack stays the
		// new player's one.
		dialog(DialogInterface.BUTTON_POSITIVE); // unpaid
		frames(1);
		assertEquals(Game.选小关, Game.state);
		assertTrue(activity.isFirst);
		assertEquals(1, game.商品魔棒);
		SFCommonSDKInterface.answerPaid(true);
		tap(750, 40);
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.isFirst);
		assertEquals(2, game.商品加血);
		assertEquals(2, savedProgress().getInt("商品加血", 0));
		tap(750, 40);
		// Once the first pack is bought, the same button offers PAY_DLB instead.
		assertEquals(_Project.PAY_DLB, _Project.payIndex);
		dialog(DialogInterface.BUTTON_NEGATIVE);
		frames(1);
		assertEquals(Game.选小关, Game.state);
		assertEquals(2, game.商品加血);
	}

	@Test
	public void lifeGrowthAndSuperChipAreBoughtOnlyWhenPaid() {
		openSelect();
		tap(570, 470); // 生命增长
		assertEquals(_Project.PAY_SMZZ, _Project.payIndex);
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(game.二倍血量);
		SFCommonSDKInterface.answerPaid(true);
		tap(570, 470);
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.二倍血量);
		assertTrue(saved("二倍血量"));
		tap(740, 470); // 直升2级
		assertEquals(_Project.PAY_ZS2J, _Project.payIndex);
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.超级芯片);
		assertTrue(saved("超级芯片"));
		// payIndex is cleared, so any new offer would set it again. It staying 0 shows nothing is
		// offered.
		_Project.payIndex = 0;
		tap(570, 470); // bought: no longer offered
		assertEquals(0, _Project.payIndex);
	}

	@Test
	public void theDailyRewardComesOnceADayAndCountsDaysInARow() {
		openSelect();
		assertEquals(1, game.奖励领取天数);
		assertEquals(1, game.商品金币);
		tap(60, 470); // back, and in again the same day
		openSelect();
		assertEquals(1, game.商品金币);
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.DAY_OF_MONTH, -1);
		game.记录年 = c.get(java.util.Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match 记录月.
		game.记录月 = c.get(java.util.Calendar.MONTH) + 1;
		game.记录日 = c.get(java.util.Calendar.DAY_OF_MONTH);
		// With yesterday's date and a streak of 4, the next entry continues the streak to 5 and
		// gives one more coin.
		game.奖励领取天数 = 4;
		tap(60, 470);
		openSelect();
		assertEquals(5, game.奖励领取天数);
		assertEquals(2, game.商品金币);
		assertEquals(5, savedProgress().getInt("奖励领取天数", 0));
		// Moving the record two days back leaves a day missed, which resets the streak to 1.
		game.记录日 -= 2;
		tap(60, 470);
		openSelect();
		assertEquals(1, game.奖励领取天数);
	}
}
