/*
 * Once a reason is chosen, sends the report through presenter.userReport and shows a dialog while
 * it runs; on success it closes with a toast. The chosen radio button's label text is what goes to
 * the server as the reason.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ToastUtil;

/**
 * Reports the user of the "userId" extra: a reason and an optional description.
 */
public class ReportActivity extends BaseActivity {
    private String userId;
    private RadioGroup reasonGroup;
    private EditText content;
    private TextView submit;

    @Override
    public int setLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initVar() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initView() {
        reasonGroup = findViewById(R.id.reasonGroup);
        content = findViewById(R.id.content);
        submit = findViewById(R.id.submit);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no button checked the group returns -1, findViewById finds nothing, and the
                // toast asks for a reason.
                RadioButton reason = findViewById(reasonGroup.getCheckedRadioButtonId());
                if (reason == null) {
                    ToastUtil.showMessage("请选择举报原因");
                    return;
                }
                DialogShow();
                // The description is trimmed and may be empty.
                presenter.userReport(userId, reason.getText().toString(), content.getText().toString().trim());
            }
        });
    }

    @Override
    public void userReport(ResultBean bean) {
        // The answer arrives on OkHttp's thread, so the dialog, toast and finish run on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("举报成功");
                finish();
            }
        });
    }

    @Override
    public void reloadData() {

    }
}
