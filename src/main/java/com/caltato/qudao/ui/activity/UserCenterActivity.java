/*
 * Shows another user's profile. It has a header pager (a video or the avatar, then album images),
 * profile fields, wealth and charm levels, and a paged list of that user's commentary posts. Setup
 * asks the presenter for the profile and the first page of posts. The presenter's callbacks
 * findUserInfo and userPage then fill the views on the UI thread. The follow, unfollow, block,
 * unblock and remark results each request the profile again, so button labels and flags always
 * come from a fresh response. The "more", avatar, follow and chat actions all depend on the
 * profile stored by the first findUserInfo callback.
 */
package com.caltato.qudao.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.home.HomeListFragment;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.ImageFragment;
import com.caltato.qudao.ui.activity.mine.VideoFragment;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.EditDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.SelectMoreDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick handles both the tab switch (info or commentary) and the profile action buttons.
 * presenter, back and the DialogShow/DialogDismiss helpers are inherited, not declared here.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager2 viewPager;
    /**
     * Pages for the header ViewPager2. findUserInfo clears and refills this list, then calls
     * notifyDataSetChanged on the adapter built over it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private ImageView shiming, zhenren;
    private LinearLayout gender_ll;
    private ImageView gender;
    private ImageView more;
    private TextView year, titleBg, info, commentary;
    private LinearLayout info_ll, empty;
    private RecyclerView recyclerView;
    private UserCenterCommentaryAdapter userCenterCommentaryAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private LabelsView labelsView;
    private ImageView headImg, vipLabel;
    private TextView name, user_id, yearLabel, hight, income, occupation, education, marital, city, signature;
    private LinearLayout followBt, chatBt, wealthLevelL, charmLevelL;
    private TextView followTv, chatTv, wealthLevel, wealth, charm, charmLevel;
    private ImageView caifuLevel, meiliLevel;
    private LinearLayout line;
    private TextView online;
    private TagManager tagManager;

    @Override
    public int setLayout() {
        return R.layout.activity_user_center;
    }

    /**
     * The profile owner's id from the launching intent. Presenter calls use it as is. Messaging
     * calls prefix it with "user_".
     */
    private String userId;

    @Override
    public void initVar() {
        userId = getIntent().getStringExtra("userId");
        // position stays -1 unless the intent carries a non-empty "position" extra. Only a value
        // of 0 or more makes a successful greeting set HomeListFragment.isChange.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("position"))) {
            position = Integer.valueOf(getIntent().getStringExtra("position"));
        }
        // Both managers must exist before initAction, which registers a listener on
        // sendMessageManager and uses tagManager on chat taps.
        sendMessageManager = new SendMessageManager();
        tagManager = new TagManager();
    }


    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        shiming = findViewById(R.id.shiming);
        zhenren = findViewById(R.id.zhenren);
        gender_ll = findViewById(R.id.gender_ll);
        gender = findViewById(R.id.gender);
        year = findViewById(R.id.year);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        more = findViewById(R.id.more);
        titleBg = findViewById(R.id.titleBg);
        info = findViewById(R.id.info);
        commentary = findViewById(R.id.commentary);
        info_ll = findViewById(R.id.info_ll);
        recyclerView = findViewById(R.id.recyclerView);
        empty = findViewById(R.id.empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        labelsView = findViewById(R.id.labelsView);
        headImg = findViewById(R.id.headImg);
        vipLabel = findViewById(R.id.vipLabel);
        name = findViewById(R.id.name);
        user_id = findViewById(R.id.user_id);
        yearLabel = findViewById(R.id.yearLabel);
        hight = findViewById(R.id.hight);
        income = findViewById(R.id.income);
        occupation = findViewById(R.id.occupation);
        education = findViewById(R.id.education);
        marital = findViewById(R.id.marital);
        city = findViewById(R.id.city);
        signature = findViewById(R.id.signature);
        photoNum = findViewById(R.id.photoNum);
        wealthLevel = findViewById(R.id.wealthLevel);
        followBt = findViewById(R.id.followBt);
        followTv = findViewById(R.id.followTv);
        chatBt = findViewById(R.id.chatBt);
        chatTv = findViewById(R.id.chatTv);
        wealthLevelL = findViewById(R.id.wealthLevelL);
        charmLevelL = findViewById(R.id.charmLevelL);
        wealth = findViewById(R.id.wealth);
        charm = findViewById(R.id.charm);
        charmLevel = findViewById(R.id.charmLevel);
        caifuLevel = findViewById(R.id.caifuLevel);
        meiliLevel = findViewById(R.id.meiliLevel);
        line = findViewById(R.id.line);
        online = findViewById(R.id.online);
    }


    /**
     * Page numbers are 1-based. Refresh resets pageNo to 1 and load-more increments it before each
     * request. userPage reads pageNo to decide whether to replace or append.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public void initAttr() {
        // Needs recyclerView and viewPager from initView to be already bound.
        userCenterCommentaryAdapter = new UserCenterCommentaryAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterCommentaryAdapter);


        // The fragment list starts empty, so the pager shows nothing until the first profile
        // response fills it.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // page records the visible slot so the counter and the image viewer start index
                // match it. For example, selecting position 1 with 3 fragments shows "2/3".
                page = position;
                photoNum.setText((page + 1) + "/" + fragments.size());


            }
        });

        // Both requests go out together and can complete in either order. Each result arrives
        // through its own callback, which switches to the UI thread before touching views.
        presenter.findUserInfo(userId);
        presenter.userPage(userId, pageNo, pageSize);
    }

    @Override
    public void initAction() {
        info.setOnClickListener(this);
        commentary.setOnClickListener(this);
        more.setOnClickListener(this);
        headImg.setOnClickListener(this);
        followBt.setOnClickListener(this);
        chatBt.setOnClickListener(this);

        // Fade the title bar in and swap the back/more icons as the page scrolls
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The title background reaches full opacity at scrollY 400. The icons fade out in
                // white over 0–200, then fade in as black over 200–400. At scrollY 100 the title
                // is 0.25 and the white icons are 0.5. At 300 the title is 0.75 and the black
                // icons are 0.5. Past 400 neither branch runs, so the icons keep the last values
                // set.
                titleBg.setAlpha((float) scrollY / 400);
                if (scrollY < 200) {
                    back.setAlpha(1 - (float) scrollY / 200);
                    back.setImageResource(R.drawable.ic_back_white);

                    more.setAlpha(1 - (float) scrollY / 200);
                    more.setImageResource(R.drawable.ic_more_white);
                } else if (scrollY < 400) {
                    back.setAlpha((float) (scrollY - 200) / 200);
                    back.setImageResource(R.drawable.ic_back_black);

                    more.setAlpha((float) (scrollY - 200) / 200);
                    more.setImageResource(R.drawable.ic_more_black);
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it. finishRefresh is called right away, without waiting for that response.
                pageNo = 1;
                presenter.userPage(userId, pageNo, pageSize);
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // pageNo moves forward before the request. userPage then sees a page other than 1
                // and appends the results.
                pageNo++;
                presenter.userPage(userId, pageNo, pageSize);
                refresh.finishLoadMore();
            }
        });


        // Only the send outcomes are logged. The history, refresh and user-info callbacks do
        // nothing on this screen.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> list, int size, int classify) {

            }


            @Override
            public void refreshMessage() {

            }

            @Override
            public void sendSuccess(String text, boolean isSend) {
                Log.e("请求", "搭讪成功");
            }

            @Override
            public void sendFail(boolean isContent, String err) {
                Log.e("请求", "发送失败" + err);
            }

            @Override
            public void getUserInfo(UserProfile userInfo) {

            }
        });

        // Hides the "last updated" time line in the pull-to-refresh header.
        classicsHeader.setEnableLastTime(false);
    }


    @Override
    public void onClick(View v) {

        // The two tabs are mutually exclusive. The chosen label grows to 18dp black, the other
        // shrinks to 14dp grey. Either info_ll or the commentary list's refreshLayout is shown,
        // never both.
        if (v.getId() == R.id.info) {
            info.setTextColor(getResources().getColor(R.color.black));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            commentary.setTextColor(getResources().getColor(R.color.black11_apha66));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            info_ll.setVisibility(View.VISIBLE);

            refreshLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.commentary) {
            info.setTextColor(getResources().getColor(R.color.black11_apha66));
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            commentary.setTextColor(getResources().getColor(R.color.black));
            commentary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            info_ll.setVisibility(View.GONE);

            refreshLayout.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.more) {
            // userInfoBean stays null until the first profile response. Until then every profile
            // action only shows a toast.
            if (userInfoBean != null) {
                // The dialog is built from the last loaded follow and block flags. Its click codes
                // are: 0 unfollow, 1 follow, 2 remark, 3 report, 4 block, 5 unblock; its profile
                // entry (6) is hidden, this being the profile.
                SelectMoreDialog selectMoreDialog = new SelectMoreDialog(this, userInfoBean.getData().isFollowed(), userInfoBean.getData().isBlocked());
                selectMoreDialog.findViewById(R.id.profile).setVisibility(View.GONE);
                selectMoreDialog.setClickListener(new SelectMoreDialog.ClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 0) {
                            // The loading dialog shown here is dismissed by findUserInfo, after
                            // the follow or unfollow callback requests the profile again.
                            DialogShow();
                            presenter.unfollow(userInfoBean.getData().getUserId());
                        } else if (type == 1) {
                            DialogShow();
                            presenter.follow(userInfoBean.getData().getUserId());
                        } else if (type == 2) {
                            // The remark is sent for the intent's userId. A successful result
                            // reloads the profile, and the remark then replaces the nickname.
                            EditDialog editDialog = new EditDialog(UserCenterActivity.this, "添加备注", "请输入备注信息");
                            editDialog.setTipListener(new EditDialog.TipListener() {
                                @Override
                                public void sure(String msg) {
                                    DialogShow();
                                    presenter.setFriendRemark(userId, msg);
                                }

                                @Override
                                public void close() {

                                }
                            });
                            editDialog.show();
                        } else if (type == 3) {
                            // The report screen receives the user id through the extras map that
                            // goActivity takes.
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", userId);
                            goActivity(ReportActivity.class, map);
                        } else if (type == 4) {
                            DialogShow();
                            presenter.block(userInfoBean.getData().getUserId());
                        } else if (type == 5) {
                            DialogShow();
                            presenter.unblock(userInfoBean.getData().getUserId());
                        }
                    }
                });
                selectMoreDialog.show();
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }

        } else if (v.getId() == R.id.headImg) {
            if (userInfoBean != null) {
                Map<String, String> map = new HashMap<>();
                // Opens the single-image viewer on the avatar URL passed under the "uri" key.
                map.put("uri", userInfoBean.getData().getUserAvatar());
                goActivity(ImageActivity.class, map);
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }
        } else if (v.getId() == R.id.followBt) {
            if (userInfoBean != null) {
                // Unfollowing asks for confirmation first, while following is sent at once. Either
                // result reloads the profile, which rewrites followTv from the new isFollowed
                // flag.
                if (userInfoBean.getData().isFollowed()) {
                    TipDialog tipDialog = new TipDialog(this, "提示", "是否取消关注？", "确定", "取消");
                    tipDialog.setTipListener(new TipDialog.TipListener() {
                        @Override
                        public void sure() {
                            DialogShow();
                            presenter.unfollow(userInfoBean.getData().getUserId());
                        }

                        @Override
                        public void close() {

                        }
                    });
                    tipDialog.show();
                } else {
                    DialogShow();
                    presenter.follow(userInfoBean.getData().getUserId());
                }
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }
        } else if (v.getId() == R.id.chatBt) {
            if (userInfoBean != null) {
                // Friends open the conversation directly. It gets the "user_"-prefixed messaging
                // id and the plain app id under separate keys.
                if (userInfoBean.getData().isFriend()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", "user_" + userId);
                    map.put("AppUserId", userId);
                    goActivity(ConversationActivity.class, map);
                } else {
                    // The non-friend path greets the user: it fetches tags, sends an info message
                    // and posts a greeting request. chatBt stays disabled until chatOneClickGreet
                    // re-enables it, which blocks repeated greetings from quick taps.
                    tagManager.getFriendAllTag("user_" + userId);
                    DialogShow();
                    chatBt.setEnabled(false);
                    sendMessageManager.sendInfoMessage("user_" + userId);
                    presenter.chatOneClickGreet(userId);
                }
            } else {
                ToastUtil.showMessage("用户数据异常，请重新登录。");
            }
        }
    }

    /**
     * -1 means the screen was not opened with a position.
     */
    private int position = -1;
    /**
     * Stays null until the first profile response. Every action in onClick checks it first.
     */
    private UserInfoBean userInfoBean;
    /**
     * Image URLs in pager order, excluding any video. Each tap passes the list to ImagesActivity
     * as the "uris" extra.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A response can arrive after the user has left the screen. This check skips all
                // view updates then.
                if (!isFinishing() && !isDestroyed()) {

                    DialogDismiss();
                    // Stored before the view updates, so later clicks and the greet callback read
                    // the latest flags.
                    userInfoBean = bean;
                    ImageUtils.setImage(UserCenterActivity.this, bean.getData().getUserAvatar(), headImg);

                    // A friend remark, when set, is shown instead of the nickname.
                    if (StringUtils.isEmpty(bean.getData().getFriendRemark())) {
                        name.setText(bean.getData().getUserNick());
                    } else {
                        name.setText(bean.getData().getFriendRemark());
                    }
                    user_id.setText("ID：" + bean.getData().getUserId());
                    // Each optional field falls back to "未知" when empty. Height gets a "cm" suffix
                    // and age gets "岁".
                    year.setText(StringUtils.isEmpty(bean.getData().getUserBirthday()) ? "未知" : TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "岁");
                    hight.setText(StringUtils.isEmpty(bean.getData().getUserHeight()) ? "未知" : bean.getData().getUserHeight() + "cm");
                    income.setText(StringUtils.isEmpty(bean.getData().getMonthlyIncome()) ? "未知" : bean.getData().getMonthlyIncome());
                    occupation.setText(StringUtils.isEmpty(bean.getData().getUserJob()) ? "未知" : bean.getData().getUserJob());
                    education.setText(StringUtils.isEmpty(bean.getData().getUserEducation()) ? "未知" : bean.getData().getUserEducation());
                    marital.setText(StringUtils.isEmpty(bean.getData().getMaritalStatus()) ? "未知" : bean.getData().getMaritalStatus());
                    city.setText(StringUtils.isEmpty(bean.getData().getHometown()) ? "未知" : bean.getData().getHometown());
                    signature.setText(StringUtils.isEmpty(bean.getData().getUserSignature()) ? "这个人很懒" : bean.getData().getUserSignature());


                    // A vipLevel of 0 hides the VIP badge and leaves the name white. Any other
                    // value shows the badge with the VIP name colour.
                    if (bean.getData().getVipLevel() == 0) {
                        vipLabel.setVisibility(View.GONE);
                        name.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        vipLabel.setVisibility(View.VISIBLE);
                        name.setTextColor(getResources().getColor(R.color.vipcolor));
                    }

                    // Tags arrive as one comma-separated string, so "a,b" gives two labels. An
                    // empty value leaves the labels as they were.
                    if (!StringUtils.isEmpty(bean.getData().getUserTags())) {
                        List<String> labelList = Arrays.asList(bean.getData().getUserTags().split(","));
                        labelsView.setLabels(labelList);
                    }

                    if (bean.getData().isFollowed()) {
                        followTv.setText("取消关注");
                    } else {
                        followTv.setText("关注");
                    }

                    // An onlineStatus of "0" shows the online dot and its divider. Any other value
                    // hides both.
                    if (bean.getData().getOnlineStatus().equals("0")) {
                        line.setVisibility(View.VISIBLE);
                        online.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.GONE);
                        online.setVisibility(View.GONE);
                    }

                    yearLabel.setText(TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "");
                    // Only the exact value "男" gets the boy background and icon. Empty or any
                    // other value falls to the girl styling.
                    if (!StringUtils.isEmpty(bean.getData().getUserGender()) && bean.getData().getUserGender().equals("男")) {
                        gender_ll.setBackgroundResource(R.drawable.radius_100_color7a8);
                        gender.setImageResource(R.drawable.ic_boy);
                    } else {
                        gender_ll.setBackgroundResource(R.drawable.radius_100_main);
                        gender.setImageResource(R.drawable.ic_girl);
                    }


                    if (bean.getData().isReal()) {
                        shiming.setVisibility(View.VISIBLE);
                    } else {
                        shiming.setVisibility(View.GONE);
                    }

                    if (bean.getData().isFace()) {
                        zhenren.setVisibility(View.VISIBLE);
                    } else {
                        zhenren.setVisibility(View.GONE);
                    }

                    // With wealth hidden, both values show "****", the levels show "LV.*", and the
                    // badge icons become INVISIBLE, which keeps their layout space.
                    if (bean.getData().isHideWealth()) {
                        wealth.setText("****");
                        charm.setText("****");
                        wealthLevel.setText("财富等级\n LV.*");
                        charmLevel.setText("魅力等级\n LV.*");
                        caifuLevel.setVisibility(View.INVISIBLE);
                        meiliLevel.setVisibility(View.INVISIBLE);
                    } else {
                        // The displayed title is picked by gender from the first entry of each
                        // level list. Only that first entry is read.
                        if ("男".equals(bean.getData().getUserGender())) {
                            wealth.setText(bean.getData().getLevelWealth().get(0).getTitleBoy() + "");
                            charm.setText(bean.getData().getLevelCharm().get(0).getTitleBoy() + "");
                        } else {
                            wealth.setText(bean.getData().getLevelWealth().get(0).getTitleGirl() + "");
                            charm.setText(bean.getData().getLevelCharm().get(0).getTitleGirl() + "");
                        }
                        wealthLevel.setText("财富等级\n LV." + bean.getData().getLevelWealth().get(0).getLevel());
                        charmLevel.setText("魅力等级\n LV." + bean.getData().getLevelCharm().get(0).getLevel());

                        setCaifuLevel(bean.getData().getLevelWealth().get(0).getLevel());
                        setMeiliLevel(bean.getData().getLevelCharm().get(0).getLevel());

                    }


                    // Both lists are rebuilt from scratch on every reload, for example after a
                    // follow. This keeps pages from being duplicated.
                    fragments.clear();
                    imgList.clear();
                    // A video, when present, takes slot 0 and the avatar is left out of the pager.
                    // Otherwise the avatar takes slot 0 and is also imgList index 0.
                    if (!StringUtils.isEmpty(bean.getData().getUserVideo())) {
                        fragments.add(new VideoFragment(0, bean.getData().getUserVideo()));
                    } else {
                        imgList.add(bean.getData().getUserAvatar());
                        ImageFragment imageFragment = new ImageFragment(0, bean.getData().getUserAvatar());
                        imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(UserCenterActivity.this, ImagesActivity.class);
                                intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                                // Here the avatar sits at both pager slot 0 and imgList index 0,
                                // so page needs no offset.
                                intent.putExtra("page", page);
                                startActivity(intent);
                            }
                        });
                        fragments.add(imageFragment);
                    }

                    // Album images fill pager slots 1..n and are appended to imgList in the same
                    // order.
                    for (int i = 0; i < bean.getData().getAppUsersAlbumsDOList().size(); i++) {
                        imgList.add(bean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                        ImageFragment imageFragment = new ImageFragment((i + 1), bean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                        imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(UserCenterActivity.this, ImagesActivity.class);
                                intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                                // A video takes pager slot 0 but is not in imgList.
                                intent.putExtra("page", page - (fragments.size() - imgList.size()));
                                startActivity(intent);
                            }
                        });
                        fragments.add(imageFragment);
                    }
                    // The chat button reads "私信" for friends and "搭讪" otherwise, matching the
                    // branch onClick takes.
                    if (userInfoBean.getData().isFriend()) {
                        chatTv.setText("私信");
                    } else {
                        chatTv.setText("搭讪");
                    }

                    // page is not reset on reload, so the counter keeps the current slot against
                    // the new total.
                    photoNum.setText((page + 1) + "/" + fragments.size());
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Maps a charm level to one of ten badges in bands of ten. Levels up to 10 (including 0 or
     * negatives) use label1, 11–20 label2, and so on. For example, 35 gives label4. 91 and above
     * all use label10.
     */
    private void setMeiliLevel(int level) {
        if (level < 11) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label1);
        } else if (level < 21) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label2);
        } else if (level < 31) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label3);
        } else if (level < 41) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label4);
        } else if (level < 51) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label5);
        } else if (level < 61) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label6);
        } else if (level < 71) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label7);
        } else if (level < 81) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label8);
        } else if (level < 91) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label9);
        } else {
            meiliLevel.setImageResource(R.drawable.ic_charm_label10);
        }
    }

    /**
     * Same ten bands as setMeiliLevel, applied to the wealth badge. For example, 72 gives label8.
     */
    private void setCaifuLevel(int level) {
        if (level < 11) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label1);
        } else if (level < 21) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label2);
        } else if (level < 31) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label3);
        } else if (level < 41) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label4);
        } else if (level < 51) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label5);
        } else if (level < 61) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label6);
        } else if (level < 71) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label7);
        } else if (level < 81) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label8);
        } else if (level < 91) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label9);
        } else {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label10);
        }
    }

    private NestedScrollView nestedScrollView;
    private TextView photoNum;
    /**
     * Index of the visible header slot, written by the page-change callback.
     */
    private int page = 0;

    private SendMessageManager sendMessageManager;

    @Override
    public void userPage(CommentaryListBean bean) {
        super.userPage(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The no-more-data check runs only when a list is present.
                if (bean.getData().getList() != null) {
                    // This runs before the new page is added, so the incoming size is counted on
                    // top of the current list. With a total of 25, 20 already shown and 5
                    // arriving, 25 <= 25 stops further loading. A first page replaces the list,
                    // so it counts alone.
                    if (bean.getData().getTotal() <= (pageNo == 1 ? 0 : userCenterCommentaryAdapter.list.size()) + bean.getData().getList().size()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The size is taken before the update so the insert notice has the right start and
                // count. With 10 shown and 10 arriving, this gives notifyItemRangeInserted(10,
                // 10).
                int size = userCenterCommentaryAdapter.list.size();
                // A null list leaves the current items and the empty view unchanged.
                if (bean.getData().getList() == null) {

                    return;
                }
                // Page 1 replaces everything and redraws fully. Later pages only announce the
                // inserted range.
                if (pageNo == 1) {
                    userCenterCommentaryAdapter.setList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyDataSetChanged();
                } else {
                    userCenterCommentaryAdapter.addList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyItemRangeInserted(size, userCenterCommentaryAdapter.list.size() - size);
                }

                // The empty placeholder follows the list size after the update, so a first page
                // with no items shows it.
                if (userCenterCommentaryAdapter.list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The follow result is followed by a profile reload. That reload dismisses the loading dialog
     * and updates the follow label and flags.
     */
    @Override
    public void follow(ResultBean bean) {
        super.follow(bean);
        presenter.findUserInfo(userId);
    }

    @Override
    public void unfollow(ResultBean bean) {
        super.unfollow(bean);
        presenter.findUserInfo(userId);
    }

    /**
     * After a block or unblock, the reload refreshes isBlocked, which the next "more" dialog is
     * built from.
     */
    @Override
    public void block(ResultBean bean) {
        super.block(bean);
        presenter.findUserInfo(userId);
    }

    @Override
    public void unblock(ResultBean bean) {
        super.unblock(bean);
        presenter.findUserInfo(userId);
    }

    /**
     * The greeting result re-enables the chat button and sets the local friend flag. The next chat
     * tap then opens the conversation without a profile reload.
     */
    @Override
    public void chatOneClickGreet(ResultBean bean) {
        super.chatOneClickGreet(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                chatBt.setEnabled(true);
                ToastUtil.showMessage("搭讪成功");
                chatTv.setText("私信");
                userInfoBean.getData().setFriend(true);


                // Only when the screen was opened with a position does it set the static isChange
                // flag on HomeListFragment.
                if (position >= 0) {
                    HomeListFragment.isChange = true;
                }

            }
        });

    }

    /**
     * Reloading lets findUserInfo show the new remark in place of the nickname.
     */
    @Override
    public void setFriendRemark(ResultBean bean) {
        super.setFriendRemark(bean);
        presenter.findUserInfo(userId);
    }

    @Override
    public void reloadData() {

    }
}
