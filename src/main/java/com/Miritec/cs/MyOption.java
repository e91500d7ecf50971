/*
 * Saves game progress to a private SharedPreferences file and drives the game's audio. loadData
 * and saveData copy the same set of Game fields to and from keys in the RMSALWAYS preferences, so
 * a key renamed in one must be renamed in the other. Background music runs through one
 * MediaPlayer: voiceCreate builds it, and voiceStart, voicePause and voiceRelease start, pause and
 * free it. Short effects come from a SoundPool that voiceCreateSound fills once, keyed by the byte
 * sound constants, and voiceStartSound plays them. Starting, pausing and effect playback are
 * skipped whenever the static isMusicOn flag, read once from the SDK when the class loads, is
 * false.
 */
package com.Miritec.cs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

import java.util.HashMap;

public class MyOption {

	/**
	 * Selectors for loadData and saveData; only RMS_DATA_ALWAYS moves any fields, while the other
	 * two branches read nothing and write no keys.
	 */
	public static final byte RMS_DATA_ALWAYS = 1;
	public static final byte RMS_DATA_GAME = 2;
	public static final byte RMS_DATA_PAY = 3;

	/**
	 * Name of the SharedPreferences file that sp opens; every key read or written by loadData and
	 * saveData lives there.
	 */
	public static final String DATA_ALWAYS = "RMSALWAYS";
	public static final String DATA_GAME = "RMSGAME";
	public static final String DATA_PAY = "RMSPAY";

	/**
	 * Choose the branch in the voice methods: music acts on playerMusic and sound on playerSound,
	 * though voiceCreate handles only music, and voiceStart and voicePause do nothing for sound.
	 */
	public static final byte VOICE_TYPE_MUSIC = 1;
	public static final byte VOICE_TYPE_SOUND = 2;

	/**
	 * musicType holds one of these after voiceCreate and drops back to VOICE_MUSIC_NULL when the
	 * music player is released.
	 */
	public static final byte VOICE_SOUND_NULL = 0;
	public static final byte VOICE_MUSIC_NULL = 0;
	public static final byte VOICE_MUSIC_COVER = 1;
	public static final byte VOICE_MUSIC_GAMEOVER = 2;
	public static final byte VOICE_MUSIC_STAGE1 = 3;
	public static final byte VOICE_MUSIC_STAGE2 = 4;
	public static final byte VOICE_MUSIC_STAGE3 = 5;
	public static final byte VOICE_MUSIC_STAGE4 = 6;
	// 按钮
	public static final byte 开始按钮 = 1;
	/**
	 * Like 开始按钮 above, each value from 1 to 59 serves both as a key in playerSoundMap and as the
	 * id callers pass to voiceStartSound.
	 */
	public static final byte 大众按钮 = 2;
	public static final byte 魔法棒 = 3;
	public static final byte 全屏杀 = 4;
	public static final byte 全屏杀语音 = 5;
	public static final byte GO = 6;
	public static final byte 倒计时 = 7;
	public static final byte 被咬 = 8;
	public static final byte 点击掉落金币 = 9;
	public static final byte 空地建塔 = 10;
	public static final byte 关闭空地建塔 = 11;
	public static final byte 建塔特效 = 12;
	public static final byte 禁止建塔 = 13;
	public static final byte 警报 = 14;
	public static final byte 升级 = 15;
	public static final byte 胜利 = 16;
	public static final byte 失败 = 17;
	public static final byte 敌兵产生 = 18;
	public static final byte 有新卡片 = 19;
	public static final byte 三炮 = 20;
	public static final byte 细菌 = 21;
	public static final byte 大黄风 = 22;
	public static final byte 齿轮 = 23;
	public static final byte 雪花 = 24;
	public static final byte 大王花 = 25;
	public static final byte 花火 = 26;
	public static final byte 心小箭 = 27;
	public static final byte 飞碟 = 28;
	public static final byte 冰菇 = 29;
	public static final byte 电蘑菇 = 30;
	public static final byte 火菇 = 31;

	/**
	 * All 25 enemy constants, 32 to 56, load the same death clip as separate samples; 敌兵_蓝小魔 and
	 * 敌兵_蓝大软 are loaded with priority -1 instead of 1.
	 */
	public static final byte 敌兵_米饭团 = 32;
	public static final byte 敌兵_兔小萌 = 33;
	public static final byte 敌兵_虎小呆 = 34;
	public static final byte 敌兵_蓝小魔 = 35;
	public static final byte 敌兵_红小魔 = 36;
	public static final byte 敌兵_独眼 = 37;
	public static final byte 敌兵_紫小幽 = 38;
	public static final byte 敌兵_绿小软 = 39;
	public static final byte 敌兵_银尖角 = 40;
	public static final byte 敌兵_独眼王 = 41;
	public static final byte 敌兵_红小喵 = 42;
	public static final byte 敌兵_邪小魔 = 43;
	public static final byte 敌兵_云小闹 = 44;
	public static final byte 敌兵_蘑菇蛋 = 45;
	public static final byte 敌兵_鸡小呆 = 46;
	public static final byte 敌兵_虎大呆 = 47;
	public static final byte 敌兵_大独眼 = 48;
	public static final byte 敌兵_绿大软 = 49;
	public static final byte 敌兵_大银尖角 = 50;
	public static final byte 敌兵_大独眼王 = 51;
	public static final byte 敌兵_鸡大呆 = 52;
	public static final byte 敌兵_美小贱 = 53;
	public static final byte 敌兵_蓝大软 = 54;
	public static final byte 敌兵_猥小琐 = 55;
	public static final byte 敌兵_霸小恶 = 56;

	public static final byte 盖章 = 57;
	public static final byte 奔跑 = 58;
	public static final byte 变身 = 59;

	// 声音
	public byte musicType;
	public byte soundType;

	/**
	 * Single background track; it is null until voiceCreate succeeds and again after
	 * voiceRelease(VOICE_TYPE_MUSIC), and the other music methods skip their work while it is
	 * null.
	 */
	public MediaPlayer playerMusic;
	/**
	 * Effect pool built by voiceCreateSound; voiceStartSound uses it without a null check, so the
	 * pool must have been created and not released.
	 */
	public SoundPool playerSound;
	/**
	 * Maps a sound constant, widened to int, to the sample ID that SoundPool.load returned for it.
	 */
	HashMap<Integer, Integer> playerSoundMap;
	/**
	 * Opened when a MyOption is constructed, so _Project.mContext must already be set by then.
	 */
	public SharedPreferences sp = _Project.mContext.getSharedPreferences(
			DATA_ALWAYS, Context.MODE_PRIVATE);
	/**
	 * Replaced by a fresh sp.edit() at the start of each save branch.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Evaluated once when the class is first loaded, so _Project.instance must be set before then,
	 * and the flag does not follow later setting changes unless code assigns it.
	 */
	public static boolean isMusicOn = SFCommonSDKInterface
			.isMusicEnabled(_Project.instance);

	/**
	 * Fills game from the preferences; a key that was never saved yields the default given here,
	 * which is what a first install sees.
	 */
	public void loadData(byte type, Game game) {
		switch (type) {
		case RMS_DATA_PAY: {

		}
			break;
		case RMS_DATA_GAME: {

		}
			break;
		case RMS_DATA_ALWAYS: {
			// Exactly five score slots are read, so game.scoreArray must hold at least five
			// entries or this throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < 5; i++) {
				game.scoreArray[i] = sp.getInt("score" + i, 0);
			}
			game.商品魔棒 = sp.getInt("商品魔棒", 0);
			game.商品全屏杀 = sp.getInt("商品全屏杀", 0);
			game.商品随机建塔 = sp.getInt("商品随机建塔", 0);
			game.商品金币 = sp.getInt("商品金币", 0);
			game.商品升满级 = sp.getInt("商品升满级", 0);
			game.商品加血 = sp.getInt("商品加血", 0);
			game.记录年 = sp.getInt("记录年", 0);
			game.记录月 = sp.getInt("记录月", 0);
			game.记录日 = sp.getInt("记录日", 0);
			game.奖励领取天数 = sp.getInt("奖励领取天数", 0);
			// Loop bounds come from the current array lengths, so growing an array reads defaults
			// for the new indices, and shrinking it leaves the higher keys unread.
			for (int i = 0; i < game.星星个数.length; i++) {
				game.星星个数[i] = sp.getInt("星星个数" + i, 0);
			}
			for (int i = 0; i < game.小关卡.length; i++) {
				// Only index 0 defaults to true, so on a fresh install the first level is open and
				// every other one is locked; a five-entry array loads as true, false, false,
				// false, false.
				if (i == 0) {
					game.小关卡[i] = sp.getBoolean("小关卡" + i, true);
				} else {
					game.小关卡[i] = sp.getBoolean("小关卡" + i, false);
				}
			}
			for (int i = 0; i < game.小关卡奖杯.length; i++) {

				game.小关卡奖杯[i] = sp.getBoolean("小关卡奖杯" + i, false);

			}
			// 已付费 and isfirst default to true when absent, unlike the other flags read after the
			// level loops, which default to false.
			game.已付费 = sp.getBoolean("已付费", true);
			game.手判断 = sp.getBoolean("手判断", false);
			game.已通关 = sp.getBoolean("已通关", false);
			game.召唤灵力 = sp.getBoolean("召唤灵力", false);
			game.多多益善 = sp.getBoolean("多多益善", false);
			game.二倍血量 = sp.getBoolean("二倍血量", false);
			game.超级芯片 = sp.getBoolean("超级芯片", false);
			_Project.instance.isFirst = sp.getBoolean("isfirst", true);
		}
			break;
		}
	}

	/**
	 * Hands url to whatever app handles ACTION_VIEW for it; if none does, startActivity throws
	 * ActivityNotFoundException, which is not caught here.
	 */
	public void openWap(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		_Project.instance.startActivity(intent);

	}

	/**
	 * Mirror of loadData: each key written here must match the name and type read there, or the
	 * value falls back to its default on the next load.
	 */
	public void saveData(byte type, Game game) {
		switch (type) {
		case RMS_DATA_PAY: {
			// Commits an empty edit, so this branch changes no stored value.
			editor = sp.edit();

			editor.commit();
		}
			break;
		case RMS_DATA_GAME: {

		}
			break;
		case RMS_DATA_ALWAYS: {
			editor = sp.edit();
			// Uses the same fixed count of five as loadData.
			for (int i = 0; i < 5; i++) {
				editor.putInt("score" + i, game.scoreArray[i]);
			}
			editor.putInt("商品魔棒", game.商品魔棒);
			editor.putInt("商品全屏杀", game.商品全屏杀);
			editor.putInt("商品随机建塔", game.商品随机建塔);
			editor.putInt("商品金币", game.商品金币);
			editor.putInt("商品升满级", game.商品升满级);
			editor.putInt("商品加血", game.商品加血);
			editor.putInt("记录年", game.记录年);
			editor.putInt("记录月", game.记录月);
			editor.putInt("记录日", game.记录日);
			editor.putInt("记录日", game.记录日);
			editor.putInt("奖励领取天数", game.奖励领取天数);
			for (int i = 0; i < game.星星个数.length; i++) {
				editor.putInt("星星个数" + i, game.星星个数[i]);
			}
			for (int i = 0; i < game.小关卡.length; i++) {
				editor.putBoolean("小关卡" + i, game.小关卡[i]);
			}
			for (int i = 0; i < game.小关卡奖杯.length; i++) {
				editor.putBoolean("小关卡奖杯" + i, game.小关卡奖杯[i]);
			}
			editor.putBoolean("已付费", game.已付费);
			editor.putBoolean("手判断", game.手判断);
			editor.putBoolean("已通关", game.已通关);
			editor.putBoolean("召唤灵力", game.召唤灵力);
			editor.putBoolean("多多益善", game.多多益善);
			editor.putBoolean("二倍血量", game.二倍血量);
			editor.putBoolean("超级芯片", game.超级芯片);
			editor.putBoolean("isfirst", _Project.instance.isFirst);
			// commit writes synchronously on the calling thread, and its boolean result is
			// ignored, so a failed write goes unnoticed.
			editor.commit();
		}
			break;
		}
	}

	/**
	 * Only the music type is handled. voiceType is stored in musicType even when a player already
	 * exists, and in that case resID and isLooping are ignored, so switching tracks needs
	 * voiceRelease(VOICE_TYPE_MUSIC) first.
	 */
	public void voiceCreate(byte type, byte voiceType, int resID,
			boolean isLooping) {
		switch (type) {
		case VOICE_TYPE_MUSIC: {
			musicType = voiceType;
			try {
				if (playerMusic == null) {
					// MediaPlayer.create returns null when it cannot prepare the resource;
					// setLooping then throws, the catch prints the error, and playerMusic stays
					// null.
					playerMusic = MediaPlayer.create(_Project.mContext, resID);
					playerMusic.setLooping(isLooping);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
			break;
		}
	}

	/**
	 * Builds the pool and map only while playerSound is null, so repeated calls do nothing until
	 * voiceRelease(VOICE_TYPE_SOUND) clears it.
	 */
	public void voiceCreateSound() {
		if (playerSound == null) {
			// 参数依次为：最大同时播放数、音频流类型、音频质量（通常为 0）
			playerSound = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			playerSoundMap = new HashMap<Integer, Integer>();
			// load returns the sample ID at once while decoding continues in the background, so a
			// play right after this method may be silent; the last argument is the priority.
			playerSoundMap.put((int) 开始按钮, playerSound.load(_Project.mContext,
					R.raw.hpuibutton, 1));
			playerSoundMap.put((int) 大众按钮, playerSound.load(_Project.mContext,
					R.raw.hpuibutton2, 1));
			playerSoundMap.put((int) 魔法棒, playerSound.load(_Project.mContext,
					R.raw.mofabang, 1));
			playerSoundMap.put((int) 变身, playerSound.load(_Project.mContext,
					R.raw.hpclip, 1));
			playerSoundMap.put((int) 全屏杀, playerSound.load(_Project.mContext,
					R.raw.hpexplosion02, -1));
			playerSoundMap.put((int) 全屏杀语音, playerSound.load(_Project.mContext,
					R.raw.effcet_vo_chonga, 1));
			playerSoundMap.put((int) GO, playerSound.load(_Project.mContext,
					R.raw.hpgo, 1));
			playerSoundMap.put((int) 倒计时, playerSound.load(_Project.mContext,
					R.raw.hpdaojishi, 1));
			playerSoundMap.put((int) 被咬, playerSound.load(_Project.mContext,
					R.raw.hpbeichi, 1));
			playerSoundMap.put((int) 点击掉落金币, playerSound.load(_Project.mContext,
					R.raw.hpsfxcoinpickupbouncing, 1));
			playerSoundMap.put((int) 空地建塔, playerSound.load(_Project.mContext,
					R.raw.hptowerselect, 1));
			playerSoundMap.put((int) 关闭空地建塔, playerSound.load(_Project.mContext,
					R.raw.hptowerdeselect, 1));
			playerSoundMap.put((int) 建塔特效, playerSound.load(_Project.mContext,
					R.raw.hptowerupgrade, 1));
			playerSoundMap.put((int) 禁止建塔, playerSound.load(_Project.mContext,
					R.raw.hpselectfault, 1));
			playerSoundMap.put((int) 警报, playerSound.load(_Project.mContext,
					R.raw.hpeffcetsfxyujing, 1));
			// 升级 reuses the same file as 空地建塔, but as a separate load with its own sample ID.
			playerSoundMap.put((int) 升级, playerSound.load(_Project.mContext,
					R.raw.hptowerselect, 1));
			playerSoundMap.put((int) 胜利, playerSound.load(_Project.mContext,
					R.raw.hpwin, 1));
			playerSoundMap.put((int) 失败, playerSound.load(_Project.mContext,
					R.raw.hplose, 1));
			playerSoundMap.put((int) 敌兵产生, playerSound.load(_Project.mContext,
					R.raw.hpmc, 1));
			playerSoundMap.put((int) 有新卡片, playerSound.load(_Project.mContext,
					R.raw.hpuiunlock, 1));
			playerSoundMap.put((int) 三炮, playerSound.load(_Project.mContext,
					R.raw.hpheavymachinegun, 1));
			playerSoundMap.put((int) 细菌, playerSound.load(_Project.mContext,
					R.raw.hpgoolaunch, 1));
			playerSoundMap.put((int) 大黄风, playerSound.load(_Project.mContext,
					R.raw.hplightningzap03, 1));
			playerSoundMap.put((int) 齿轮, playerSound.load(_Project.mContext,
					R.raw.hpsoundhellsmessagerskill1,
					-1));
			playerSoundMap.put((int) 雪花, playerSound.load(_Project.mContext,
					R.raw.hpsnow, 1));
			playerSoundMap.put((int) 大王花, playerSound.load(_Project.mContext,
					R.raw.hptowerflamethrowerburst, 1));
			playerSoundMap.put((int) 花火, playerSound.load(_Project.mContext,
					R.raw.hprocket, 1));
			playerSoundMap.put((int) 心小箭, playerSound.load(_Project.mContext,
					R.raw.hptowerplace2, 1));
			playerSoundMap.put((int) 飞碟, playerSound.load(_Project.mContext,
					R.raw.hpplane, 1));
			playerSoundMap.put((int) 冰菇, playerSound.load(_Project.mContext,
					R.raw.hpsoundgijskill, 1));
			playerSoundMap.put((int) 电蘑菇, playerSound.load(_Project.mContext,
					R.raw.hpdianji, 1));
			playerSoundMap.put((int) 火菇, playerSound.load(_Project.mContext,
					R.raw.hpfirebottle, 1));

			playerSoundMap.put((int) 敌兵_米饭团, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_兔小萌, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_虎小呆, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_蓝小魔, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, -1));
			playerSoundMap.put((int) 敌兵_红小魔, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_独眼, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_紫小幽, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_绿小软, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_银尖角, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_独眼王, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_红小喵, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_邪小魔, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_云小闹, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_蘑菇蛋, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_鸡小呆, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_虎大呆, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_大独眼, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_绿大软, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_大银尖角, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_大独眼王, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_鸡大呆, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_美小贱, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_蓝大软, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, -1));
			playerSoundMap.put((int) 敌兵_猥小琐, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));
			playerSoundMap.put((int) 敌兵_霸小恶, playerSound.load(_Project.mContext,
					R.raw.hpunitheavysoldierdeath04, 1));

			playerSoundMap.put((int) 盖章, playerSound.load(_Project.mContext,
					R.raw.hpcarbuild, 1));
			// 变身 (59) is loaded near the top, so 盖章 and 奔跑 are the last added; every sound
			// constant from 1 to 59 has a map entry.
			playerSoundMap.put((int) 奔跑, playerSound.load(_Project.mContext,
					R.raw.clip, 1));
		}
	}

	/**
	 * Pauses music only when isMusicOn is set and a player exists; the sound branch does nothing.
	 */
	public void voicePause(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC: {
			try {
				if (isMusicOn) {
					if (playerMusic != null) {
						playerMusic.pause();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
			break;
		case VOICE_TYPE_SOUND: {

		}
			break;
		}
	}

	/**
	 * Releasing music nulls playerMusic so the next voiceCreate builds a new player; releasing
	 * sound nulls playerSound but keeps the old playerSoundMap, whose IDs stay stale until
	 * voiceCreateSound replaces the map.
	 */
	public void voiceRelease(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC: {
			if (playerMusic != null) {
				playerMusic.release();
				playerMusic = null;
			}
			musicType = VOICE_MUSIC_NULL;
		}
			break;
		case VOICE_TYPE_SOUND: {
			if (playerSound != null) {
				playerSound.release();
				playerSound = null;
			}
			soundType = VOICE_SOUND_NULL;
		}
			break;
		}
	}

	/**
	 * Starts or resumes the existing player; nothing happens if voiceCreate has not run or
	 * creation failed.
	 */
	public void voiceStart(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC: {
			if (isMusicOn) {
				if (playerMusic != null) {
					playerMusic.start();
				}
			}
		}
			break;
		case VOICE_TYPE_SOUND: {
		}
			break;
		}
	}

	/**
	 * id must be a key in playerSoundMap, that is, one of the sound constants; an unknown id gives
	 * a null Integer whose unboxing throws NullPointerException.
	 */
	public void voiceStartSound(int id) {
		if (isMusicOn) {

			AudioManager mgr = (AudioManager) _Project.instance
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Scales playback by the media stream's current level; for example, level 9 of a
			// maximum of 15 gives 0.6 on both channels.
			float volume = streamVolumeCurrent / streamVolumeMax;
			// The arguments after the two volumes are priority 1, loop 0 (play once) and rate 1
			// (normal speed).
			playerSound.play(playerSoundMap.get(id), volume, volume, 1, 0, 1);

		}
	}
}
