/*
 * Wraps the activity_my_user_center layout so its root CoordinatorLayout and thirty-nine child
 * views can be reached as typed final fields. These include a SmartRefreshLayout with a
 * ClassicsHeader, a LabelsView, a RecyclerView and a ViewPager2. Control runs from either inflate
 * method into bind, or straight into bind for a tree inflated elsewhere. bind looks up every child
 * id in a fixed order under the root and hands the views to the private constructor, or throws
 * naming the first id it could not resolve. The binding keeps only references, holds no other
 * state, and each field is assigned once and never changes.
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

public final class ActivityMyUserCenterBinding implements ViewBinding {
  /**
   * Same object that bind received, held as CoordinatorLayout after the cast in bind and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field maps to one layout id, mostly with the same spelling; ids written with
   * underscores map to camel case, such as gender_ll to genderLl and user_id to userId.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView caifuLevel;

  @NonNull
  public final TextView charm;

  @NonNull
  public final TextView charmLevel;

  @NonNull
  public final LinearLayout charmLevelL;

  @NonNull
  public final TextView city;

  /**
   * Library view types such as this one need nothing special in bind. The generic lookup casts to
   * whatever type the local variable declares, so a view with this id but of another class fails
   * with ClassCastException instead of returning null.
   */
  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final TextView education;

  @NonNull
  public final LinearLayout empty;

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
  public final TextView marital;

  @NonNull
  public final ImageView meiliLevel;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupation;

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
   * Private, so every instance comes from bind with all thirty-nine views already checked for
   * null. The parameter order must match the argument order in bind: many neighbouring parameters
   * share a type, so a swap would still compile.
   */
  private ActivityMyUserCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull TextView button, @NonNull ImageView caifuLevel, @NonNull TextView charm,
      @NonNull TextView charmLevel, @NonNull LinearLayout charmLevelL, @NonNull TextView city,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView commentary,
      @NonNull TextView education, @NonNull LinearLayout empty, @NonNull ImageView gender,
      @NonNull LinearLayout genderLl, @NonNull ImageView headImg, @NonNull TextView hight,
      @NonNull TextView income, @NonNull TextView info, @NonNull LinearLayout infoLl,
      @NonNull LabelsView labelsView, @NonNull TextView marital, @NonNull ImageView meiliLevel,
      @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView occupation, @NonNull TextView photoNum, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView shiming,
      @NonNull TextView signature, @NonNull TextView titleBg, @NonNull TextView userId,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipLabel, @NonNull TextView wealth,
      @NonNull TextView wealthLevel, @NonNull LinearLayout wealthLevelL, @NonNull TextView year,
      @NonNull TextView yearLabel, @NonNull ImageView zhenren) {
    // Plain assignments with no checks; the constructor relies on the null tests in bind.
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.caifuLevel = caifuLevel;
    this.charm = charm;
    this.charmLevel = charmLevel;
    this.charmLevelL = charmLevelL;
    this.city = city;
    this.classicsHeader = classicsHeader;
    this.commentary = commentary;
    this.education = education;
    this.empty = empty;
    this.gender = gender;
    this.genderLl = genderLl;
    this.headImg = headImg;
    this.hight = hight;
    this.income = income;
    this.info = info;
    this.infoLl = infoLl;
    this.labelsView = labelsView;
    this.marital = marital;
    this.meiliLevel = meiliLevel;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.occupation = occupation;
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

  /**
   * Covariant override that returns the root as CoordinatorLayout instead of a plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attachment, so the returned binding's
   * root stands alone until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. A missing id in the inflated layout surfaces as the
   * NullPointerException from bind, and when attachToParent is true the root has already been
   * added to parent by then.
   */
  @NonNull
  public static ActivityMyUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_user_center, parent, false);
    // A true attachToParent with a null parent fails at addView; the single-argument inflate
    // avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast requires a CoordinatorLayout whose descendants carry all
   * thirty-nine ids looked up below.
   */
  @NonNull
  public static ActivityMyUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so at most one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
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

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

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

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      // If this lookup fails, id already holds R.id.labelsView, so the message after the block
      // names labelsView even though the eighteen earlier lookups succeeded.
      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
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

      id = R.id.photoNum;
      TextView photoNum = ViewBindings.findChildViewById(rootView, id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is found independently of classicsHeader: bind checks only that each id
      // exists somewhere under the root, not how the two views are nested.
      id = R.id.refreshLayout;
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

      // The lookup uses R.id.user_id, so renaming the id in the layout means changing this line
      // and the userId field together.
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

      // Last lookup. Passing this check means every local above is non-null, which is what lets
      // the constructor's NonNull parameters hold.
      id = R.id.zhenren;
      ImageView zhenren = ViewBindings.findChildViewById(rootView, id);
      if (zhenren == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root of any other View type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityMyUserCenterBinding((CoordinatorLayout) rootView, back, button, caifuLevel,
          charm, charmLevel, charmLevelL, city, classicsHeader, commentary, education, empty,
          gender, genderLl, headImg, hight, income, info, infoLl, labelsView, marital, meiliLevel,
          name, nestedScrollView, occupation, photoNum, recyclerView, refreshLayout, shiming,
          signature, titleBg, userId, viewPager, vipLabel, wealth, wealthLevel, wealthLevelL, year,
          yearLabel, zhenren);
    }
    // Example: with every view up to photoNum present and recyclerView absent, id holds
    // R.id.recyclerView and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
