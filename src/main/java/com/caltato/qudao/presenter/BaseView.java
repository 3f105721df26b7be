/*
 * Receives the presenter's results. Each method matches one Presenter request and gets the parsed
 * bean only when the server's code was 200; every other outcome goes to fail. All methods are
 * empty defaults, so a screen overrides just the answers it asks for. Calls arrive on OkHttp's
 * thread, so an override that touches views must switch to the UI thread, as the activities here
 * do with runOnUiThread.
 */
package com.caltato.qudao.presenter;

import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.IncomeBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.LevelListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PhrasesBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.UserInfoBean;

/**
 * What the presenter hands its answers to, one callback per request, called off the UI thread.
 * Each does nothing unless its receiver overrides it.
 */
public interface BaseView {
    /**
     * A request failed: the server's message, or a network error.
     */
    default void fail(String msg) {
    }

    /**
     * Answer to Presenter.userInfo, which sends no userId, only the stored token header.
     */
    default void userInfo(UserInfoBean bean) {
    }

    default void findUserInfo(UserInfoBean bean) {
    }

    default void userPage(CommentaryListBean bean) {
    }

    default void follow(ResultBean bean) {
    }

    default void unfollow(ResultBean bean) {
    }

    default void block(ResultBean bean) {
    }

    default void unblock(ResultBean bean) {
    }

    default void setFriendRemark(ResultBean bean) {
    }

    default void chatOneClickGreet(ResultBean bean) {
    }

    /**
     * type does not come from the server: it is the value the caller passed to
     * Presenter.chatPrivilegeLevel, handed back unchanged.
     */
    default void chatPrivilegeLevel(PrivilegeBean bean, int type) {
    }

    /**
     * type is echoed from the request, where it was also sent as a query parameter.
     */
    default void chatCanWeMakeACall(ResultBean bean, int type) {
    }

    default void chatTacitTest(FitBean bean) {
    }

    default void simulatedChatRandom(SimulatedBean bean) {
    }

    default void purchaseBackpack(BackpackListBean bean) {
    }

    default void getUserCoin(CoinBean bean) {
    }

    default void systemConfigGift(GiftListBean bean) {
    }

    default void systemConfigPrice(ConfigPriceBean bean) {
    }

    default void systemPrivilege(IntimacyListBean bean) {
    }

    default void findConfigInitialization(FindConfigInitializationBean bean) {
    }

    default void goldRechargePackages(RechargeListBean bean) {
    }

    /**
     * payType is echoed from Presenter.purchaseGold alongside the bean the server returned.
     */
    default void purchaseGold(AliPayBean bean, int payType) {
    }

    default void checkOnlineStatus(OnlineStatusListBean bean) {
    }

    default void callEnded(ResultBean bean) {
    }

    default void chatPrice(ChatPriceBean bean) {
    }

    default void isBlockedByUser(ResultBean bean) {
    }

    default void userReport(ResultBean bean) {
    }

    /**
     * Wealth and charm levels both arrive here, so a receiver that asks for both must tell them
     * apart itself.
     */
    default void levels(LevelListBean bean) {
    }

    default void updateUserAllInfo(ResultBean bean) {
    }

    default void commonPhrases(PhrasesBean bean) {
    }

    default void income(IncomeBean bean) {
    }
}
