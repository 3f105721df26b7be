/*
 * Binds the activity_conversation layout to typed view references. inflate turns the layout into a
 * view tree, bind looks up 29 child views by id, and the private constructor stores them with the
 * root in final fields. The one-argument inflate delegates to the three-argument form, which
 * always ends in bind, so every instance comes from a tree in which each of those ids was found.
 * The root is exposed through getRoot as a CoordinatorLayout, and no field is reassigned after
 * construction.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

/**
 * Each public field is the very view object found in the inflated tree, so reading or changing a
 * field acts directly on what is displayed.
 */
public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; getRoot hands it out
   * under the same type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field types must agree with the widget classes in the layout. findChildViewById is generic, so
   * a mismatch compiles and fails only with a ClassCastException when bind assigns the result.
   */
  @NonNull
  public final TextView audioBt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBt;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final LinearLayout common;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final LinearLayout fit;

  @NonNull
  public final LinearLayout gift;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView headImg2;

  @NonNull
  public final ImageView intimacy;

  /**
   * Filled from the id intimacy_ll; underscored ids become camelCase field names, as send_et
   * becomes sendEt.
   */
  @NonNull
  public final LinearLayout intimacyLl;

  @NonNull
  public final ImageView keyboardBt;

  @NonNull
  public final LinearLayout keyboardL;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView privilegeTv;

  @NonNull
  public final LinearLayout recordL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sendEt;

  @NonNull
  public final LinearLayout sendPic;

  @NonNull
  public final SVGAImageView svgaImg;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout videoBt;

  @NonNull
  public final ImageView voiceBt;

  @NonNull
  public final LinearLayout voiceL;

  private ActivityConversationBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView audioBt,
      @NonNull ImageView back, @NonNull LinearLayout bottomBt,
      @NonNull ClassicsHeader classicsHeader, @NonNull LinearLayout common,
      @NonNull ImageView emoji, @NonNull EmojiPickerView emojiPicker, @NonNull LinearLayout fit,
      @NonNull LinearLayout gift, @NonNull ImageView headImg1, @NonNull ImageView headImg2,
      @NonNull ImageView intimacy, @NonNull LinearLayout intimacyLl,
      @NonNull ImageView keyboardBt, @NonNull LinearLayout keyboardL, @NonNull ImageView more,
      @NonNull TextView nickName, @NonNull TextView privilegeTv, @NonNull LinearLayout recordL,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView send, @NonNull EditText sendEt, @NonNull LinearLayout sendPic,
      @NonNull SVGAImageView svgaImg, @NonNull TextView tip, @NonNull LinearLayout videoBt,
      @NonNull ImageView voiceBt, @NonNull LinearLayout voiceL) {
    // Arguments are positional and many share a type, ten of them LinearLayout. Swapping two
    // same-typed arguments here or in the call inside bind still compiles but ties fields to the
    // wrong views.
    this.rootView = rootView;
    this.audioBt = audioBt;
    this.back = back;
    this.bottomBt = bottomBt;
    this.classicsHeader = classicsHeader;
    this.common = common;
    this.emoji = emoji;
    this.emojiPicker = emojiPicker;
    this.fit = fit;
    this.gift = gift;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.intimacy = intimacy;
    this.intimacyLl = intimacyLl;
    this.keyboardBt = keyboardBt;
    this.keyboardL = keyboardL;
    this.more = more;
    this.nickName = nickName;
    this.privilegeTv = privilegeTv;
    this.recordL = recordL;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.sendEt = sendEt;
    this.sendPic = sendPic;
    this.svgaImg = svgaImg;
    this.tip = tip;
    this.videoBt = videoBt;
    this.voiceBt = voiceBt;
    this.voiceL = voiceL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was inflated or handed to bind, narrowed to CoordinatorLayout instead
    // of the plain View the interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root sits in no container and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // always left false here and done by hand below. With attachToParent true, parent must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails at inflate time
    // exactly as when bind is called directly.
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A break leaves this labelled block and skips the return at its end; reaching that return is
    // the only way to finish the block normally.
    missingId: {
      id = R.id.audioBt;
      TextView audioBt = ViewBindings.findChildViewById(rootView, id);
      if (audioBt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBt;
      LinearLayout bottomBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.common;
      LinearLayout common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiPicker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.fit;
      LinearLayout fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.gift;
      LinearLayout gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.headImg1;
      ImageView headImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.headImg2;
      ImageView headImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.intimacy;
      ImageView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.intimacy_ll;
      LinearLayout intimacyLl = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLl == null) {
        break missingId;
      }

      id = R.id.keyboardBt;
      ImageView keyboardBt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBt == null) {
        break missingId;
      }

      id = R.id.keyboardL;
      LinearLayout keyboardL = ViewBindings.findChildViewById(rootView, id);
      if (keyboardL == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.privilegeTv;
      TextView privilegeTv = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTv == null) {
        break missingId;
      }

      id = R.id.recordL;
      LinearLayout recordL = ViewBindings.findChildViewById(rootView, id);
      if (recordL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Lookup order follows the field order; reordering these steps changes nothing except which
      // id gets reported when several are missing at once.
      id = R.id.send_et;
      EditText sendEt = ViewBindings.findChildViewById(rootView, id);
      if (sendEt == null) {
        break missingId;
      }

      id = R.id.sendPic;
      LinearLayout sendPic = ViewBindings.findChildViewById(rootView, id);
      if (sendPic == null) {
        break missingId;
      }

      id = R.id.svgaImg;
      SVGAImageView svgaImg = ViewBindings.findChildViewById(rootView, id);
      if (svgaImg == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.videoBt;
      LinearLayout videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
        break missingId;
      }

      id = R.id.voiceBt;
      ImageView voiceBt = ViewBindings.findChildViewById(rootView, id);
      if (voiceBt == null) {
        break missingId;
      }

      id = R.id.voiceL;
      LinearLayout voiceL = ViewBindings.findChildViewById(rootView, id);
      if (voiceL == null) {
        break missingId;
      }

      // The root cast is checked only at runtime: given a root that is not a CoordinatorLayout,
      // bind throws ClassCastException here, after every child lookup has already succeeded.
      return new ActivityConversationBinding((CoordinatorLayout) rootView, audioBt, back, bottomBt,
          classicsHeader, common, emoji, emojiPicker, fit, gift, headImg1, headImg2, intimacy,
          intimacyLl, keyboardBt, keyboardL, more, nickName, privilegeTv, recordL, recyclerView,
          refreshLayout, send, sendEt, sendPic, svgaImg, tip, videoBt, voiceBt, voiceL);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/entry,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate get either a complete
    // binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
