/*
 * Inflates the item_conversation layout and resolves each named child view into a typed, final
 * field, so callers reach views through this object instead of repeated id lookups. Control runs
 * from either inflate overload into bind. bind looks up every id in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that id. Otherwise it passes all the
 * views positionally to the private constructor. The layout's root must be a LinearLayout, since
 * bind casts it to one, and each instance holds references only to the views of the one tree it
 * was bound to.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

/**
 * Holds the views of one inflated tree and nothing else; it never sets text, images, visibility or
 * listeners, so all of that is left to whoever holds the binding. Every field is final and set
 * once, so a binding stays tied to the tree it was built from, and a different tree needs a fresh
 * call to bind.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * Root of the tree, reachable from outside only through getRoot, and typed as LinearLayout
   * because bind casts the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind throws before
   * reaching the constructor if any lookup fails, so callers need no null checks on these fields.
   */
  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final TextView answerQue;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final TextView answerTitle2;

  @NonNull
  public final TextView answerTv;

  /**
   * cardImg, cardImg1 and cardImg2 are CardViews, so card-specific properties are available on
   * them directly without a cast.
   */
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final CardView cardImg2;

  @NonNull
  public final LinearLayout chatL;

  @NonNull
  public final ImageView gender;

  /**
   * Bound from the layout id gender_ll; the field name is the camel-case form of that id, so
   * search the layout for gender_ll, not genderLl.
   */
  @NonNull
  public final LinearLayout genderLl;

  /**
   * headImg, headImg1 and headImg2 are three separate ImageViews from ids of the same names; each
   * of them must exist in the layout or bind throws.
   */
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView headImg2;

  @NonNull
  public final TextView income;

  @NonNull
  public final LinearLayout incomeL;

  /**
   * jiazhuangqinglv and tree are the only RelativeLayout fields here, so LinearLayout-specific
   * calls made on them will not compile.
   */
  @NonNull
  public final RelativeLayout jiazhuangqinglv;

  @NonNull
  public final ImageView jiazhuangqinglvAns;

  @NonNull
  public final ImageView jiazhuangqinglvQue;

  @NonNull
  public final TextView jzqlContent;

  @NonNull
  public final TextView jzqlTarget;

  /**
   * Except for mineJinggao1 to mineJinggao5, each mine-prefixed field has a you-prefixed
   * counterpart of the same view type, bound the same way in bind.
   */
  @NonNull
  public final LinearLayout mine;

  @NonNull
  public final LinearLayout mineCall;

  @NonNull
  public final ImageView mineCallImg;

  @NonNull
  public final LinearLayout mineCallL;

  @NonNull
  public final TextView mineCallTv;

  @NonNull
  public final LinearLayout mineGift;

  @NonNull
  public final ImageView mineGiftIcon;

  @NonNull
  public final TextView mineGiftName;

  /**
   * mineJinggao1 to mineJinggao5 come from the ids mine_jinggao1 to mine_jinggao5; the field names
   * drop the underscore, so the layout must be searched by the snake_case id.
   */
  @NonNull
  public final ImageView mineJinggao1;

  @NonNull
  public final ImageView mineJinggao2;

  @NonNull
  public final ImageView mineJinggao3;

  @NonNull
  public final ImageView mineJinggao4;

  @NonNull
  public final ImageView mineJinggao5;

  @NonNull
  public final TextView mineMessage;

  /**
   * minePic is a LinearLayout from id minePic, while minePic1 is an ImageView from id mine_pic;
   * because their types differ, code that mixes the two up fails to compile rather than acting on
   * the wrong view.
   */
  @NonNull
  public final LinearLayout minePic;

  @NonNull
  public final ImageView minePic1;

  @NonNull
  public final LinearLayout mineVideo;

  @NonNull
  public final ImageView mineVideo1;

  @NonNull
  public final LinearLayout mineVoice;

  @NonNull
  public final ImageView mineVoiceImg;

  @NonNull
  public final LinearLayout mineVoiceL;

  @NonNull
  public final TextView mineVoiceTime;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout problem;

  @NonNull
  public final TextView problemQue;

  /**
   * question and questionMine are LinearLayouts, while every other question-prefixed field is a
   * TextView; likewise answer is a LinearLayout and the other answer-prefixed fields are
   * TextViews.
   */
  @NonNull
  public final LinearLayout question;

  @NonNull
  public final TextView questionAgain;

  @NonNull
  public final LinearLayout questionMine;

  @NonNull
  public final TextView questionTa;

  @NonNull
  public final TextView questionTip;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final TextView questionTvAns;

  @NonNull
  public final TextView questionYou;

  @NonNull
  public final TextView read;

  @NonNull
  public final LinearLayout readL;

  /**
   * recyclerView and recyclerViewPic are bound only as views; this class sets no adapter or layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPic;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RelativeLayout tree;

  /**
   * treeContent, treeImg and treeTitle come from the ids tree_content, tree_img and tree_title.
   */
  @NonNull
  public final TextView treeContent;

  @NonNull
  public final ImageView treeImg;

  @NonNull
  public final TextView treeTitle;

  @NonNull
  public final LinearLayout userInfoL;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final LinearLayout you;

  @NonNull
  public final LinearLayout youCall;

  @NonNull
  public final ImageView youCallImg;

  @NonNull
  public final LinearLayout youCallL;

  @NonNull
  public final TextView youCallTv;

  @NonNull
  public final LinearLayout youGift;

  @NonNull
  public final ImageView youGiftIcon;

  @NonNull
  public final TextView youGiftName;

  @NonNull
  public final TextView youMessage;

  /**
   * youPic and youVideo are LinearLayouts from ids youPic and youVideo, while youPic1 and
   * youVideo1 are ImageViews from you_pic and you_video.
   */
  @NonNull
  public final LinearLayout youPic;

  @NonNull
  public final ImageView youPic1;

  @NonNull
  public final LinearLayout youVideo;

  @NonNull
  public final ImageView youVideo1;

  @NonNull
  public final LinearLayout youVoice;

  @NonNull
  public final ImageView youVoiceImg;

  @NonNull
  public final LinearLayout youVoiceL;

  @NonNull
  public final TextView youVoiceTime;

  /**
   * Private, so instances come only from bind. It takes the root first and then every view in the
   * same order as the field declarations and the lookups in bind. Many parameters share a type, so
   * swapping two TextView or two LinearLayout arguments still compiles but puts views into the
   * wrong fields. Keep the field list, this parameter list and the argument list in bind aligned
   * when adding or removing a view.
   */
  private ItemConversationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answer,
      @NonNull TextView answerQue, @NonNull TextView answerTitle, @NonNull TextView answerTitle2,
      @NonNull TextView answerTv, @NonNull CardView cardImg, @NonNull CardView cardImg1,
      @NonNull CardView cardImg2, @NonNull LinearLayout chatL, @NonNull ImageView gender,
      @NonNull LinearLayout genderLl, @NonNull ImageView headImg, @NonNull ImageView headImg1,
      @NonNull ImageView headImg2, @NonNull TextView income, @NonNull LinearLayout incomeL,
      @NonNull RelativeLayout jiazhuangqinglv, @NonNull ImageView jiazhuangqinglvAns,
      @NonNull ImageView jiazhuangqinglvQue, @NonNull TextView jzqlContent,
      @NonNull TextView jzqlTarget, @NonNull LinearLayout mine, @NonNull LinearLayout mineCall,
      @NonNull ImageView mineCallImg, @NonNull LinearLayout mineCallL,
      @NonNull TextView mineCallTv, @NonNull LinearLayout mineGift, @NonNull ImageView mineGiftIcon,
      @NonNull TextView mineGiftName, @NonNull ImageView mineJinggao1,
      @NonNull ImageView mineJinggao2, @NonNull ImageView mineJinggao3,
      @NonNull ImageView mineJinggao4, @NonNull ImageView mineJinggao5,
      @NonNull TextView mineMessage, @NonNull LinearLayout minePic, @NonNull ImageView minePic1,
      @NonNull LinearLayout mineVideo, @NonNull ImageView mineVideo1,
      @NonNull LinearLayout mineVoice, @NonNull ImageView mineVoiceImg,
      @NonNull LinearLayout mineVoiceL, @NonNull TextView mineVoiceTime,
      @NonNull TextView nickName, @NonNull LinearLayout problem, @NonNull TextView problemQue,
      @NonNull LinearLayout question, @NonNull TextView questionAgain,
      @NonNull LinearLayout questionMine, @NonNull TextView questionTa,
      @NonNull TextView questionTip, @NonNull TextView questionTitle, @NonNull TextView questionTv,
      @NonNull TextView questionTvAns, @NonNull TextView questionYou, @NonNull TextView read,
      @NonNull LinearLayout readL, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPic, @NonNull TextView signature, @NonNull TextView time,
      @NonNull TextView tip, @NonNull RelativeLayout tree, @NonNull TextView treeContent,
      @NonNull ImageView treeImg, @NonNull TextView treeTitle, @NonNull LinearLayout userInfoL,
      @NonNull TextView yearLabel, @NonNull LinearLayout you, @NonNull LinearLayout youCall,
      @NonNull ImageView youCallImg, @NonNull LinearLayout youCallL, @NonNull TextView youCallTv,
      @NonNull LinearLayout youGift, @NonNull ImageView youGiftIcon, @NonNull TextView youGiftName,
      @NonNull TextView youMessage, @NonNull LinearLayout youPic, @NonNull ImageView youPic1,
      @NonNull LinearLayout youVideo, @NonNull ImageView youVideo1, @NonNull LinearLayout youVoice,
      @NonNull ImageView youVoiceImg, @NonNull LinearLayout youVoiceL,
      @NonNull TextView youVoiceTime) {
    // Plain assignments with no checks of their own; the non-null guarantee comes from bind, which
    // only calls this constructor after every lookup has succeeded.
    this.rootView = rootView;
    this.answer = answer;
    this.answerQue = answerQue;
    this.answerTitle = answerTitle;
    this.answerTitle2 = answerTitle2;
    this.answerTv = answerTv;
    this.cardImg = cardImg;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.chatL = chatL;
    this.gender = gender;
    this.genderLl = genderLl;
    this.headImg = headImg;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.income = income;
    this.incomeL = incomeL;
    this.jiazhuangqinglv = jiazhuangqinglv;
    this.jiazhuangqinglvAns = jiazhuangqinglvAns;
    this.jiazhuangqinglvQue = jiazhuangqinglvQue;
    this.jzqlContent = jzqlContent;
    this.jzqlTarget = jzqlTarget;
    this.mine = mine;
    this.mineCall = mineCall;
    this.mineCallImg = mineCallImg;
    this.mineCallL = mineCallL;
    this.mineCallTv = mineCallTv;
    this.mineGift = mineGift;
    this.mineGiftIcon = mineGiftIcon;
    this.mineGiftName = mineGiftName;
    this.mineJinggao1 = mineJinggao1;
    this.mineJinggao2 = mineJinggao2;
    this.mineJinggao3 = mineJinggao3;
    this.mineJinggao4 = mineJinggao4;
    this.mineJinggao5 = mineJinggao5;
    this.mineMessage = mineMessage;
    this.minePic = minePic;
    this.minePic1 = minePic1;
    this.mineVideo = mineVideo;
    this.mineVideo1 = mineVideo1;
    this.mineVoice = mineVoice;
    this.mineVoiceImg = mineVoiceImg;
    this.mineVoiceL = mineVoiceL;
    this.mineVoiceTime = mineVoiceTime;
    this.nickName = nickName;
    this.problem = problem;
    this.problemQue = problemQue;
    this.question = question;
    this.questionAgain = questionAgain;
    this.questionMine = questionMine;
    this.questionTa = questionTa;
    this.questionTip = questionTip;
    this.questionTitle = questionTitle;
    this.questionTv = questionTv;
    this.questionTvAns = questionTvAns;
    this.questionYou = questionYou;
    this.read = read;
    this.readL = readL;
    this.recyclerView = recyclerView;
    this.recyclerViewPic = recyclerViewPic;
    this.signature = signature;
    this.time = time;
    this.tip = tip;
    this.tree = tree;
    this.treeContent = treeContent;
    this.treeImg = treeImg;
    this.treeTitle = treeTitle;
    this.userInfoL = userInfoL;
    this.yearLabel = yearLabel;
    this.you = you;
    this.youCall = youCall;
    this.youCallImg = youCallImg;
    this.youCallL = youCallL;
    this.youCallTv = youCallTv;
    this.youGift = youGift;
    this.youGiftIcon = youGiftIcon;
    this.youGiftName = youGiftName;
    this.youMessage = youMessage;
    this.youPic = youPic;
    this.youPic1 = youPic1;
    this.youVideo = youVideo;
    this.youVideo1 = youVideo1;
    this.youVoice = youVoice;
    this.youVoiceImg = youVoiceImg;
    this.youVoiceL = youVoiceL;
    this.youVoiceTime = youVoiceTime;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, the top of the inflated tree, which
   * is the view a caller adds to a parent or hands on as the item's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the attach
    // branch is skipped and parent.addView is never reached. With no parent, LayoutInflater
    // ignores the root's layout_width and layout_height, so the root has no LayoutParams until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root that match the parent's type,
   * even when attachToParent is false. attachToParent true requires a non-null parent, because the
   * method then calls parent.addView on it.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. If it returned parent, bind would search for the ids under the wrong view and then
    // cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // Only the attach step depends on this flag; whether LayoutParams are generated depends on
    // parent alone.
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root in hand while giving the same result as
      // attaching inside inflate; addView with a single argument places it as the last child of
      // parent.
      parent.addView(root);
    }
    // bind runs after any addView, so the binding's root is already in parent's hierarchy by the
    // time the binding is returned.
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated and creates no views; it only resolves ids,
   * each exactly once, so a caller that keeps the binding avoids repeated findViewById calls on
   * every use.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the throw below.
    // The local id is reassigned before every lookup, so when control leaves the block it still
    // holds the id that was not found.
    missingId: {
      // Worked case: if answer resolves but answerQue does not, id is R.id.answerQue when the
      // break runs. No later ids are looked up, and the exception names answerQue's resource even
      // if other views are also missing.
      id = R.id.answer;
      // findChildViewById is generic and its result is assigned without an explicit cast. A view
      // of a different class under this id therefore surfaces as a ClassCastException at this
      // assignment rather than as the missing-id error.
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
      // null means no view with this id was found under rootView; every lookup that follows uses
      // the same test and the same break.
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerQue;
      TextView answerQue = ViewBindings.findChildViewById(rootView, id);
      if (answerQue == null) {
        break missingId;
      }

      id = R.id.answerTitle;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.answerTitle2;
      TextView answerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle2 == null) {
        break missingId;
      }

      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.cardImg;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.cardImg1;
      CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.cardImg2;
      CardView cardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg2 == null) {
        break missingId;
      }

      id = R.id.chatL;
      LinearLayout chatL = ViewBindings.findChildViewById(rootView, id);
      if (chatL == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The id here has an underscore while the field is camel-case; the same holds for gender_ll,
      // mine_jinggao1 to mine_jinggao5, mine_pic, mine_video, tree_content, tree_img, tree_title,
      // you_pic and you_video.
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

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeL;
      LinearLayout incomeL = ViewBindings.findChildViewById(rootView, id);
      if (incomeL == null) {
        break missingId;
      }

      id = R.id.jiazhuangqinglv;
      RelativeLayout jiazhuangqinglv = ViewBindings.findChildViewById(rootView, id);
      if (jiazhuangqinglv == null) {
        break missingId;
      }

      id = R.id.jiazhuangqinglvAns;
      ImageView jiazhuangqinglvAns = ViewBindings.findChildViewById(rootView, id);
      if (jiazhuangqinglvAns == null) {
        break missingId;
      }

      id = R.id.jiazhuangqinglvQue;
      ImageView jiazhuangqinglvQue = ViewBindings.findChildViewById(rootView, id);
      if (jiazhuangqinglvQue == null) {
        break missingId;
      }

      id = R.id.jzqlContent;
      TextView jzqlContent = ViewBindings.findChildViewById(rootView, id);
      if (jzqlContent == null) {
        break missingId;
      }

      id = R.id.jzqlTarget;
      TextView jzqlTarget = ViewBindings.findChildViewById(rootView, id);
      if (jzqlTarget == null) {
        break missingId;
      }

      id = R.id.mine;
      LinearLayout mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.mineCall;
      LinearLayout mineCall = ViewBindings.findChildViewById(rootView, id);
      if (mineCall == null) {
        break missingId;
      }

      id = R.id.mineCallImg;
      ImageView mineCallImg = ViewBindings.findChildViewById(rootView, id);
      if (mineCallImg == null) {
        break missingId;
      }

      id = R.id.mineCallL;
      LinearLayout mineCallL = ViewBindings.findChildViewById(rootView, id);
      if (mineCallL == null) {
        break missingId;
      }

      id = R.id.mineCallTv;
      TextView mineCallTv = ViewBindings.findChildViewById(rootView, id);
      if (mineCallTv == null) {
        break missingId;
      }

      id = R.id.mineGift;
      LinearLayout mineGift = ViewBindings.findChildViewById(rootView, id);
      if (mineGift == null) {
        break missingId;
      }

      id = R.id.mineGiftIcon;
      ImageView mineGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineGiftIcon == null) {
        break missingId;
      }

      id = R.id.mineGiftName;
      TextView mineGiftName = ViewBindings.findChildViewById(rootView, id);
      if (mineGiftName == null) {
        break missingId;
      }

      // The lookups are independent of one another, so their order only decides which missing id
      // gets reported; on a complete layout, reordering them changes nothing in the result.
      id = R.id.mine_jinggao1;
      ImageView mineJinggao1 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao1 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao2;
      ImageView mineJinggao2 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao2 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao3;
      ImageView mineJinggao3 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao3 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao4;
      ImageView mineJinggao4 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao4 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao5;
      ImageView mineJinggao5 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao5 == null) {
        break missingId;
      }

      id = R.id.mineMessage;
      TextView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.minePic;
      LinearLayout minePic = ViewBindings.findChildViewById(rootView, id);
      if (minePic == null) {
        break missingId;
      }

      // mine_pic is a different id from minePic, which is looked up just above; this one yields
      // the ImageView stored as minePic1.
      id = R.id.mine_pic;
      ImageView minePic1 = ViewBindings.findChildViewById(rootView, id);
      if (minePic1 == null) {
        break missingId;
      }

      id = R.id.mineVideo;
      LinearLayout mineVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo == null) {
        break missingId;
      }

      // Same split as the picture pair: id mine_video gives the ImageView mineVideo1, separate
      // from the LinearLayout found under mineVideo.
      id = R.id.mine_video;
      ImageView mineVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo1 == null) {
        break missingId;
      }

      id = R.id.mineVoice;
      LinearLayout mineVoice = ViewBindings.findChildViewById(rootView, id);
      if (mineVoice == null) {
        break missingId;
      }

      id = R.id.mineVoiceImg;
      ImageView mineVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceImg == null) {
        break missingId;
      }

      id = R.id.mineVoiceL;
      LinearLayout mineVoiceL = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceL == null) {
        break missingId;
      }

      id = R.id.mineVoiceTime;
      TextView mineVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceTime == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.problem;
      LinearLayout problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.problemQue;
      TextView problemQue = ViewBindings.findChildViewById(rootView, id);
      if (problemQue == null) {
        break missingId;
      }

      id = R.id.question;
      LinearLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionAgain;
      TextView questionAgain = ViewBindings.findChildViewById(rootView, id);
      if (questionAgain == null) {
        break missingId;
      }

      id = R.id.questionMine;
      LinearLayout questionMine = ViewBindings.findChildViewById(rootView, id);
      if (questionMine == null) {
        break missingId;
      }

      id = R.id.questionTa;
      TextView questionTa = ViewBindings.findChildViewById(rootView, id);
      if (questionTa == null) {
        break missingId;
      }

      id = R.id.questionTip;
      TextView questionTip = ViewBindings.findChildViewById(rootView, id);
      if (questionTip == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.questionTvAns;
      TextView questionTvAns = ViewBindings.findChildViewById(rootView, id);
      if (questionTvAns == null) {
        break missingId;
      }

      id = R.id.questionYou;
      TextView questionYou = ViewBindings.findChildViewById(rootView, id);
      if (questionYou == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.readL;
      LinearLayout readL = ViewBindings.findChildViewById(rootView, id);
      if (readL == null) {
        break missingId;
      }

      // Only the RecyclerView instances are found here; nothing in this class configures them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPic;
      RecyclerView recyclerViewPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPic == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tree;
      RelativeLayout tree = ViewBindings.findChildViewById(rootView, id);
      if (tree == null) {
        break missingId;
      }

      id = R.id.tree_content;
      TextView treeContent = ViewBindings.findChildViewById(rootView, id);
      if (treeContent == null) {
        break missingId;
      }

      id = R.id.tree_img;
      ImageView treeImg = ViewBindings.findChildViewById(rootView, id);
      if (treeImg == null) {
        break missingId;
      }

      id = R.id.tree_title;
      TextView treeTitle = ViewBindings.findChildViewById(rootView, id);
      if (treeTitle == null) {
        break missingId;
      }

      id = R.id.userInfoL;
      LinearLayout userInfoL = ViewBindings.findChildViewById(rootView, id);
      if (userInfoL == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.you;
      LinearLayout you = ViewBindings.findChildViewById(rootView, id);
      if (you == null) {
        break missingId;
      }

      id = R.id.youCall;
      LinearLayout youCall = ViewBindings.findChildViewById(rootView, id);
      if (youCall == null) {
        break missingId;
      }

      id = R.id.youCallImg;
      ImageView youCallImg = ViewBindings.findChildViewById(rootView, id);
      if (youCallImg == null) {
        break missingId;
      }

      id = R.id.youCallL;
      LinearLayout youCallL = ViewBindings.findChildViewById(rootView, id);
      if (youCallL == null) {
        break missingId;
      }

      id = R.id.youCallTv;
      TextView youCallTv = ViewBindings.findChildViewById(rootView, id);
      if (youCallTv == null) {
        break missingId;
      }

      id = R.id.youGift;
      LinearLayout youGift = ViewBindings.findChildViewById(rootView, id);
      if (youGift == null) {
        break missingId;
      }

      id = R.id.youGiftIcon;
      ImageView youGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (youGiftIcon == null) {
        break missingId;
      }

      id = R.id.youGiftName;
      TextView youGiftName = ViewBindings.findChildViewById(rootView, id);
      if (youGiftName == null) {
        break missingId;
      }

      id = R.id.youMessage;
      TextView youMessage = ViewBindings.findChildViewById(rootView, id);
      if (youMessage == null) {
        break missingId;
      }

      id = R.id.youPic;
      LinearLayout youPic = ViewBindings.findChildViewById(rootView, id);
      if (youPic == null) {
        break missingId;
      }

      // you_pic and you_video follow the same split as mine_pic and mine_video: the underscore id
      // holds the ImageView and the camel-case id holds the LinearLayout.
      id = R.id.you_pic;
      ImageView youPic1 = ViewBindings.findChildViewById(rootView, id);
      if (youPic1 == null) {
        break missingId;
      }

      id = R.id.youVideo;
      LinearLayout youVideo = ViewBindings.findChildViewById(rootView, id);
      if (youVideo == null) {
        break missingId;
      }

      id = R.id.you_video;
      ImageView youVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (youVideo1 == null) {
        break missingId;
      }

      id = R.id.youVoice;
      LinearLayout youVoice = ViewBindings.findChildViewById(rootView, id);
      if (youVoice == null) {
        break missingId;
      }

      id = R.id.youVoiceImg;
      ImageView youVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (youVoiceImg == null) {
        break missingId;
      }

      id = R.id.youVoiceL;
      LinearLayout youVoiceL = ViewBindings.findChildViewById(rootView, id);
      if (youVoiceL == null) {
        break missingId;
      }

      // Last lookup; getting past its check means every id above was found and control reaches the
      // return.
      id = R.id.youVoiceTime;
      TextView youVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (youVoiceTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type,
      // and that happens only after all child lookups have succeeded. The arguments follow the
      // constructor's parameter order exactly, starting with the root.
      return new ItemConversationBinding((LinearLayout) rootView, answer, answerQue, answerTitle,
          answerTitle2, answerTv, cardImg, cardImg1, cardImg2, chatL, gender, genderLl, headImg,
          headImg1, headImg2, income, incomeL, jiazhuangqinglv, jiazhuangqinglvAns,
          jiazhuangqinglvQue, jzqlContent, jzqlTarget, mine, mineCall, mineCallImg, mineCallL,
          mineCallTv, mineGift, mineGiftIcon, mineGiftName, mineJinggao1, mineJinggao2,
          mineJinggao3, mineJinggao4, mineJinggao5, mineMessage, minePic, minePic1, mineVideo,
          mineVideo1, mineVoice, mineVoiceImg, mineVoiceL, mineVoiceTime, nickName, problem,
          problemQue, question, questionAgain, questionMine, questionTa, questionTip, questionTitle,
          questionTv, questionTvAns, questionYou, read, readL, recyclerView, recyclerViewPic,
          signature, time, tip, tree, treeContent, treeImg, treeTitle, userInfoL, yearLabel, you,
          youCall, youCallImg, youCallL, youCallTv, youGift, youGiftIcon, youGiftName, youMessage,
          youPic, youPic1, youVideo, youVideo1, youVoice, youVoiceImg, youVoiceL, youVoiceTime);
    }
    // Reached only through a break out of the block. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout edited to drop, for example, answerTitle
    // fails on its first bind with an error that points at that entry rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
