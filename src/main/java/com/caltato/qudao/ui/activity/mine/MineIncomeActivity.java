/*
 * Requests the income figures in initAttr. When the income callback arrives, it writes the three
 * values into their TextViews on the UI thread.
 */
package com.caltato.qudao.ui.activity.mine;

import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.IncomeBean;
import com.caltato.qudao.ui.base.BaseActivity;

/**
 * My income: points held, earned today and earned in all.
 */
public class MineIncomeActivity extends BaseActivity {
    private TextView points, todayIncome, totalIncome;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_income;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        points = findViewById(R.id.points);
        todayIncome = findViewById(R.id.todayIncome);
        totalIncome = findViewById(R.id.totalIncome);
    }

    @Override
    public void initAttr() {
        // Nothing is filled in until the callback runs, so the views keep their layout text until
        // then.
        presenter.income();
    }

    @Override
    public void initAction() {

    }

    @Override
    public void income(IncomeBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each value goes to setText exactly as the bean returns it, with no formatting or
                // unit added.
                points.setText(bean.getData().getUserPoints());
                todayIncome.setText(bean.getData().getTodayIncome());
                totalIncome.setText(bean.getData().getTotalIncome());
            }
        });
    }

    @Override
    public void reloadData() {

    }
}
