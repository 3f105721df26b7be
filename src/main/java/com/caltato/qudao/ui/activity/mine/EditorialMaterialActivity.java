/*
 * Lets the user edit nine profile text fields, starting from the profile loaded at startup.
 * initVar copies the current profile from MyApp.userInfoBean into values. initView registers each
 * EditText under the same key, and initAttr pre-fills the fields from values, so it needs both
 * maps filled first. On save, the changed keys go to presenter.updateUserAllInfo. Its callback
 * asks presenter.userInfo for a fresh profile and closes the screen, and the userInfo callback
 * stores that profile.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ToastUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Edits my profile's text fields. Each field is keyed by its server name; only the changed ones
 * are sent.
 */
public class EditorialMaterialActivity extends BaseActivity {
    /**
     * Maps each field key to its EditText. The LinkedHashMap keeps the insertion order from
     * initView, so pre-filling and comparing both walk the fields in that order.
     */
    private final Map<String, EditText> editTexts = new LinkedHashMap<>();
    /**
     * Holds the profile as it was when the screen opened. A key can map to null, or be absent when
     * no user info is loaded, and both read as empty text.
     */
    private final Map<String, String> values = new HashMap<>();
    private TextView save;

    @Override
    public int setLayout() {
        return R.layout.activity_editorial_material;
    }

    @Override
    public void initVar() {
        // Without user info, values stays empty, every field starts blank, and any non-blank entry
        // counts as a change.
        if (MyApp.getInstance().isUserInfo()) {
            UserInfoBean.DataBean data = MyApp.userInfoBean.getData();
            values.put("userNick", data.getUserNick());
            values.put("userSignature", data.getUserSignature());
            values.put("userJob", data.getUserJob());
            values.put("userEducation", data.getUserEducation());
            values.put("hometown", data.getHometown());
            values.put("maritalStatus", data.getMaritalStatus());
            values.put("monthlyIncome", data.getMonthlyIncome());
            values.put("userHeight", data.getUserHeight());
            values.put("userTags", data.getUserTags());
        }
    }

    @Override
    public void initView() {
        editTexts.put("userNick", findViewById(R.id.userNick));
        editTexts.put("userSignature", findViewById(R.id.userSignature));
        editTexts.put("userJob", findViewById(R.id.userJob));
        editTexts.put("userEducation", findViewById(R.id.userEducation));
        editTexts.put("hometown", findViewById(R.id.hometown));
        editTexts.put("maritalStatus", findViewById(R.id.maritalStatus));
        editTexts.put("monthlyIncome", findViewById(R.id.monthlyIncome));
        editTexts.put("userHeight", findViewById(R.id.userHeight));
        editTexts.put("userTags", findViewById(R.id.userTags));
        save = findViewById(R.id.save);
    }

    @Override
    public void initAttr() {
        for (Map.Entry<String, EditText> entry : editTexts.entrySet()) {
            String value = values.get(entry.getKey());
            entry.getValue().setText(value == null ? "" : value);
        }
    }

    @Override
    public void initAction() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                for (Map.Entry<String, EditText> entry : editTexts.entrySet()) {
                    String text = entry.getValue().getText().toString().trim();
                    String value = values.get(entry.getKey());
                    // Compares the trimmed text with the stored value, reading null as "".
                    // Example: stored "Tom" and typed " Tom " trims to "Tom", so nothing is sent.
                    // Clearing a field sends its key with "".
                    if (!text.equals(value == null ? "" : value)) {
                        map.put(entry.getKey(), text);
                    }
                }
                // When nothing changed, no request goes out and the screen stays open.
                if (map.isEmpty()) {
                    ToastUtil.showMessage("资料未修改");
                    return;
                }
                // The loading dialog opened here is dismissed in the updateUserAllInfo callback.
                DialogShow();
                presenter.updateUserAllInfo(map);
            }
        });
    }

    @Override
    public void updateUserAllInfo(ResultBean bean) {
        // The saved fields are read again into MyApp.userInfoBean, which prefills this screen.
        presenter.userInfo();
        // The dialog, toast and finish are posted to the UI thread, since view work must run
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("保存成功");
                finish();
            }
        });
    }

    @Override
    public void userInfo(UserInfoBean bean) {
        // Only swaps the shared profile and touches no views, so it is harmless if it arrives
        // after finish.
        MyApp.userInfoBean = bean;
    }

    @Override
    public void reloadData() {

    }
}
