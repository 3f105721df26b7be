/*
 * Bottom sheet whose content arrives later. show asks the listener for data, and the activity then
 * calls goldRechargePackages and getUserCoin with the answers. Package rows share one selection,
 * selectedId with its row view, kept by select. The recharge button asks the listener to order the
 * selected package. The activity's answer comes back through purchaseGold, which runs the payment
 * and, on success, asks for the balance again.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.utils.ToastUtil;

import stub.billing.PaymentClient;

/**
 * Coin recharge, from the bottom. On show it asks the listener for the packages and the balance;
 * the activity forwards the answers. "立即充值" orders the selected package, and the order is paid
 * through the payment client.
 */
public class RechargeDialog extends Dialog {
    private final LinearLayout packages;
    private final TextView coin;
    /**
     * Id of the selected package, paired with its row. Both are reset on every new package list,
     * and the first package then becomes selected.
     */
    private String selectedId;
    private View selectedView;
    private RechargeListener rechargeListener;

    public RechargeDialog(Context context, Activity activity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recharge);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        packages = findViewById(R.id.packages);
        coin = findViewById(R.id.coin);
        findViewById(R.id.recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no package is selected yet (the list has not arrived or was empty), a toast
                // asks for one and nothing is ordered.
                if (selectedId == null) {
                    ToastUtil.showMessage("请选择充值套餐");
                    return;
                }
                if (rechargeListener != null) {
                    // The pay type passed here is always 1. The dialog stays open while the order
                    // is created.
                    rechargeListener.purchaseGold(selectedId, 1);
                }
            }
        });
    }

    @Override
    public void show() {
        // The dialog shows first, then the two requests go out. If no listener was set before
        // show, nothing is loaded.
        super.show();
        if (rechargeListener != null) {
            rechargeListener.goldRechargePackages();
            rechargeListener.getUserCoin();
        }
    }

    /**
     * Lists the packages; the first one is selected.
     */
    public void goldRechargePackages(RechargeListBean bean) {
        // Each answer replaces the whole list and its selection, so repeated loads do not pile up
        // rows.
        packages.removeAllViews();
        selectedId = null;
        selectedView = null;
        if (bean == null || bean.getData() == null) {
            return;
        }
        for (RechargeListBean.PackageBean item : bean.getData()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_recharge, packages, false);
            ((TextView) view.findViewById(R.id.gold)).setText(item.getGold() + "金币");
            ((TextView) view.findViewById(R.id.price)).setText("¥" + item.getPrice());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v, item.getId());
                }
            });
            packages.addView(view);
            // Only the first package passes this check, so it starts selected. With three
            // packages, the first row is highlighted, and its id is ordered if recharge is tapped
            // straight away.
            if (selectedId == null) {
                select(view, item.getId());
            }
        }
    }

    /**
     * Needs a non-null view; both callers pass an inflated row. The previous row loses its
     * highlight before the new one gains it.
     */
    private void select(View view, String id) {
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setBackgroundResource(R.drawable.dialog_item_normal);
        }
        selectedView = view;
        selectedId = id;
        view.setSelected(true);
        view.setBackgroundResource(R.drawable.dialog_item_selected);
    }

    public void getUserCoin(CoinBean bean) {
        // A missing answer leaves the shown balance unchanged.
        if (bean != null && bean.getData() != null) {
            coin.setText(bean.getData().getUserCoin());
        }
    }

    /**
     * Pays the created order; once paid the balance is asked for again.
     */
    public void purchaseGold(AliPayBean bean, int payType) {
        // A missing answer or missing data hands null to the payment client.
        String orderInfo = bean == null || bean.getData() == null ? null : bean.getData().getPayInfo();
        // The result of pay alone picks the toast. A false result leaves the balance untouched,
        // since no new request for it is made.
        if (new PaymentClient().pay(orderInfo)) {
            ToastUtil.showMessage("支付成功");
            if (rechargeListener != null) {
                rechargeListener.getUserCoin();
            }
        } else {
            ToastUtil.showMessage("支付未完成");
        }
    }

    public void setRechargeListener(RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    public interface RechargeListener {
        void goldRechargePackages();

        void getUserCoin();

        void purchaseGold(String id, int payType);
    }
}
