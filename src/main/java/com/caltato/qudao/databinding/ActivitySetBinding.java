/*
 * Holds typed references to the top view and nine child views of the activity_set layout, so
 * callers reach them without repeated lookups. Either inflate overload creates the layout and
 * hands its top view to bind. bind looks up each required child by id and stops at the first one
 * not found, throwing with that id's resource name. Otherwise it builds an immutable holder
 * through the private constructor. getRoot returns the top CoordinatorLayout, and each bind call
 * does its own lookups with no state shared between instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout blockOrder;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout invitation;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout teenMode;

  private ActivitySetBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout account, @NonNull ImageView back, @NonNull LinearLayout blockOrder,
      @NonNull TextView button, @NonNull LinearLayout invitation, @NonNull LinearLayout notification,
      @NonNull LinearLayout privacy, @NonNull LinearLayout teenMode) {
    this.rootView = rootView;
    this.about = about;
    this.account = account;
    this.back = back;
    this.blockOrder = blockOrder;
    this.button = button;
    this.invitation = invitation;
    this.notification = notification;
    this.privacy = privacy;
    this.teenMode = teenMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs. A given parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, since the view is then added by hand.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blockOrder;
      LinearLayout blockOrder = ViewBindings.findChildViewById(rootView, id);
      if (blockOrder == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.invitation;
      LinearLayout invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.teenMode;
      LinearLayout teenMode = ViewBindings.findChildViewById(rootView, id);
      if (teenMode == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the layout's top view
      // to be a CoordinatorLayout, otherwise a ClassCastException is thrown here.
      return new ActivitySetBinding((CoordinatorLayout) rootView, about, account, back, blockOrder,
          button, invitation, notification, privacy, teenMode);
    }
    // id still holds the lookup that failed. For example, if about was found but account was not,
    // this resolves R.id.account to its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
