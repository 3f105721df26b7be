/*
 * Fills a dialog from two server answers: the user's current score and level, and the full level
 * table. Each level in the table becomes one inflated row appended to the levels list. The
 * header's level label is built while walking that same table.
 */
package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.PrivilegeBean;

/**
 * The intimacy with a user: the current score and level, and every level with the score it
 * starts at and what it unlocks. Reached levels are highlighted.
 */
public class IntimacyDialog extends Dialog {

    public IntimacyDialog(Context context, IntimacyListBean levels, PrivilegeBean current) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_intimacy);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Score and level stay 0 when the current answer or its data is missing.
        int score = 0;
        int level = 0;
        if (current != null && current.getData() != null) {
            score = current.getData().getIntimacyScore();
            level = current.getData().getLevel();
        }
        ((TextView) findViewById(R.id.score)).setText("亲密度 " + score + "℃");
        String levelText = "Lv." + level;
        LinearLayout list = findViewById(R.id.levels);
        if (levels != null && levels.getData() != null) {
            for (IntimacyListBean.IntimacyBean bean : levels.getData()) {
                // The header gets the name of the table entry that matches the current level. With
                // no match it stays "Lv." plus the number, and with duplicate levels the last
                // match wins.
                if (bean.getLevel() == level) {
                    levelText = "Lv." + level + " " + bean.getName();
                }
                View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_intimacy, list, false);
                ((TextView) view.findViewById(R.id.name)).setText("Lv." + bean.getLevel() + " " + bean.getName());
                ((TextView) view.findViewById(R.id.score)).setText(bean.getScore() + "℃");
                ((TextView) view.findViewById(R.id.privilege)).setText(bean.getPrivilege());
                // Highlighting goes by score, not by the level field. A score of 150 marks the
                // rows starting at 0 and 100, but not the one starting at 200.
                if (score >= bean.getScore()) {
                    view.setSelected(true);
                    view.setBackgroundResource(R.drawable.dialog_item_selected);
                }
                list.addView(view);
            }
        }
        ((TextView) findViewById(R.id.level)).setText("当前等级：" + levelText);
    }
}
