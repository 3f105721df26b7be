/*
 * Builds a bottom sheet of gift rows from the catalogue list and, when a backpack is given, from
 * the backpack as well. addItem inflates each row and wires it to select. Both tabs share one
 * selection: the chosen gift together with its row view. select swaps the highlight, and showTab
 * clears the selection on every tab switch. The send button reads that selection, hands it to the
 * listener and then dismisses. The coin balance is pushed in from outside through setCoin.
 */
package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.List;

/**
 * The gift shop from the bottom: the gift list with prices and, when a backpack is given, a
 * backpack tab with the held quantities. A backpack entry stands for the catalogue gift with the
 * same id. Send hands the selected gift to the listener and closes.
 */
public class GiftShopDialog extends Dialog {
    /**
     * Serves both the gift rows and, through findGift, the lookup for backpack entries. It may be
     * null, which leaves the gift tab empty and every backpack entry unresolved.
     */
    private final List<GiftListBean.GiftBean> gifts;
    private final LinearLayout giftList;
    private final LinearLayout backpackList;
    private final TextView giftTab;
    private final TextView backpackTab;
    private final TextView coin;
    /**
     * The chosen gift and its row view always change together in select. Both are null until a row
     * is tapped, and again after each tab switch.
     */
    private GiftListBean.GiftBean selected;
    private View selectedView;
    private GiftListener giftListener;

    public GiftShopDialog(Context context, List<GiftListBean.GiftBean> gifts, BackpackListBean backpack) {
        super(context);
        this.gifts = gifts;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gift_shop);
        // Anchors the window to the bottom edge and stretches it to the full screen width; the
        // height follows the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        giftList = findViewById(R.id.giftList);
        backpackList = findViewById(R.id.backpackList);
        giftTab = findViewById(R.id.giftTab);
        backpackTab = findViewById(R.id.backpackTab);
        coin = findViewById(R.id.coin);
        if (gifts != null) {
            for (GiftListBean.GiftBean gift : gifts) {
                // Catalogue rows show the price followed by the coin word; for example, a price of
                // 10 shows as 10 and then that suffix.
                addItem(giftList, gift, gift.getName(), gift.getIcon(), gift.getPrice() + "金币");
            }
        }
        // With no backpack, or no backpack data, the tab is hidden. An empty data list keeps the
        // tab but adds no rows.
        if (backpack == null || backpack.getData() == null) {
            backpackTab.setVisibility(View.GONE);
        } else {
            for (BackpackListBean.BackpackBean item : backpack.getData()) {
                // Backpack entries whose gift id is not in the catalogue are skipped, so the
                // backpack tab can show fewer rows than there are entries.
                GiftListBean.GiftBean gift = findGift(item.getGiftId());
                if (gift != null) {
                    // The row shows the backpack's own name, icon and held count (quantity 3 shows
                    // as x3), but tapping it selects the catalogue gift.
                    addItem(backpackList, gift, item.getGiftName(), item.getGiftIcon(), "x" + item.getQuantity());
                }
            }
        }
        giftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        backpackTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast asks for a choice and the dialog stays open.
                if (selected == null) {
                    ToastUtil.showMessage("请选择礼物");
                    return;
                }
                if (giftListener != null) {
                    giftListener.sure(selected.getId(), selected);
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Searches in order and returns the first catalogue gift with the id. It returns null when the
     * catalogue is null or holds no such gift.
     */
    private GiftListBean.GiftBean findGift(int id) {
        if (gifts != null) {
            for (GiftListBean.GiftBean gift : gifts) {
                if (gift.getId() == id) {
                    return gift;
                }
            }
        }
        return null;
    }

    private void addItem(LinearLayout list, GiftListBean.GiftBean gift, String name, String icon, String label) {
        // Inflating against the list with attachToRoot false keeps the row's layout parameters;
        // addView then appends the row at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_gift, list, false);
        ((TextView) view.findViewById(R.id.name)).setText(name);
        ((TextView) view.findViewById(R.id.price)).setText(label);
        ImageUtils.setImage(getContext(), icon, (ImageView) view.findViewById(R.id.icon));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v, gift);
            }
        });
        list.addView(view);
    }

    /**
     * Clears the highlight on the previous row first, then records the new pair. A null view and
     * gift, as showTab passes, only clears the selection.
     */
    private void select(View view, GiftListBean.GiftBean gift) {
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setBackgroundResource(R.drawable.dialog_item_normal);
        }
        selectedView = view;
        selected = gift;
        if (view != null) {
            view.setSelected(true);
            view.setBackgroundResource(R.drawable.dialog_item_selected);
        }
    }

    private void showTab(boolean backpack) {
        // Switching tabs drops the selection, so a row on the tab now hidden cannot be sent.
        select(null, null);
        giftList.setVisibility(backpack ? View.GONE : View.VISIBLE);
        backpackList.setVisibility(backpack ? View.VISIBLE : View.GONE);
        // The shown tab's title takes the main colour and the other tab's title takes gray.
        giftTab.setTextColor(getContext().getColor(backpack ? R.color.gray : R.color.main));
        backpackTab.setTextColor(getContext().getColor(backpack ? R.color.main : R.color.gray));
    }

    public void setCoin(String coin) {
        this.coin.setText(coin);
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public interface GiftListener {
        void sure(int giftId, GiftListBean.GiftBean gift);
    }
}
