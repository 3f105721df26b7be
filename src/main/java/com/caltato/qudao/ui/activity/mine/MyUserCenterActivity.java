/*
 * Shows the signed-in user's own profile page: a pager of a video or avatar followed by album
 * images, profile fields, wealth and charm levels, and a paged list of the user's commentary
 * posts. The BaseActivity hooks set the layout, bind views, attach adapters and send the first
 * commentary request, then wire the listeners. onResume asks the presenter for the profile each
 * time the screen returns. Results arrive through findUserInfo and userPage, which switch to the
 * UI thread before touching views. Shared state ties these together: pageNo steers paging, page
 * tracks the current pager slot, and fragments and imgList are rebuilt together on each profile
 * load.
 */
package com.caltato.qudao.ui.activity.mine;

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
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.adapter.ViewPagerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的主页
 */
public class MyUserCenterActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleBg, info, commentary, user_id, name, yearLabel;
    private LinearLayout info_ll;

    private ImageView gender;

    private TextView year, hight, income, occupation, education, marital, city, signature, photoNum;
    private TextView wealth, charm, wealthLevel, charmLevel;

    private LinearLayout gender_ll;
    private LinearLayout wealthLevelL, charmLevelL;
    private RecyclerView recyclerView;

    private LinearLayout empty;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;

    private LinearLayoutManager linearLayoutManager;
    private UserCenterCommentaryAdapter userCenterCommentaryAdapter;

    private ImageView caifuLevel, meiliLevel;

    private LabelsView labelsView;
    private ImageView headImg, vipLabel;

    /**
     * Last profile passed to findUserInfo; it stays null until the first result arrives, which is
     * why the avatar click checks it.
     */
    private UserInfoBean userInfoBean;
    private TextView button;

    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pager pages, handed to viewPagerAdapter in initAttr; findUserInfo clears and refills this
     * same list and then notifies the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private NestedScrollView nestedScrollView;
    /**
     * Image URLs in the order their pages appear in the pager, with no entry for a video; sent to
     * ImagesActivity as the gallery.
     */
    private List<String> imgList = new ArrayList<>();

    private ImageView shiming, zhenren;

    private boolean hasVideo;

    /**
     * Index of the pager slot last selected, set by the page callback and used for the counter and
     * the gallery start index.
     */
    private int page = 0;

    /**
     * pageNo is the 1-based commentary page: refresh and reloadData reset it to 1 and load-more
     * raises it. In userPage, 1 means replace the list and anything else means append. Each
     * request asks for pageSize items.
     */
    private int pageNo = 1, pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_my_user_center;
    }

    @Override
    public void initVar() {

    }

    /**
     * Binds each view field by id; initAttr, initAction and both result callbacks dereference
     * these fields.
     */
    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        shiming = findViewById(R.id.shiming);
        zhenren = findViewById(R.id.zhenren);


        gender_ll = findViewById(R.id.gender_ll);
        gender = findViewById(R.id.gender);
        year = findViewById(R.id.year);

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

        wealthLevelL = findViewById(R.id.wealthLevelL);
        charmLevelL = findViewById(R.id.charmLevelL);

        wealth = findViewById(R.id.wealth);
        wealthLevel = findViewById(R.id.wealthLevel);
        charm = findViewById(R.id.charm);
        charmLevel = findViewById(R.id.charmLevel);

        caifuLevel = findViewById(R.id.caifuLevel);
        meiliLevel = findViewById(R.id.meiliLevel);

        button = findViewById(R.id.button);

    }

    @Override
    public void initAttr() {

        userCenterCommentaryAdapter = new UserCenterCommentaryAdapter(MyUserCenterActivity.this);
        linearLayoutManager = new LinearLayoutManager(MyUserCenterActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userCenterCommentaryAdapter);

        // The fragment list is still empty here, so the pager shows no pages until findUserInfo
        // fills it.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting position 2 of 4 pages stores 2 and shows "3/4".
                page = position;
                photoNum.setText((page + 1) + "/" + fragments.size());
            }
        });

        // The first commentary page is requested only when MyApp already holds user info;
        // otherwise nothing is loaded here.
        if (MyApp.getInstance().isUserInfo()) {
            presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
        }
    }

    @Override
    public void initAction() {
        info.setOnClickListener(this);
        commentary.setOnClickListener(this);
        headImg.setOnClickListener(this);
        button.setOnClickListener(this);
        wealthLevelL.setOnClickListener(this);
        charmLevelL.setOnClickListener(this);
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title background fades in over the first 400 px of scroll: scrollY 100 gives
                // alpha 0.25.
                titleBg.setAlpha((float) scrollY / 400);
                // The back icon cross-fades. From 0 to 200 the white icon fades out (scrollY 100
                // gives 0.5), and from 200 to 400 the black icon fades in (scrollY 300 gives 0.5).
                // At 400 or more neither branch runs, so the icon keeps its last state.
                if (scrollY < 200) {
                    back.setAlpha(1 - (float) scrollY / 200);
                    back.setImageResource(R.drawable.ic_back_white);
                } else if (scrollY < 400) {
                    back.setAlpha((float) (scrollY - 200) / 200);
                    back.setImageResource(R.drawable.ic_back_black);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()) {
                    // Restarting at page 1 makes userPage replace the list instead of appending.
                    // finishRefresh is called as soon as the request call returns, not from
                    // userPage.
                    pageNo = 1;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (MyApp.getInstance().isUserInfo()) {
                    // pageNo is raised before the request, so userPage sees a number above 1 and
                    // appends the new items.
                    pageNo++;
                    presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // Hides the last-updated time in the pull-to-refresh header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void onClick(View v) {
        // info and commentary act as two tabs. The selected one turns black at 18dp and the other
        // turns faded at 14dp. The info tab shows info_ll, and the commentary tab shows the
        // refreshable list.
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

        } else if (v.getId() == R.id.headImg) {
            // The avatar opens full-screen only after a profile has loaded, since its URL comes
            // from userInfoBean.
            if (userInfoBean!=null){
                Map<String, String> map = new HashMap<>();
                map.put("uri", userInfoBean.getData().getUserAvatar());
                goActivity(ImageActivity.class, map);
            }
        } else if (v.getId() == R.id.wealthLevelL) {
            // The wealth row passes type "0" and the charm row passes type "1" to the same
            // LevelActivity.
            Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            goActivity(LevelActivity.class, map);
        } else if (v.getId() == R.id.charmLevelL) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            goActivity(LevelActivity.class, map);
        } else if (v.getId() == R.id.button) {
            goActivity(EditorialMaterialActivity.class);
        }
    }


    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                DialogDismiss();

                userInfoBean = bean;

                ImageUtils.setImage(MyUserCenterActivity.this, bean.getData().getUserAvatar(), headImg);
                name.setText(bean.getData().getUserNick());
                user_id.setText("ID：" + bean.getData().getUserId());
                // Each optional field shows 未知 when empty. Age is computed from the birthday, and
                // height gets a cm suffix.
                year.setText(StringUtils.isEmpty(bean.getData().getUserBirthday()) ? "未知" : TimeUtils.calculateAge(bean.getData().getUserBirthday()) + "岁");
                hight.setText(StringUtils.isEmpty(bean.getData().getUserHeight()) ? "未知" : bean.getData().getUserHeight() + "cm");
                income.setText(StringUtils.isEmpty(bean.getData().getMonthlyIncome()) ? "未知" : bean.getData().getMonthlyIncome());
                occupation.setText(StringUtils.isEmpty(bean.getData().getUserJob()) ? "未知" : bean.getData().getUserJob());
                education.setText(StringUtils.isEmpty(bean.getData().getUserEducation()) ? "未知" : bean.getData().getUserEducation());
                marital.setText(StringUtils.isEmpty(bean.getData().getMaritalStatus()) ? "未知" : bean.getData().getMaritalStatus());
                city.setText(StringUtils.isEmpty(bean.getData().getHometown()) ? "未知" : bean.getData().getHometown());
                signature.setText(StringUtils.isEmpty(bean.getData().getUserSignature()) ? "这个人很懒" : bean.getData().getUserSignature());

                // A vipLevel of 0 hides the VIP label and keeps the name white; any other level
                // shows the label and the VIP colour.
                if (bean.getData().getVipLevel() == 0) {
                    vipLabel.setVisibility(View.GONE);
                    name.setTextColor(getResources().getColor(R.color.white));
                } else {
                    vipLabel.setVisibility(View.VISIBLE);
                    name.setTextColor(getResources().getColor(R.color.vipcolor));
                }


                // Tags come as one comma-separated string, so "a,b" becomes two labels. When the
                // string is empty, the labels from an earlier load stay on screen.
                if (!StringUtils.isEmpty(bean.getData().getUserTags())) {
                    List<String> list = Arrays.asList(bean.getData().getUserTags().split(","));
                    labelsView.setLabels(list);
                }

                yearLabel.setText("" + TimeUtils.calculateAge(bean.getData().getUserBirthday()));
                Log.e("请求性别：", "" + bean.getData().getUserGender());
                // Only the exact value 男 gets the boy style; null, empty or any other value gets
                // the girl style.
                if (!StringUtils.isEmpty(bean.getData().getUserGender()) && bean.getData().getUserGender().equals("男")) {
                    gender_ll.setBackgroundResource(R.drawable.radius_100_color7a8);
                    gender.setImageResource(R.drawable.ic_boy);

                } else {
                    gender_ll.setBackgroundResource(R.drawable.radius_100_main);
                    gender.setImageResource(R.drawable.ic_girl);
                }

                //使用实名认证
                if (bean.getData().isReal()) {
                    shiming.setVisibility(View.VISIBLE);
                } else {
                    shiming.setVisibility(View.GONE);
                }


                //使用真人
                if (bean.getData().isFace()) {
                    zhenren.setVisibility(View.VISIBLE);
                } else {
                    zhenren.setVisibility(View.GONE);
                }

                if ("男".equals(bean.getData().getUserGender())){
                    // Titles come from the first entry of each level list; the boy variant is used
                    // for 男 and the girl variant otherwise.
                    wealth.setText("" + bean.getData().getLevelWealth().get(0).getTitleBoy());
                    charm.setText("" + bean.getData().getLevelCharm().get(0).getTitleBoy());
                }else {
                    wealth.setText("" + bean.getData().getLevelWealth().get(0).getTitleGirl());
                    charm.setText("" + bean.getData().getLevelCharm().get(0).getTitleGirl());
                }

                wealthLevel.setText("财富等级\n LV." + bean.getData().getLevelWealth().get(0).getLevel());
                charmLevel.setText("魅力等级\n LV." + bean.getData().getLevelCharm().get(0).getLevel());
                // The numeric level picks the badge image through the ten-level bands below.
                setCaifuLevel(bean.getData().getLevelWealth().get(0).getLevel());
                setMeiliLevel(bean.getData().getLevelCharm().get(0).getLevel());


                // Both lists are cleared together, so the pager pages and the gallery URLs rebuild
                // in step on every profile load, including each onResume.
                fragments.clear();
                imgList.clear();

                // Slot 0 holds the video if there is one, otherwise the avatar. With the avatar,
                // it is imgList[0], so the gallery index equals the pager index. With a video,
                // imgList holds only album images.
                if (!StringUtils.isEmpty(bean.getData().getUserVideo())) {
                    VideoFragment videoFragment = new VideoFragment(0, bean.getData().getUserVideo());
                    fragments.add(videoFragment);
                } else {
                    imgList.add(bean.getData().getUserAvatar());
                    ImageFragment imageFragment = new ImageFragment(0, bean.getData().getUserAvatar());
                    imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyUserCenterActivity.this, ImagesActivity.class);
                            // The cast holds because imgList is created as an ArrayList and never
                            // reassigned.
                            intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                            intent.putExtra("page", page);
                            startActivity(intent);
                        }
                    });
                    fragments.add(imageFragment);
                }

                // Album images fill pager slots 1 to n, each numbered i + 1 after slot 0.
                for (int i = 0; i < bean.getData().getAppUsersAlbumsDOList().size(); i++) {
                    imgList.add(bean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                    ImageFragment imageFragment = new ImageFragment(i + 1, bean.getData().getAppUsersAlbumsDOList().get(i).getImageUrl());
                    imageFragment.setOnClickListener(new ImageFragment.onClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a video and 3 album images, fragments has 4 entries and imgList
                            // has 3, so tapping pager slot 2 opens gallery index 1.
                            Intent intent = new Intent(MyUserCenterActivity.this, ImagesActivity.class);
                            intent.putStringArrayListExtra("uris", (ArrayList<String>) imgList);
                            // A video takes pager slot 0 but is not in imgList.
                            intent.putExtra("page", page - (fragments.size() - imgList.size()));
                            startActivity(intent);
                        }
                    });
                    fragments.add(imageFragment);
                }

                // The counter shows the rebuilt page count, while page keeps its earlier value.
                photoNum.setText((page + 1) + "/" + fragments.size());
                // Notified only after both lists are complete, so the pager sees the final set of
                // pages.
                viewPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void userPage(CommentaryListBean bean) {
        super.userPage(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // No more data is flagged when the server total fits within what is shown plus
                // this page. For example, with a total of 25, 20 loaded and 5 arriving, 25 <= 25
                // sets it. A first page replaces the list, so it counts alone.
                if (bean.getData().getList() != null && bean.getData().getTotal() <= (pageNo == 1 ? 0 : userCenterCommentaryAdapter.list.size()) + bean.getData().getList().size()) {
                    refreshLayout.setNoMoreData(true);
                }

                // The size is taken before the merge so the inserted range starts at the old end.
                // With 10 shown and 10 arriving, the range starts at 10 with a count of 10.
                int size = userCenterCommentaryAdapter.list.size();
                // A null list leaves the items and the empty view as they were.
                if (bean.getData().getList() == null) return;
                if (pageNo == 1) {
                    userCenterCommentaryAdapter.setList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyDataSetChanged();
                } else {
                    userCenterCommentaryAdapter.addList(bean.getData().getList());
                    userCenterCommentaryAdapter.notifyItemRangeInserted(size, userCenterCommentaryAdapter.list.size() - size);
                }


                // The empty view is shown only when the list holds nothing after the merge.
                if (userCenterCommentaryAdapter.list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.getInstance().isUserInfo()) {
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }

    /**
     * Called by MyApp once my user info arrives: the loads skipped while it was missing.
     */
    @Override
    public void reloadData() {
        // Resetting pageNo makes the commentary result replace the current list.
        pageNo = 1;
        presenter.userPage(MyApp.userInfoBean.getData().getUserId(), pageNo, pageSize);
        presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
    }

    /**
     * Maps a wealth level to one of ten badges in bands of ten: below 11 (including 0 or less)
     * gives label1, 11–20 gives label2, and so on to 81–90 for label9, with 91 and up giving
     * label10. For example, level 35 gives label4.
     */
    private void setCaifuLevel(int lv) {
        if (lv < 11) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label1);
        } else if (lv < 21) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label2);
        } else if (lv < 31) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label3);
        } else if (lv < 41) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label4);
        } else if (lv < 51) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label5);
        } else if (lv < 61) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label6);
        } else if (lv < 71) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label7);
        } else if (lv < 81) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label8);
        } else if (lv < 91) {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label9);
        } else {
            caifuLevel.setImageResource(R.drawable.ic_wealth_label10);
        }
    }

    /**
     * Same ten bands as setCaifuLevel, applied to the charm badge: level 90 gives label9 and 91
     * gives label10.
     */
    private void setMeiliLevel(int lv) {
        if (lv < 11) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label1);
        } else if (lv < 21) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label2);
        } else if (lv < 31) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label3);
        } else if (lv < 41) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label4);
        } else if (lv < 51) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label5);
        } else if (lv < 61) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label6);
        } else if (lv < 71) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label7);
        } else if (lv < 81) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label8);
        } else if (lv < 91) {
            meiliLevel.setImageResource(R.drawable.ic_charm_label9);
        } else {
            meiliLevel.setImageResource(R.drawable.ic_charm_label10);
        }
    }
}
