/*
 * Wraps the activity_main layout so its root CoordinatorLayout and twenty child views can be
 * reached as typed final fields instead of repeated findViewById calls. Callers use one of the two
 * inflate methods, which inflate the layout and then pass it to bind, or call bind directly on a
 * tree that is already inflated. bind resolves every child id in a fixed order and either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * Once built, the binding holds no other state and every field stays fixed.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same View object that was passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is named after its layout id in camel case (commentary_dot becomes
   * commentaryDot). It can never be null, because bind constructs the binding only after every
   * lookup has succeeded.
   */
  @NonNull
  public final TextView commentaryDot;

  @NonNull
  public final LinearLayout commentaryFalse;

  @NonNull
  public final ImageView commentaryIc;

  @NonNull
  public final LinearLayout commentaryTrue;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView homeDot;

  @NonNull
  public final LinearLayout homeFalse;

  @NonNull
  public final ImageView homeIc;

  @NonNull
  public final LinearLayout homeTrue;

  @NonNull
  public final TextView messageDot;

  @NonNull
  public final LinearLayout messageFalse;

  @NonNull
  public final LinearLayout messageTrue;

  @NonNull
  public final TextView mineDot;

  @NonNull
  public final LinearLayout mineFalse;

  @NonNull
  public final LinearLayout mineTrue;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView treeHoleDot;

  @NonNull
  public final LinearLayout treeHoleFalse;

  @NonNull
  public final LinearLayout treeHoleTrue;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged and
   * adds no checks of its own.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView commentaryDot,
      @NonNull LinearLayout commentaryFalse, @NonNull ImageView commentaryIc,
      @NonNull LinearLayout commentaryTrue, @NonNull RelativeLayout frame,
      @NonNull TextView homeDot, @NonNull LinearLayout homeFalse, @NonNull ImageView homeIc,
      @NonNull LinearLayout homeTrue, @NonNull TextView messageDot,
      @NonNull LinearLayout messageFalse, @NonNull LinearLayout messageTrue,
      @NonNull TextView mineDot, @NonNull LinearLayout mineFalse, @NonNull LinearLayout mineTrue,
      @NonNull LinearLayout rl, @NonNull TextView treeHoleDot,
      @NonNull LinearLayout treeHoleFalse, @NonNull LinearLayout treeHoleTrue,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commentaryDot = commentaryDot;
    this.commentaryFalse = commentaryFalse;
    this.commentaryIc = commentaryIc;
    this.commentaryTrue = commentaryTrue;
    this.frame = frame;
    this.homeDot = homeDot;
    this.homeFalse = homeFalse;
    this.homeIc = homeIc;
    this.homeTrue = homeTrue;
    this.messageDot = messageDot;
    this.messageFalse = messageFalse;
    this.messageTrue = messageTrue;
    this.mineDot = mineDot;
    this.mineFalse = mineFalse;
    this.mineTrue = mineTrue;
    this.rl = rl;
    this.treeHoleDot = treeHoleDot;
    this.treeHoleFalse = treeHoleFalse;
    this.treeHoleTrue = treeHoleTrue;
    this.webView = webView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's own layout_ attributes
   * have no container to build layout params from.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot is always false here and attaching is done by hand below, so the returned View
    // is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it just
    // tried. Falling past the block is the only way to reach the throw.
    missingId: {
      id = R.id.commentary_dot;
      TextView commentaryDot = ViewBindings.findChildViewById(rootView, id);
      if (commentaryDot == null) {
        break missingId;
      }

      id = R.id.commentary_false;
      LinearLayout commentaryFalse = ViewBindings.findChildViewById(rootView, id);
      if (commentaryFalse == null) {
        break missingId;
      }

      id = R.id.commentary_ic;
      ImageView commentaryIc = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIc == null) {
        break missingId;
      }

      id = R.id.commentary_true;
      LinearLayout commentaryTrue = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTrue == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.home_dot;
      TextView homeDot = ViewBindings.findChildViewById(rootView, id);
      if (homeDot == null) {
        break missingId;
      }

      id = R.id.home_false;
      LinearLayout homeFalse = ViewBindings.findChildViewById(rootView, id);
      if (homeFalse == null) {
        break missingId;
      }

      id = R.id.home_ic;
      ImageView homeIc = ViewBindings.findChildViewById(rootView, id);
      if (homeIc == null) {
        break missingId;
      }

      id = R.id.home_true;
      LinearLayout homeTrue = ViewBindings.findChildViewById(rootView, id);
      if (homeTrue == null) {
        break missingId;
      }

      id = R.id.message_dot;
      TextView messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.message_false;
      LinearLayout messageFalse = ViewBindings.findChildViewById(rootView, id);
      if (messageFalse == null) {
        break missingId;
      }

      id = R.id.message_true;
      LinearLayout messageTrue = ViewBindings.findChildViewById(rootView, id);
      if (messageTrue == null) {
        break missingId;
      }

      id = R.id.mine_dot;
      TextView mineDot = ViewBindings.findChildViewById(rootView, id);
      if (mineDot == null) {
        break missingId;
      }

      id = R.id.mine_false;
      LinearLayout mineFalse = ViewBindings.findChildViewById(rootView, id);
      if (mineFalse == null) {
        break missingId;
      }

      id = R.id.mine_true;
      LinearLayout mineTrue = ViewBindings.findChildViewById(rootView, id);
      if (mineTrue == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tree_hole_dot;
      TextView treeHoleDot = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleDot == null) {
        break missingId;
      }

      id = R.id.tree_hole_false;
      LinearLayout treeHoleFalse = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleFalse == null) {
        break missingId;
      }

      id = R.id.tree_hole_true;
      LinearLayout treeHoleTrue = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleTrue == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, commentaryDot, commentaryFalse,
          commentaryIc, commentaryTrue, frame, homeDot, homeFalse, homeIc, homeTrue, messageDot,
          messageFalse, messageTrue, mineDot, mineFalse, mineTrue, rl, treeHoleDot, treeHoleFalse,
          treeHoleTrue, webView);
    }
    // Example: if commentary_dot and commentary_false are found but commentary_ic is not, id holds
    // R.id.commentary_ic and the message ends with the package-qualified name id/commentary_ic.
    // Only the first missing id in lookup order is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
