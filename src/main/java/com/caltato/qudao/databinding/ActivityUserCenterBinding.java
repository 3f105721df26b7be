/*
 * Holds typed references to the top view and forty-five child views of the activity_user_center
 * layout, including list, pager, refresh and label widgets from AndroidX and third-party
 * libraries. Either inflate overload creates the layout and passes its top view to bind. bind
 * looks up every required child in a fixed order and either throws for the first id it cannot find
 * or passes all results, in that same order, to the private constructor. getRoot returns the top
 * CoordinatorLayout. Instances share no state, and each bind call repeats the lookups.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned. bind only
   * constructs an instance after every lookup succeeded, so none of these fields is null on a
   * returned binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView caifuLevel;

  @NonNull
  public final TextView charm;

  @NonNull
  public final TextView charmLevel;

  @NonNull
  public final LinearLayout charmLevelL;

  @NonNull
  public final LinearLayout chatBt;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final TextView city;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final TextView education;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout followBt;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView hight;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView marital;

  @NonNull
  public final ImageView meiliLevel;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView photoNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shiming;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView titleBg;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vipLabel;

  @NonNull
  public final TextView wealth;

  @NonNull
  public final TextView wealthLevel;

  @NonNull
  public final LinearLayout wealthLevelL;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final ImageView zhenren;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind exactly: many neighbouring parameters share a type (TextView, ImageView, LinearLayout),
   * so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityUserCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView caifuLevel, @NonNull TextView charm, @NonNull TextView charmLevel,
      @NonNull LinearLayout charmLevelL, @NonNull LinearLayout chatBt, @NonNull TextView chatTv,
      @NonNull TextView city, @NonNull ClassicsHeader classicsHeader,
      @NonNull TextView commentary, @NonNull TextView education, @NonNull LinearLayout empty,
      @NonNull LinearLayout followBt, @NonNull TextView followTv, @NonNull ImageView gender,
      @NonNull LinearLayout genderLl, @NonNull ImageView headImg, @NonNull TextView hight,
      @NonNull TextView income, @NonNull TextView info, @NonNull LinearLayout infoLl,
      @NonNull LabelsView labelsView, @NonNull LinearLayout line, @NonNull TextView marital,
      @NonNull ImageView meiliLevel, @NonNull ImageView more, @NonNull TextView name,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView occupation,
      @NonNull TextView online, @NonNull TextView photoNum, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView shiming,
      @NonNull TextView signature, @NonNull TextView titleBg, @NonNull TextView userId,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipLabel, @NonNull TextView wealth,
      @NonNull TextView wealthLevel, @NonNull LinearLayout wealthLevelL, @NonNull TextView year,
      @NonNull TextView yearLabel, @NonNull ImageView zhenren) {
    this.rootView = rootView;
    this.back = back;
    this.caifuLevel = caifuLevel;
    this.charm = charm;
    this.charmLevel = charmLevel;
    this.charmLevelL = charmLevelL;
    this.chatBt = chatBt;
    this.chatTv = chatTv;
    this.city = city;
    this.classicsHeader = classicsHeader;
    this.commentary = commentary;
    this.education = education;
    this.empty = empty;
    this.followBt = followBt;
    this.followTv = followTv;
    this.gender = gender;
    this.genderLl = genderLl;
    this.headImg = headImg;
    this.hight = hight;
    this.income = income;
    this.info = info;
    this.infoLl = infoLl;
    this.labelsView = labelsView;
    this.line = line;
    this.marital = marital;
    this.meiliLevel = meiliLevel;
    this.more = more;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.occupation = occupation;
    this.online = online;
    this.photoNum = photoNum;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shiming = shiming;
    this.signature = signature;
    this.titleBg = titleBg;
    this.userId = userId;
    this.viewPager = viewPager;
    this.vipLabel = vipLabel;
    this.wealth = wealth;
    this.wealthLevel = wealthLevel;
    this.wealthLevelL = wealthLevelL;
    this.year = year;
    this.yearLabel = yearLabel;
    this.zhenren = zhenren;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view instead of the parent, which
    // bind requires. A non-null parent still supplies layout params for that view.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs on the freshly inflated view, so a layout lacking any required id fails right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first miss decides the reported id. With both back and
      // zhenren absent, the exception names back.
      id = R.id.back;
      // findChildViewById is generic, so the declared local type fixes the cast. A view found
      // under this id but of another class throws ClassCastException instead of breaking out of
      // the block.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caifuLevel;
      ImageView caifuLevel = ViewBindings.findChildViewById(rootView, id);
      if (caifuLevel == null) {
        break missingId;
      }

      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.charmLevel;
      TextView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.charmLevelL;
      LinearLayout charmLevelL = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelL == null) {
        break missingId;
      }

      id = R.id.chatBt;
      LinearLayout chatBt = ViewBindings.findChildViewById(rootView, id);
      if (chatBt == null) {
        break missingId;
      }

      id = R.id.chatTv;
      TextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      // The same typed lookup applies to library widgets: this id must resolve to a
      // ClassicsHeader, found independently of the refresh layout that may contain it.
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.commentary;
      TextView commentary = ViewBindings.findChildViewById(rootView, id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.followBt;
      LinearLayout followBt = ViewBindings.findChildViewById(rootView, id);
      if (followBt == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is named genderLl. Renaming the id in the
      // layout means changing this R.id reference, not the field.
      id = R.id.gender_ll;
      LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hight;
      TextView hight = ViewBindings.findChildViewById(rootView, id);
      if (hight == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Same pairing as gender_ll: the underscore id info_ll fills the field infoLl.
      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.labelsView;
      // Must resolve to the third-party LabelsView type, under the same cast rule as the framework
      // views.
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marital;
      TextView marital = ViewBindings.findChildViewById(rootView, id);
      if (marital == null) {
        break missingId;
      }

      id = R.id.meiliLevel;
      ImageView meiliLevel = ViewBindings.findChildViewById(rootView, id);
      if (meiliLevel == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photoNum;
      TextView photoNum = ViewBindings.findChildViewById(rootView, id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list and the pager below are looked up separately. Finding one says nothing about the
      // other.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up from the root like every other view, so its position in the hierarchy relative
      // to classicsHeader does not affect the lookup.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shiming;
      ImageView shiming = ViewBindings.findChildViewById(rootView, id);
      if (shiming == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.titleBg;
      TextView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // The underscore id user_id fills the field userId.
      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipLabel;
      ImageView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.wealth;
      TextView wealth = ViewBindings.findChildViewById(rootView, id);
      if (wealth == null) {
        break missingId;
      }

      id = R.id.wealthLevel;
      TextView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      id = R.id.wealthLevelL;
      LinearLayout wealthLevelL = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelL == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.zhenren;
      // Last required view. Once this check passes, every local above is non-null.
      ImageView zhenren = ViewBindings.findChildViewById(rootView, id);
      if (zhenren == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout. The arguments follow
      // the constructor's parameter order one to one.
      return new ActivityUserCenterBinding((CoordinatorLayout) rootView, back, caifuLevel, charm,
          charmLevel, charmLevelL, chatBt, chatTv, city, classicsHeader, commentary, education,
          empty, followBt, followTv, gender, genderLl, headImg, hight, income, info, infoLl,
          labelsView, line, marital, meiliLevel, more, name, nestedScrollView, occupation, online,
          photoNum, recyclerView, refreshLayout, shiming, signature, titleBg, userId, viewPager,
          vipLabel, wealth, wealthLevel, wealthLevelL, year, yearLabel, zhenren);
    }
    // id still holds the lookup that failed. For example, if back through name were found but
    // nestedScrollView was not, this resolves R.id.nestedScrollView to its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
