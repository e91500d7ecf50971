package com.Miritec.cs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.engine.tools.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends GameTest {

	@Test
	public void startLoadsEverythingAndShowsTheCoverWithItsMusic() {
		assertEquals(Game.STATE_COVER, Game.state);
		assertEquals(6, game.menuItemNumber);
		assertNotNull(MyView.敌兵精灵数据_27.imgSprite);
		assertNotNull(MyView.RuinsPlane_tomb2.imgSprite);
		assertEquals(6, MyView.道具掉落.actionNumber);
		assertNotNull(Game.mo.playerSound);
		assertEquals(MyOption.VOICE_MUSIC_COVER, Game.mo.musicType);
		assertTrue(Game.mo.playerMusic.isPlaying());
	}

	@Test
	public void keysMoveTheChoiceAndOkOpensIt() {
		key(KeyEvent.KEYCODE_DPAD_UP);
		// There are six items, so up from the first wraps to 5. Down from 5 wraps to 0, and a
		// second down gives 1.
		assertEquals(5, game.menuIndex);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, game.menuIndex);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(Game.STATE_OPTIONS, Game.state);
	}

	@Test
	public void optionsTurnMusicOffAndOnAndBackReturns() {
		tap(400, 210); // 游戏设置
		assertEquals(Game.STATE_OPTIONS, Game.state);
		tap(400, 240); // 音乐
		assertFalse(MyOption.isMusicOn);
		assertFalse(Game.mo.playerMusic.isPlaying());
		tap(400, 240);
		assertTrue(MyOption.isMusicOn);
		assertTrue(Game.mo.playerMusic.isPlaying());
		tap(60, 470); // 返回
		assertEquals(Game.STATE_COVER, Game.state);
	}

	@Test
	public void helpAndAboutShowTheirTextAndReleaseItOnLeaving() {
		tap(400, 270); // 游戏帮助
		frames(1);
		assertEquals(Game.STATE_HELP, Game.state);
		assertTrue(String.join("", game.strText[0]).contains("守住基地"));
		// The help text is read as shown, so the [Control] marker must be absent.
		assertFalse(String.join("", game.strText[0]).contains("[Control]"));
		tap(60, 470);
		assertEquals(Game.STATE_COVER, Game.state);
		// Leaving the screen drops the text, so it is reloaded on each entry.
		assertNull(game.strText);
		tap(400, 330); // 游戏关于
		frames(1);
		assertEquals(Game.STATE_ABOUT, Game.state);
		assertTrue(game.strText[0].length > 0);
		// KEY_RS leaves About just as the back tap leaves Help.
		key(MyCanvas.KEY_RS);
		assertEquals(Game.STATE_COVER, Game.state);
	}

	/**
	 * The timeout fails the test instead of hanging if a split never finishes.
	 */
	@Test(timeout = 10000)
	public void textSplitsKeepEachLineWhole() {
		assertArrayEquals(new String[] { "第一行", "第二行" }, Util.getStringSub(MyCanvas.paint, "第一行\n第二行", 118));
		// Width 5 is narrower than one character, yet each character still gets a line of its own.
		assertArrayEquals(new String[] { "守", "住" }, Util.getStringSub(MyCanvas.paint, "守住", 5));
		assertEquals("一行", Util.readLineFormString("一行", 0));
		assertEquals("乙", Util.readLineFormString("甲\n乙", 1));
	}

	@Test
	public void moreGamesOpensTheAddressOnThisMachine() {
		tap(400, 390); // 更多精彩
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("127.0.0.1", intent.getData().getHost());
	}

	@Test
	public void exitItemAsksAndExitsOnlyWhenConfirmed() {
		tap(400, 470); // 退出游戏
		dialog(DialogInterface.BUTTON_NEGATIVE);
		// exit stays null until the program actually asks to quit.
		assertNull(exit);
		key(KeyEvent.KEYCODE_BACK);
		// Back brings up the same question again, so cancelling does not disable it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		dialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("exit 0", exit);
	}

	@Test
	public void leavingTheAppPausesALevelIntoThePauseMenu() {
		// Only the state is set; no level is loaded. A frame must run for hideNotify to switch the
		// state to the pause menu.
		Game.state = Game.STATE_STANDARD;
		activity.canvas.hideNotify();
		frames(1);
		assertEquals(Game.STATE_MENU, Game.state);
		// In the pause menu, help sits at y 300, not 270 as on the cover. Leaving help returns to
		// the pause menu.
		tap(400, 300); // 游戏帮助
		frames(1);
		assertEquals(Game.STATE_HELP, Game.state);
		tap(60, 470);
		assertEquals(Game.STATE_MENU, Game.state);
		tap(400, 360); // 回主菜单
		assertEquals(Game.STATE_COVER, Game.state);
	}
}
