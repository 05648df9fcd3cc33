/*
 * Binds the SDK version update screen, whose root is a ConstraintLayout, to three TextView fields.
 * inflate builds the tree from R.layout.activity_sdk_version_update and passes it to bind. bind
 * finds quit_app, update_content and update_title in that order. It returns a holder only when all
 * three exist and otherwise throws, naming the first absent id.
 */
package com.zallavik.appex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallavik.appex.R;

public final class ActivitySdkVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quitApp;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateTitle;

  private ActivitySdkVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quitApp, @NonNull TextView updateContent, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.quitApp = quitApp;
    this.updateContent = updateContent;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params here; the view is added by addView below,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_sdk_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the throw after this block reports whichever
    // lookup returned null, for example update_title when only that view is absent.
    missingId: {
      id = R.id.quit_app;
      TextView quitApp = ViewBindings.findChildViewById(rootView, id);
      if (quitApp == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type passed to bind
      // throws ClassCastException here, after all three lookups have succeeded.
      return new ActivitySdkVersionUpdateBinding((ConstraintLayout) rootView, quitApp, updateContent,
          updateTitle);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
