/*
 * Base for the app's screens. onCreate inflates the layout, creates a Presenter that reports back
 * to this activity as its BaseView, wires the back button, and then hands over to the subclass
 * hooks. Presenter results arrive through the BaseView overrides, and each one moves its work onto
 * the UI thread with runOnUiThread. The recharge dialog sends its requests through the same
 * presenter and gets the results back only while it is still showing.
 */
package com.caltato.qudao.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.presenter.BaseView;
import com.caltato.qudao.presenter.Presenter;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.utils.ToastUtil;

import java.util.Map;

/**
 * Every screen: sets its layout, then runs initVar, initView, initAttr and initAction in that
 * order. The layout's back button closes the screen unless the screen sets its own click.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Created in onCreate with this activity as its view, so every result it produces lands in the
     * overrides below. It is null before onCreate runs.
     */
    public Presenter presenter;
    /**
     * Null when the layout has no view with the id back; then no back click is set.
     */
    public ImageView back;
    private ProgressDialog progressDialog;
    /**
     * Only the most recent recharge dialog is kept here. Presenter results are routed to whichever
     * dialog this field holds at the moment they arrive.
     */
    private RechargeDialog rechargeDialog;

    public abstract int setLayout();

    public abstract void initVar();

    public abstract void initView();

    public abstract void initAttr();

    public abstract void initAction();

    /**
     * This class never calls it; MyApp calls it on MyUserCenterActivity once the user info has
     * loaded.
     */
    public abstract void reloadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // The presenter is created after the layout is set and before the init hooks, so any hook
        // can already use it.
        presenter = new Presenter(this);
        back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        initVar();
        initView();
        initAttr();
        initAction();
    }

    /**
     * One progress dialog is created lazily and reused. Calling this twice shows it once, and
     * nothing is shown while the screen is finishing.
     */
    public void DialogShow() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so error paths can call
     * it freely.
     */
    public void DialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Each map entry becomes a String extra under its key. The map must not be null, because
     * entrySet is called on it.
     */
    public void goActivity(Class<?> cls, Map<String, String> extras) {
        Intent intent = new Intent(this, cls);
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * The call screen's window: full screen, kept on.
     */
    public void setWindow() {
        // Both flags are OR-ed together and added in a single call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds a new dialog on every call. Its listener forwards the three requests to the
     * presenter, and the answers come back through the matching overrides below.
     */
    public void showRechargeDialog() {
        rechargeDialog = new RechargeDialog(this, this);
        rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
            @Override
            public void goldRechargePackages() {
                presenter.goldRechargePackages();
            }

            @Override
            public void getUserCoin() {
                presenter.getUserCoin();
            }

            @Override
            public void purchaseGold(String id, int payType) {
                presenter.purchaseGold(id, payType);
            }
        });
        rechargeDialog.show();
    }

    /**
     * Because it goes through runOnUiThread, this may be called from any thread. It hides the
     * progress dialog first, so a failed request does not leave the spinner up.
     */
    @Override
    public void fail(String msg) {
        runOnUiThread(() -> {
            DialogDismiss();
            ToastUtil.showMessage(msg);
        });
    }

    /**
     * This override and the two after it drop the result when no recharge dialog exists or the
     * dialog has already been closed.
     */
    @Override
    public void goldRechargePackages(RechargeListBean bean) {
        runOnUiThread(() -> {
            if (rechargeDialog != null && rechargeDialog.isShowing()) {
                rechargeDialog.goldRechargePackages(bean);
            }
        });
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        runOnUiThread(() -> {
            if (rechargeDialog != null && rechargeDialog.isShowing()) {
                rechargeDialog.getUserCoin(bean);
            }
        });
    }

    @Override
    public void purchaseGold(AliPayBean bean, int payType) {
        runOnUiThread(() -> {
            if (rechargeDialog != null && rechargeDialog.isShowing()) {
                rechargeDialog.purchaseGold(bean, payType);
            }
        });
    }
}
