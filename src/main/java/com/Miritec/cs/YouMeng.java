/*
 * Reports game analytics to UMGameAgent through static wrappers, each of which also prints a
 * console line. The level methods add one to the level before naming it. The purchase methods
 * record a fixed pay entry and then fire an event with the same item code. Every event call reads
 * the shared _Project.mContext. Nothing is kept between calls.
 */
package com.Miritec.cs;

import com.umeng.analytics.game.UMGameAgent;

public class YouMeng {
    public static final String UMENG_PARA_ZHJL = "ZHJL";
    public static final String UMENG_PARA_JHMB = "JHMB";
    public static final String UMENG_PARA_SMHF = "SMHF";
    public static final String UMENG_PARA_SAME = "SAME";
    public static final String UMENG_PARA_LLMB = "LLMB";
    public static final String UMENG_PARA_ZHLL = "ZHLL";
    public static final String UMENG_PARA_TJJB = "TJJB";
    public static final String UMENG_PARA_ZHMB = "ZHMB";

    public static final String UMENG_EVENT_RUN_ACTION = "RUN_ACTION";
    public static final String UMENG_EVENT_ACTIVATE = "ACTIVATE";
    public static final String UMENG_EVENT_STAGE_PASSED = "STAGE_PASSED";
    public static final String UMENG_EVENT_ITEM_PAY = "ITEM_PAY";

    public static void 游戏开启() {
        UMGameAgent.onEvent(_Project.mContext, UMENG_EVENT_RUN_ACTION);

        System.out.println("游戏开启");

    }

    /**
     * Builds the name as "level" + (level + 1), so level 0 reports "level1"; gameSuccess and
     * gameFail use the same naming so start, finish and fail entries line up.
     */
    public static void StartGame(int level) {

        UMGameAgent.startLevel("level" + (level + 1));

        System.out.println("level" + (level + 1));
    }

    public static void gameSuccess(int level) {

        UMGameAgent.finishLevel("level" + (level + 1));

        System.out.println("level" + (level + 1));
    }

    public static void gameFail(int level) {

        UMGameAgent.failLevel("level" + (level + 1));

        System.out.println("level" + (level + 1));
    }

    /**
     * Records the use and then fires an event whose name is toolsName itself, so each tool name
     * becomes its own event id.
     */
    public static void useTools(String toolsName, int type, int amount) {

        UMGameAgent.use(toolsName, type, amount);

        UMGameAgent.onEvent(_Project.mContext, toolsName);

    }

    public static void 开通关卡() {

        // Pay amounts are fixed in code; this method, SAME and JHZS pass 0 as the third argument,
        // where the other purchase methods pass 10.
        UMGameAgent.pay(6.00, "ktgk", 0, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "ktgk");

        System.out.println("开通关卡");
    }

    public static void SAME() {

        UMGameAgent.pay(4.00, "ddys", 0, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "ddys");

        System.out.println("多多益善");
    }

    public static void ZS2J() {

        UMGameAgent.pay(20.00, "zs2j", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "zs2j");

        System.out.println("直升2级");
    }

    public static void DDZY() {

        // Each purchase method uses one code for both its pay call and its event call, here zhjl,
        // and that code does not follow the method name.
        UMGameAgent.pay(2.00, "zhjl", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "zhjl");

        System.out.println("召唤精灵");
    }

    public static void SMZZ() {

        UMGameAgent.pay(15.00, "smzz", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "smzz");

        System.out.println("生命增长");
    }

    public static void FYJH() {

        UMGameAgent.pay(2.00, "jhmb", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "jhmb");

        System.out.println("进化魔棒");
    }

    public static void TJJB() {

        UMGameAgent.pay(2.00, "tjjb", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "tjjb");

        System.out.println("天降金币");
    }

    public static void NLHF() {

        UMGameAgent.pay(2.00, "smhf", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "smhf");

        System.out.println("生命恢复");
    }

    public static void ZSXZ() {

        UMGameAgent.pay(2.00, "llmb", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "llmb");

        System.out.println("灵力魔棒");
    }

    public static void JHZS() {

        UMGameAgent.pay(2.00, "zhll", 0, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "zhll");

        System.out.println("召唤灵力");
    }

    public static void ZSEC() {

        UMGameAgent.pay(2.00, "zhmb", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "zhmb");

        System.out.println("召唤魔棒");
    }

    public static void DLB() {

        // The int 10 is widened to the double 10.0, matching the other prices, which are written
        // as decimals.
        UMGameAgent.pay(10, "dlb", 10, 0.0, 5);

        UMGameAgent.onEvent(_Project.mContext, "dlb");

        System.out.println("大礼包");
    }
}
